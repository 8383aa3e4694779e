// Stand-in for Firebase components' ComponentContainer (not served): a() gets a component, c() a provider of it.
package m8;

import com.google.firebase.inject.Provider;

public interface e_2 {
    Object a(Class<?> type);

    <T> Provider<T> c(Class<T> type);
}
