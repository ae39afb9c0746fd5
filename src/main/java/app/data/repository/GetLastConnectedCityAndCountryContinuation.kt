package app.data.repository

import app.mapper.toCityDot
import app.mapper.toCountryDot
import app.settings.getLastConnectedCityId
import app.model.ConnectedInfo
import app.settings.getNodeInfo
import app.settings.hasConnectedNode
import java.util.concurrent.CancellationException

suspend fun MapRepository.getLastConnectedCityAndCountry(): ConnectedInfo?
{
    return try
    {
        if(encryptedPreference.hasConnectedNode())
        {
            val json = encryptedPreference.getNodeInfo() ?: return null
            val entryCityId = json.entryCityId ?: return null
            val exitCityId = json.exitCityId ?: return null
            val entryCountryId = json.entryCountryId ?: return null
            val exitCountryId = json.exitCountryId ?: return null
            val entryCity = mapDao.getCityById(entryCityId)
            val entryCountry = mapDao.getCountryById(entryCountryId)
            val exitCity = mapDao.getCityById(exitCityId)
            val exitCountry = mapDao.getCountryById(exitCountryId)

            return ConnectedInfo(
                exitCity.toCityDot(exitCountry),
                exitCountry.toCountryDot(),
                true,
                entryCity.toCityDot(entryCountry),
                entryCountry.toCountryDot()
            )
        } else {
            val lastConnectedCityId = encryptedPreference.getLastConnectedCityId() ?: return null
            val city = mapDao.getCityById(lastConnectedCityId)
            val country = mapDao.getCountryById(city.countryId)
            return ConnectedInfo(
                city.toCityDot(country),
                country.toCountryDot(),
                false,
                null,
                null
            )
        }
    } catch (e: Exception)
    {
        if (e is CancellationException) throw e
        return null
    }
}
