/*
 * Saves the chosen map dot in preferences under two keys. One is its id, taken from whichever of
 * City, Country or StaticServer it is. The other is the SelectionType ordinal. Any other dot
 * stores 0L with NONE.
 */
package app.data.repository

import androidx.core.content.edit
import app.model.City
import app.model.StaticServer
import com.zalmenex.client.data.model.domain.Country
import com.zalmenex.client.data.model.domain.Dot
import kotlinx.coroutines.CoroutineScope

class SaveSelectedDotContinuation(
    private val dot: Dot,
    private val mapRepository: MapRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var selectionType = MapRepository.SelectionType.NONE
        val selectedId: Any = when (dot) {
            is City -> {
                selectionType = MapRepository.SelectionType.CITY
                dot.cityId
            }

            is Country -> {
                selectionType = MapRepository.SelectionType.COUNTRY
                dot.countryId
            }

            is StaticServer -> {
                selectionType = MapRepository.SelectionType.STATIC_SERVER
                dot.serverId
            }

            Dot.SharedDot -> 0L
            else -> 0L
        }
        // The putter is chosen by the id's runtime type, so an id of any other type writes nothing
        // and the old id stays.
        mapRepository.appPreference.preferences.edit {
            when (selectedId) {
                is Int -> putInt("KEY_SELECTED_ID", selectedId)
                is Long -> putLong("KEY_SELECTED_ID", selectedId)
                is Float -> putFloat("KEY_SELECTED_ID", selectedId)
                is String -> putString("KEY_SELECTED_ID", selectedId)
            }
        }
        // The type is stored by ordinal, so reordering SelectionType changes what saved values
        // mean. Example: a Country whose countryId is a Long 42 saves 42 via putLong and
        // COUNTRY.ordinal here.
        mapRepository.appPreference.preferences.edit { putInt("KEY_SELECTED_TYPE", selectionType.ordinal) }
    }
}
