package selectlocation

import app.model.ApiResult
import app.model.CountryItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import location.LocationViewModel

/** Loads the countries the picker offers. */
class LocationsLoader(
    private val viewModel: LocationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        val result = mapRepository.getCountries()
        if (result is ApiResult.Success) {
            locations.value = result.data.map { CountryItem(it.flag, it.countryId, it.name, it.numOfCity, 4) }
        } else {
            handleResult(result)
        }
    }
}
