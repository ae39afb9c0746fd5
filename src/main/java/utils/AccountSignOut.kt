package utils

import android.app.Activity
import app.settings.EncryptedPreference
import app.ui.BaseFragment
import com.zalmenex.client.android.R
import org.koin.android.ext.android.get

/** The signed-in session kept on this device: the encrypted preferences holding the user and the tokens. */
class SessionManager(private val preference: EncryptedPreference) {
    fun clear() {
        preference.preferences.edit().clear().apply()
    }
}

fun Activity.sessionManager(): SessionManager = SessionManager(get())

/** After signing out: the sign-in screen, with nothing of the signed-in screens left behind it. */
fun BaseFragment<*, *>.finishSignOut() {
    BaseFragment.navigate(this, R.id.go_to_login, popUpTo = R.id.nav_main, popInclusive = true)
}
