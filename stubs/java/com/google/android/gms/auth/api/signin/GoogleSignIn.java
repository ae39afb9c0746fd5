/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), a Google service that is not rebuilt
 * here, with only the members the app calls. The sign-in intent names Google's account picker; the picker's
 * answer carries the chosen account's email in EXTRA_ACCOUNT_EMAIL (a cancelled picker answers without it). The
 * account's ID token is "google:<email>", the form the API stand-in accepts for a Google sign-in.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT_EMAIL = "com.google.android.gms.auth.ACCOUNT_EMAIL";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_EMAIL);
        if (email == null) {
            return Task.done(null, new IllegalStateException("Sign-in cancelled"));
        }
        return Task.done(new GoogleSignInAccount("google:" + email), null);
    }
}
