/* Stand-in for Google Sign-In's GoogleSignInAccount (see GoogleSignIn): the chosen account's ID token. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
