package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import u6.v_2;

public final class PreferencesProvider extends Lambda implements Function2 {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    public PreferencesProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gg.b_2 scope = (gg.b_2) obj;
        return v_2.d(scope).getSharedPreferences("com.zalmenex.client.android", 0);
    }
}
