/*
 * Builds the OkHttp client that Koin supplies, using this object itself as the definition
 * function. It reads an optional saved value from encrypted preferences and then appends a fixed
 * list. That list is passed as the pin arguments of CertificatePinner.add: the prod flavour pins
 * it to one host pattern, and any other flavour pins it to three. The client then gets 30-second
 * timeouts, a token authenticator and four interceptors, which run in the order they are added.
 */
package app.di

import app.auth.ApiConfig
import app.auth.AppPreferenceInterceptor
import app.auth.EncryptedPreferenceInterceptor
import app.auth.TokenAuthenticator
import app.settings.EncryptedPreference
import app.deviceinfo.DeviceIdProvider
import com.zalmenex.client.data.util.StringJNI
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implementing the Koin definition function type lets this object be passed where a definition is
 * expected; the parameters argument is never read.
 */
object ServiceConfigInitializer : (Scope, DefinitionParameters) -> OkHttpClient {

    override fun invoke(
        module: Scope,
        parameters: DefinitionParameters
    ): OkHttpClient {

        val loggingInterceptor =
            HttpLoggingInterceptor()
                .apply {
                    // At level NONE this interceptor logs nothing, although it is still added to
                    // the chain.
                    level = HttpLoggingInterceptor.Level.NONE
                }

        val certificatePinnerBuilder =
            CertificatePinner.Builder()

        val apiDomainJNI =
            ArrayList<String>()

        DeviceIdProvider.requestCounter

        // Any exception from resolving the preference or reading it is swallowed, so the client
        // falls back to pinning only the fixed list.
        try {

            val preference: EncryptedPreference =
                module.get()

            val savedApiDomain =
                preference.preferences.getString(
                    StringJNI.getSll(),
                    ""
                ) as String

            // An absent key yields the default "", which adds nothing; otherwise the stored value
            // is prefixed and placed first in the list.
            if (!savedApiDomain.isBlank()) {

                apiDomainJNI.add(
                    StringJNI.getSmm() +
                            savedApiDomain
                )
            }

        } catch (e: Exception) {
        }

        // The fixed entries go after the saved one, so the saved value stays first whenever it
        // exists.
        apiDomainJNI.addAll(
            StringJNI.getZmm()
        )

        // Only an exact match of the flavour string with "prod" takes the single-pattern branch.
        if (
            "prod"
                .equals(
                    StringJNI.getFav()
                )
        ) {

            certificatePinnerBuilder.add(
                StringJNI.getZnn(),
                *apiDomainJNI.toTypedArray()
            )

        } else {

            certificatePinnerBuilder.add(
                StringJNI.getZnnn(),
                *apiDomainJNI.toTypedArray()
            )

            certificatePinnerBuilder.add(
                StringJNI.getZnn1(),
                *apiDomainJNI.toTypedArray()
            )

            certificatePinnerBuilder.add(
                StringJNI.getZnn2(),
                *apiDomainJNI.toTypedArray()
            )
        }

        return OkHttpClient.Builder().apply {

            connectTimeout(
                30, TimeUnit.SECONDS
            )

            readTimeout(
                30, TimeUnit.SECONDS
            )

            writeTimeout(
                30, TimeUnit.SECONDS
            )

            addInterceptor(
                AppPreferenceInterceptor(
                    module.get()
                )
            )

            // OkHttp consults the authenticator only when a response asks for authentication,
            // separately from the interceptor chain.
            authenticator(
                TokenAuthenticator(
                    module.androidApplication(),
                    module.get(),
                    module.get()
                )
            )

            addInterceptor(
                ApiConfig()
            )

            addInterceptor(
                EncryptedPreferenceInterceptor(
                    module.get()
                )
            )

            // Being added last, logging would see each request after the earlier interceptors have
            // changed it.
            addInterceptor(
                loggingInterceptor
            )

            certificatePinner(
                certificatePinnerBuilder.build()
            )

        }.build()
    }
}
