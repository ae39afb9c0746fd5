/* Stand-in for Google Sign-In's GoogleSignInClient (see GoogleSignIn): the intent that opens the account picker. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage("com.google.android.gms")
                .putExtra("serverClientId", options.serverClientId);
    }
}
