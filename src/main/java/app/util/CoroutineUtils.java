package app.util;

import app.util.DateFormatKt;
import android.content.Context;
import android.content.SharedPreferences;

import app.settings.AppPreference;
import app.settings.EncryptedPreference;
import app.settings.SettingsKt;

import com.zalmenex.client.data.model.dto.CountryDto;
import com.zalmenex.client.data.util.StringJNI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Helpers that the coroutines, view models and repositories share. */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A state flow starting at [value]; the other names are the same function under the names callers use. */
    public static <T> MutableStateFlow<T> createStateFlow(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static <T> MutableStateFlow<T> createState(T value) {
        return createStateFlow(value);
    }

    public static <T> MutableStateFlow<T> toStateFlow(T value) {
        return createStateFlow(value);
    }

    public static <T> MutableStateFlow<T> mutableStateFlow(T value) {
        return createStateFlow(value);
    }

    public static <T> MutableStateFlow<T> t0(T value) {
        return createStateFlow(value);
    }

    public static void k2(Object result) {
        throwOnFailure(result);
    }

    public static boolean isCyberSecEnabled(AppPreference preference) {
        return SettingsKt.isCyberSecEnabled(preference);
    }

    public static <T> ArrayList<T> toArrayList(Collection<T> list) {
        return new ArrayList<>(list);
    }

    /** The ids of the recently chosen locations, newest first. */
    public static List<Long> getRecentLocationIds(EncryptedPreference preference) {
        return SettingsKt.getRecentLocationIds(preference);
    }

    /** The caller's own country, as the map data last reported it. */
    public static CountryDto loadCountry(AppPreference preference) {
        String json = preference.getPreferences().getString(StringJNI.INSTANCE.getXggga(), null);
        if (json == null) {
            return null;
        }
        try {
            return preference.getMoshi().adapter(CountryDto.class).fromJson(json);
        } catch (Exception e) {
            return null;
        }
    }

    /** The app's default shared preferences, where the OpenVPN engine keeps its settings. */
    public static SharedPreferences defaultPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** A time in milliseconds written with [pattern] (the payment history's dates). */
    public static String formatDate(Long time, String pattern) {
        return DateFormatKt.formatDate(time, pattern);
    }

    /** The network the device is on: 1 Wi-Fi, 2 mobile data, 3 none. */
    public static int getNetworkType(android.net.ConnectivityManager connectivityManager) {
        return com.zalmenex.client.vpn.manager.InternetConnect.INSTANCE.getNetworkType(connectivityManager).ordinal() + 1;
    }
}
