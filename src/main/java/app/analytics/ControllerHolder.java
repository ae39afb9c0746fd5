/*
 * Keeps one CrashlyticsCore reference, fixed at construction and never reassigned.
 */
package app.analytics;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class ControllerHolder {
    public final CrashlyticsCore session;

    public ControllerHolder(CrashlyticsCore session) {
        this.session = session;
    }
}
