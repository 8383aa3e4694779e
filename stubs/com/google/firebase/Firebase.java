/*
 * Stand-in for Firebase's entry object com.google.firebase.Firebase, which the Remote Config
 * stand-in (com.google.firebase.remoteconfig.*) hangs off. Firebase is not served here.
 */
package com.google.firebase;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
