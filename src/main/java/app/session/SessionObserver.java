/*
 * Declares a contract for components that report whether a session is active and are told when the
 * session changes. It also holds a value type for the session id and an enum of logging backends.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilders;
import text.ToStrings;

public interface SessionObserver {
    enum LoggingBackend {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }

    /**
     * Value type whose instances are equal exactly when their sessionId strings are equal, with
     * hashCode taken from the same string, so it works as a map key; the constructor rejects a
     * null id.
     */
    final class SessionDetails {
        public final String sessionId;

        public SessionDetails(String sessionId) {
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            this.sessionId = sessionId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SessionDetails)) {
                return false;
            }
            SessionDetails sessionDetails = (SessionDetails) obj;
            return Intrinsics.areEqual(this.sessionId, sessionDetails.sessionId);
        }

        @Override
        public final int hashCode() {
            return this.sessionId.hashCode();
        }

        @Override
        public final String toString() {
            // Produces text of the form SessionDetails(sessionId=<id>).
            return ToStrings.finish(StringBuilders.create("SessionDetails(sessionId="), this.sessionId, ')');
        }
    }

    boolean hasActiveSession();
    void onSessionChanged(SessionDetails sessionDetails);
}
