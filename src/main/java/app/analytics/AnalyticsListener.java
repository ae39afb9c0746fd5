/*
 * Receives analytics connector messages and logs each one at verbose level under the
 * FirebaseCrashlytics tag. It then routes each named event to one of two receivers, chosen by the
 * event's origin parameter.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

import java.util.Locale;

public final class AnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public AnalyticsEventReceiver clxHandler;
    public AnalyticsEventReceiver fallbackHandler;

    public final void onMessageTriggered(int id, Bundle extras) {
        Object[] args = new Object[]{Integer.valueOf(id), extras};
        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", args);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Messages without a name are dropped before any routing.
        String type = extras.getString("name");
        if (type == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        AnalyticsEventReceiver handler = null;
        // Only events whose params carry _o equal to clx go to clxHandler; a missing or different
        // origin goes to fallbackHandler, and a null handler discards the event.
        if ("clx".equals(params.getString("_o"))) {
            handler = this.clxHandler;
        } else {
            handler = this.fallbackHandler;
        }
        if (handler != null) {
            handler.onEvent(type, params);
        }
    }
}
