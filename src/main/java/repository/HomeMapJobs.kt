package repository

import app.data.repository.MapRepository
import app.mapper.toCountry
import app.model.ApiResult
import app.util.CoroutineUtils
import com.zalmenex.client.data.model.domain.Country
import com.zalmenex.client.data.model.domain.Dot
import kotlinx.coroutines.CoroutineScope

/** The countries of the map, from the local database. */
class CountriesDataJob(private val repository: MapRepository) : suspend (CoroutineScope) -> ApiResult<List<Country>> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<List<Country>> = repository.getCountries()
}

/** The caller's own country, as the map data last reported it, placed on the map. */
class HomeLoadCountryJob(private val repository: MapRepository) : suspend (CoroutineScope) -> ApiResult<Dot> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Dot> {
        val country = CoroutineUtils.loadCountry(repository.encryptedPreference) ?: return ApiResult.Failure.Empty
        return ApiResult.Success(country.toCountry(repository.mapSize, repository.mapHeight))
    }
}
