/*
 * Builds a bridge holding a fresh default event source and sink plus an empty pending-event list.
 * It then registers a callback with the deferred provider so the bridge is wired in later.
 */
package app.analytics;

import components.LazyProvider;
import components.ProviderCallback;

import connector.AnalyticsHub;

import coroutines.DefaultEventSink;

import handlers.EventSink;

import inject.DeferredProvider;

import java.util.ArrayList;

import sources.DefaultEventSource;
import sources.EventSource;

public final class AnalyticsBridge {
    public volatile EventSource source;
    public final ArrayList pendingEvents;
    public volatile EventSink sink;

    /**
     * The provider must actually be a LazyProvider, otherwise the cast throws ClassCastException.
     */
    public AnalyticsBridge(DeferredProvider<AnalyticsHub> provider) {
        DefaultEventSource newSource = new DefaultEventSource();
        DefaultEventSink newSink = new DefaultEventSink();
        source = newSource;
        pendingEvents = new ArrayList<>();
        sink = newSink;
        // Hooks this bridge up once the provider delivers its value.
        ProviderCallback callback = new ProviderCallback(8, this);
        ((LazyProvider) provider).whenAvailable(callback);
    }
}
