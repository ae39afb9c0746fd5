package app.auth

import app.settings.EncryptedPreference
import app.settings.readUserInfo
import com.zalmenex.client.data.util.StringJNI
import okhttp3.Interceptor
import okhttp3.Response

/** Signs each API call with the signed-in user's access token. */
class EncryptedPreferenceInterceptor(private val pref: EncryptedPreference) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = pref.readUserInfo()?.accessToken
        if (accessToken.isNullOrEmpty()) return chain.proceed(chain.request())
        return chain.proceed(
            chain.request().newBuilder().header("Authorization", StringJNI.getRbb() + accessToken).build()
        )
    }
}
