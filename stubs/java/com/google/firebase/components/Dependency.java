/*
 * Stand-in for com.google.firebase.components.Dependency of Firebase Components
 * (com.google.firebase:firebase-components), which the registry doesn't serve: a required dependency
 * of a component (libraryversion/LibraryVersionComponents).
 */
package com.google.firebase.components;

public final class Dependency {
    public final Class<?> anInterface;

    private Dependency(Class<?> anInterface) {
        this.anInterface = anInterface;
    }

    public static Dependency required(Class<?> anInterface) {
        return new Dependency(anInterface);
    }
}
