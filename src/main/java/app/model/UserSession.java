/*
 * Holds a signed-in user's identity, tokens and session flags. It defines no equals or hashCode,
 * so instances compare by reference.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class UserSession {
    public final long userId;

    public final String email;
    /**
     * Mutable, like the two-factor, auto-renew and expiry fields, so session state can change
     * without building a new object. The ids, email and tokens are fixed.
     */
    public boolean isLoggedIn;

    /**
     * Boxed Boolean, so null is a third state besides true and false, and unboxing a null throws a
     * NullPointerException.
     */
    public Boolean twoFactorEnabled;

    public final String accessToken;

    public final String refreshToken;

    public Boolean autoRenew;

    public Long tokenExpiry;
    public final long sessionId;

    public UserSession(long userId, String email, boolean isLoggedIn, Boolean twoFactorEnabled, String accessToken, String refreshToken, Boolean autoRenew, Long tokenExpiry, long sessionId) {
        // Email and both tokens must be non-null, and a null throws before any field is set.
        Intrinsics.checkNotNull(email, "email");
        Intrinsics.checkNotNull(accessToken, "accessToken");
        Intrinsics.checkNotNull(refreshToken, "refreshToken");
        this.userId = userId;
        this.email = email;
        this.isLoggedIn = isLoggedIn;
        this.twoFactorEnabled = twoFactorEnabled;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.autoRenew = autoRenew;
        this.tokenExpiry = tokenExpiry;
        this.sessionId = sessionId;
    }
}
