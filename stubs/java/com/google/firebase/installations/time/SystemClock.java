/*
 * Stand-in for com.google.firebase.installations.time.SystemClock of Firebase Installations
 * (com.google.firebase:firebase-installations), which the registry doesn't serve. Only the members that
 * net/torbeto/BackoffPolicy (Installations' RequestLimiter) calls: the singleton field that
 * getInstance() fills, and the wall clock.
 */
package com.google.firebase.installations.time;

public final class SystemClock {
    public static SystemClock instance;

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
