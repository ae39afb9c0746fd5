/*
 * Refreshes the stored map data of countries, cities and static servers from the API. This happens
 * when forced, when the IP info's lastChange is newer than the stored insert time, or when nothing
 * has been inserted yet. It fetches the map payload and saves the client country and the first
 * recommended country to encrypted preferences. It then clears the database, inserts the entities
 * with scaled coordinates and records the insert time. The caller gets either the API failure or
 * Success carrying the IP info that was used.
 */
package app.data.repository

import app.location.CityEntity
import app.location.CountryEntity
import app.location.StaticServerEntity
import app.mapper.toCountry
import app.model.ApiResult
import app.model.IpInfo
import app.settings.getLastInsertTime
import app.settings.set
import app.settings.setLastInsertTime
import com.zalmenex.client.data.model.domain.ServerInfo
import com.zalmenex.client.data.util.StringJNI
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class UpdateMapDataJob(
    private val cachedMapData: IpInfo?,
    private val repository: MapRepository,
    private val forceUpdate: Boolean
) : suspend (CoroutineScope) -> ApiResult<IpInfo> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<IpInfo> = repository.run {
        // Without cached info it falls back to the data from the repository's getIpInfo, and it
        // throws if that is null too.
        val mapDatCached = cachedMapData ?: getIpInfo().data ?: throw Exception()

        val lastServerTime = appPreference.getLastInsertTime()

        // A stored time of 0 means no insert has happened yet, so the update runs whatever the
        // value of lastChange.
        if ((forceUpdate || mapDatCached.lastChange > lastServerTime) || lastServerTime == 0L) {
            val updateResult = coroutineScope {
                val lastUpdateTimeCheck = async {
                    // A missing ip or country code is sent as an empty string.
                    val data = apiClient.getMapDataDto(mapDatCached.ip ?: "", mapDatCached.countryCode ?: "")

                    ApiResult.fromResponseWithData(data)
                }

                val mapData = lastUpdateTimeCheck.await()

                if (mapData is ApiResult.Success) {
                    val connectedCountry = mapData.data.clientCountryDetail

                    encryptedPreference.set(StringJNI.getXggga(), connectedCountry)

                    // Only the first recommended country is stored as the server. An empty list
                    // leaves that preference unchanged.
                    val line = mapData.data.recommendedCountries.firstOrNull()
                    line?.let {

                        val server = ServerInfo(it.toCountry(mapSize, mapHeight))

                        encryptedPreference.set(StringJNI.getXff(), server)
                    }

                    // All tables are cleared before the inserts, so rows from an earlier payload
                    // do not mix with the new ones.
                    appDatabase.clearAllTables()

                    // Coordinates are scaled from the 2048x1588 source map to the current map size
                    val countriesData = mapData.data.countries.map { origin ->
                        CountryEntity(
                            origin.id,
                            origin.flag.orEmpty(),
                            origin.iso2,
                            origin.iso3,
                            origin.latitude,
                            origin.longitude,
                            origin.name,
                            origin.region,
                            origin.subRegion,
                            origin.x * mapSize / 2048,
                            origin.y * mapHeight / 1588,
                            origin.cities.size,
                            mapData.data.recommendedCountries.any { it.id == origin.id }
                        )
                    }

                    mapDao.insertCountries(ArrayList(countriesData))

                    val allCities = mapData.data.countries.flatMap { it.cities }

                    // Cities use the same scaling as countries. For example, with a mapSize of
                    // 1024, a source x of 1000 becomes 1000 * 1024 / 2048 = 500.
                    val citiesData = allCities.map { origin ->
                        CityEntity(
                            origin.id,
                            origin.countryId,
                            origin.latitude,
                            origin.longitude,
                            origin.name,
                            origin.x * mapSize / 2048,
                            origin.y * mapHeight / 1588
                        )
                    }

                    mapDao.insertCities(ArrayList(citiesData))

                    // Each server stores its list index, which keeps the API's order. A missing
                    // currentLoad becomes 0.
                    val staticServerData = mapData.data.staticServers.mapIndexed { index, origin ->
                        StaticServerEntity(
                            origin.serverId,
                            origin.countryId,
                            origin.flag ?: "",
                            origin.latitude,
                            origin.longitude,
                            origin.cityName,
                            origin.currentLoad ?: 0f,
                            origin.countryName,
                            origin.x * mapSize / 2048,
                            origin.y * mapHeight / 1588,
                            origin.serverNumber,
                            origin.iso2,
                            origin.iso3,
                            index
                        )
                    }

                    mapDao.insertServers(ArrayList(staticServerData))

                    // The insert time is set to the IP info's lastChange rather than the current
                    // clock, so a later run updates only when lastChange grows.
                    appPreference.setLastInsertTime(
                        mapDatCached.lastChange
                    )

                    return@coroutineScope mapData
                } else return@coroutineScope mapData
            }
            // A failed fetch is returned unchanged. In that case the database and the preferences
            // are not touched.
            if (updateResult is ApiResult.Failure) {
                return@run updateResult
            }
            ApiResult.Success(mapDatCached)
        } else throw Exception()
    }

}
