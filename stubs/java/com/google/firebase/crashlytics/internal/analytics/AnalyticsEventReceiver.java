/*
 * Stand-in for com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver of Firebase
 * Crashlytics (com.google.firebase:firebase-crashlytics), which the registry doesn't serve: the receiver
 * that app/analytics/AnalyticsListener hands analytics events to.
 */
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
