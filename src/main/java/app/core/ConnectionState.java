/*
 * Bundles two connection flags fixed at construction with the dispatcher held in
 * Defaults.dispatcher, an empty callback list, an empty set of module factory definitions and a
 * mutable dirty flag. createOptions derives an Options from the flags.
 */
package app.core;

import dispatch.Callback;
import dispatch.Dispatcher;

import defaults.Defaults;

import java.util.ArrayList;
import java.util.HashSet;

import definitions.ModuleFactoryDefinition;
import definitions.Options;

public final class ConnectionState {

    public final Dispatcher config;

    public final ArrayList<Callback> entries;

    public final HashSet<ModuleFactoryDefinition<?>> observers;
    public boolean dirty;

    public final boolean cacheEnabled;

    public final boolean offline;

    public ConnectionState(boolean cacheEnabled, boolean offline) {
        this.cacheEnabled = cacheEnabled;
        this.offline = offline;
        this.config = Defaults.dispatcher;
        this.entries = new ArrayList<>();
        this.observers = new HashSet<>();
    }

    public final Options createOptions(boolean isFetch) {
        // A fetch call forces the first argument to true even when caching is off; offline and 4
        // are passed through unchanged.
        return new Options(cacheEnabled || isFetch, offline, 4);
    }
}
