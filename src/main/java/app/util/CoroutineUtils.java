package app.util;

import app.settings.AppPreference;
import app.settings.EncryptedPreference;
import app.settings.SettingsKt;

import com.zalmenex.client.data.model.dto.CountryDto;
import com.zalmenex.client.data.util.StringJNI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;

/** Helpers that the coroutines, view models and repositories share. */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static boolean isCyberSecEnabled(AppPreference preference) {
        return SettingsKt.isCyberSecEnabled(preference);
    }

    public static <T> ArrayList<T> toArrayList(Collection<T> list) {
        return new ArrayList<>(list);
    }

    /** The ids of the recently chosen locations, newest first. */
    public static List<Long> readLongList(EncryptedPreference preference) {
        return SettingsKt.getRecentLocationIds(preference);
    }

    public static List<Long> getRecentLocationIds(EncryptedPreference preference) {
        return readLongList(preference);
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
}
