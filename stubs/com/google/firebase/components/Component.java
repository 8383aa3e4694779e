// Stand-in for Firebase's Component (not served): the type a component is looked up by and its factory.
package com.google.firebase.components;

import m8.h_2;

public final class Component<T> {
    final Class<T> type;
    final h_2 factory;

    private Component(Class<T> type, h_2 factory) {
        this.type = type;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private h_2 factory;

        Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> factory(h_2 factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            return new Component<>(type, factory);
        }
    }
}
