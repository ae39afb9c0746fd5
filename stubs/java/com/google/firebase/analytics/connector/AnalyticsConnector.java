/*
 * Stand-in for com.google.firebase.analytics.connector.AnalyticsConnector of Firebase Analytics
 * (com.google.firebase:firebase-analytics), which the registry doesn't serve. Only the listener interface
 * that app/analytics/AnalyticsListener (Crashlytics' CrashlyticsAnalyticsListener) implements.
 */
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    interface AnalyticsConnectorListener {
        void onMessageTriggered(int id, Bundle extras);
    }
}
