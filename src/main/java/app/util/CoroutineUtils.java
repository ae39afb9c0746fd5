package app.util;

import app.settings.AppPreference;
import app.settings.SettingsKt;

import com.squareup.moshi.Types;
import com.zalmenex.client.data.model.dto.CountryDto;
import com.zalmenex.client.data.util.StringJNI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
    public static List<Long> readLongList(AppPreference preference) {
        String json = preference.getPreferences().getString(StringJNI.INSTANCE.getXdd(), null);
        if (json == null) {
            return Collections.emptyList();
        }
        try {
            List<Number> numbers = preference.getMoshi().<List<Number>>adapter(Types.newParameterizedType(List.class, Number.class)).fromJson(json);
            List<Long> ids = new ArrayList<>();
            for (Number number : numbers) {
                ids.add(number.longValue());
            }
            return ids;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    public static List<Long> getRecentLocationIds(AppPreference preference) {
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
