// Stand-in for Firebase's ComponentRuntime (not served): the container; builds each component on first
// request from its factory and keeps that one instance.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import m8.e_2;

public final class ComponentRuntime implements e_2 {
    private final Map<Class<?>, Component<?>> components = new HashMap<>();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public ComponentRuntime(List<ComponentRegistrar> registrars, Map<Class<?>, Object> values) {
        for (ComponentRegistrar registrar : registrars) {
            for (Component<?> component : registrar.getComponents()) {
                components.put(component.type, component);
            }
        }
        instances.putAll(values);
    }

    @Override
    public synchronized Object a(Class<?> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            Component<?> component = components.get(type);
            if (component == null) {
                throw new IllegalArgumentException("No component registered for " + type.getName());
            }
            instance = component.factory.a(this);
            instances.put(type, instance);
        }
        return instance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Provider<T> c(Class<T> type) {
        return () -> (T) a(type);
    }
}
