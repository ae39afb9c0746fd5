/*
 * Stand-in for com.google.firebase.platforminfo.UserAgentPublisher of Firebase Common
 * (com.google.firebase:firebase-common), which the registry doesn't serve: the interface that
 * libraryversion/LibraryVersionReporter (Firebase's DefaultUserAgentPublisher) implements.
 */
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {
    String getUserAgent();
}
