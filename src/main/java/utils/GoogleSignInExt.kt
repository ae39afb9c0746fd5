package utils

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zalmenex.client.android.R

/** Opens Google's account picker for a sign-in whose ID token the Zalmenex API checks; its answer goes to [launcher]. */
fun Activity.launchSignIn(launcher: ActivityResultLauncher<Intent>) {
    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(getString(R.string.default_web_client_id))
        .requestEmail()
        .build()
    launcher.launch(GoogleSignIn.getClient(this, options).signInIntent)
}
