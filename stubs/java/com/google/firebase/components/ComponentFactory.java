/*
 * Stand-in for com.google.firebase.components.ComponentFactory of Firebase Components
 * (com.google.firebase:firebase-components), which the registry doesn't serve: builds a component's
 * instance from the container (libraryversion/LibraryVersionComponentFactory).
 */
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
