/*
 * Stand-in for com.google.firebase.components.ComponentContainer of Firebase Components
 * (com.google.firebase:firebase-components), which the registry doesn't serve: what a component's factory
 * gets its dependencies from (libraryversion/LibraryVersionComponentFactory).
 */
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
