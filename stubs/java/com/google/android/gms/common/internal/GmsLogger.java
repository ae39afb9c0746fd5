/*
 * Stand-in for com.google.android.gms.common.internal.GmsLogger of Google Play services
 * (com.google.android.gms:play-services-basement), which the registry doesn't serve. Only what
 * app/logging/TaggedLogger (Play services' common.logging.Logger) calls: the constructor that checks the tag.
 */
package com.google.android.gms.common.internal;

public final class GmsLogger {
    public final String tag;

    public GmsLogger(String tag) {
        if (tag == null || tag.length() > 23) {
            throw new IllegalArgumentException("tag must be non-null and at most 23 characters");
        }
        this.tag = tag;
    }
}
