package app.auth

import com.zalmenex.client.data.util.StringJNI
import okhttp3.Interceptor
import okhttp3.Response

/** The API server's base URL, and the interceptor that asks every API call for JSON. */
class ApiConfig : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())

    companion object {
        val baseUrl: String
            @JvmName("baseUrl") get() = StringJNI.getRaa()

        fun getBaseUrl(): String = baseUrl
    }

    object BaseUrlProvider {
        fun get(): String = baseUrl

        fun getBaseUrl(): String = baseUrl
    }
}
