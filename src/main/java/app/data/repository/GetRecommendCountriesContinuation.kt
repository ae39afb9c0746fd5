package app.data.repository

import app.mapper.toCountryItem
import app.model.CountryItem

suspend fun MapRepository.getRecommendCountries(): List<CountryItem>
{
    val localRecommendCountries = mapDao.getRecommendedCountries()
    val countries = localRecommendCountries.map { c ->
        c.toCountryItem()
    }
    return countries
}
