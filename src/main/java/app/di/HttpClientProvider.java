/*
 * Koin definition that returns a new Moshi with no added adapters, so only Moshi's built-in type
 * support is available.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.squareup.moshi.Moshi;

public final class HttpClientProvider extends Lambda implements Function2 {
    public static final HttpClientProvider INSTANCE = new HttpClientProvider();

    public HttpClientProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new Moshi.Builder().build();
    }
}
