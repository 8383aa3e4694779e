// Stand-in for Firebase's Provider (not served): hands out a component when asked.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
