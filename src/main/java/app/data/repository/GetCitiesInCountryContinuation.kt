package app.data.repository

import app.model.ApiResult
import app.mapper.toCityItem
import app.model.City
import app.model.CountryItem
import java.util.concurrent.CancellationException

suspend fun MapRepository.getCitiesInCountry(countryItem: CountryItem): ApiResult<List<City>>
{
    return try
    {
        val localCities = mapDao.getCitiesByCountryId(countryItem.id)
        val cityItems = localCities.map { city ->
            city.toCityItem(countryItem)
        }
        ApiResult.Success(cityItems)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
            ApiResult.Failure.ApiError(emptyList<String>(), null)
    }
}
