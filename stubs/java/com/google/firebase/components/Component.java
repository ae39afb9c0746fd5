/*
 * Stand-in for com.google.firebase.components.Component of Firebase Components
 * (com.google.firebase:firebase-components), which the registry doesn't serve. Only what
 * libraryversion/LibraryVersionComponents (Firebase's LibraryVersionComponent) calls: a builder of a
 * set-contributing component with its dependencies and factory.
 */
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component<T> {
    public final Class<T> providedInterface;
    public final List<Dependency> dependencies;
    public final ComponentFactory<T> factory;
    public final boolean intoSet;

    private Component(Class<T> providedInterface, List<Dependency> dependencies, ComponentFactory<T> factory, boolean intoSet) {
        this.providedInterface = providedInterface;
        this.dependencies = Collections.unmodifiableList(dependencies);
        this.factory = factory;
        this.intoSet = intoSet;
    }

    public static <T> Builder<T> intoSetBuilder(Class<T> anInterface) {
        Builder<T> builder = new Builder<>(anInterface);
        builder.intoSet = true;
        return builder;
    }

    public static final class Builder<T> {
        private final Class<T> providedInterface;
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory<T> factory;
        private boolean intoSet;

        private Builder(Class<T> providedInterface) {
            this.providedInterface = providedInterface;
        }

        public Builder<T> add(Dependency dependency) {
            if (dependency.anInterface == providedInterface) {
                throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
            }
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> value) {
            if (value == null) {
                throw new NullPointerException("Null factory");
            }
            factory = value;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(providedInterface, new ArrayList<>(dependencies), factory, intoSet);
        }
    }
}
