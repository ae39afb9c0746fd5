/*
 * Stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsCore of Firebase Crashlytics
 * (com.google.firebase:firebase-crashlytics), which the registry doesn't serve: the core that
 * app/analytics/ControllerHolder (Crashlytics' FirebaseCrashlytics) holds; it calls no member of it.
 */
package com.google.firebase.crashlytics.internal.common;

public final class CrashlyticsCore {
}
