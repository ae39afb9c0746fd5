/*
 * Stand-in for com.google.firebase.installations.Utils of Firebase Installations
 * (com.google.firebase:firebase-installations), which the registry doesn't serve. Only the members that
 * net/torbeto/BackoffPolicy (Installations' RequestLimiter) calls: the API-key pattern, the singleton field
 * that getInstance(clock) fills, and the clock it holds.
 */
package com.google.firebase.installations;

import com.google.firebase.installations.time.SystemClock;

import java.util.regex.Pattern;

public final class Utils {
    public static final Pattern pattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static Utils instance;
    public final SystemClock clock;

    public Utils(SystemClock clock) {
        this.clock = clock;
    }
}
