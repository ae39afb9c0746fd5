package app.auth

import app.settings.AppPreference
import app.settings.getLanguage
import okhttp3.Interceptor
import okhttp3.Response

/** Tells the API server the language the user chose, so that its messages come in it. */
class AppPreferenceInterceptor(private val pref: AppPreference) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept-Language", pref.getLanguage()).build())
}
