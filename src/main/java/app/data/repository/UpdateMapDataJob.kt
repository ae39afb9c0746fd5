package app.data.repository

import app.location.CityEntity
import app.location.CountryEntity
import app.location.StaticServerEntity
import app.mapper.toServerInfo
import app.model.ApiResult
import app.model.IpInfo
import app.settings.getLastInsertTime
import app.settings.set
import app.settings.setLastInsertTime
import com.zalmenex.client.data.model.domain.ServerInfo
import com.zalmenex.client.data.util.StringJNI
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private class UpdateMapDataJob(
    private val cachedMapData: IpInfo?,
    private val repository: MapRepository,
    private val forceUpdate: Boolean
) {
    suspend operator fun invoke(): ApiResult<IpInfo> = repository.run {
        val mapDatCached = cachedMapData ?: getIpInfo().data ?: throw Exception()

        val lastServerTime = appPreference.getLastInsertTime()

        if ((forceUpdate || mapDatCached.lastChange > lastServerTime) || lastServerTime == 0L) {
            coroutineScope {
                val lastUpdateTimeCheck = async {
                    val data = apiClient.getMapDataDto(mapDatCached.ip ?: "", mapDatCached.countryCode ?: "")

                    ApiResult.fromResponseWithData(data)
                }

                val mapData = lastUpdateTimeCheck.await()

                if (mapData is ApiResult.Success) {
                    val connectedCountry = mapData.data.clientCountryDetail

                    encryptedPreference.set(StringJNI.U(), connectedCountry)

                    val line = mapData.data.recommendedCountries.firstOrNull()
                    line?.let {

                        val server = ServerInfo(it.toServerInfo(mapSize, mapHeight))

                        encryptedPreference.set(StringJNI.N(), server)
                    }

                    appDatabase.clearAllTables()

                    // Coordinates are scaled from the 2048x1588 source map to the current map size
                    val countriesData = mapData.data.countries.map { origin ->
                        CountryEntity(
                            id = origin.id,
                            flag = origin.flag.orEmpty(),
                            iso2 = origin.iso2,
                            iso3 = origin.iso3,
                            latitude = origin.latitude,
                            longitude = origin.longitude,
                            name = origin.name,
                            region = origin.region,
                            subRegion = origin.subRegion,
                            x = origin.x * mapSize / 2048,
                            y = origin.y * mapHeight / 1588,
                            numOfCity = origin.cities.size,
                            isRecommended = mapData.data.recommendedCountries.any { it.id == origin.id }
                        )
                    }

                    mapDao.insertCountries(countriesData)

                    val allCities = mapData.data.countries.flatMap { it.cities }

                    val citiesData = allCities.map { origin ->
                        CityEntity(
                            id = origin.id,
                            latitude = origin.latitude,
                            longitude = origin.longitude,
                            name = origin.name,
                            x = origin.x * mapSize / 2048,
                            y = origin.y * mapHeight / 1588,
                            countryId = origin.countryId
                        )
                    }

                    mapDao.insertCities(citiesData)

                    val staticServerData = mapData.data.staticServers.mapIndexed { index, origin ->
                        StaticServerEntity(
                            position = index,
                            serverId = origin.serverId,
                            flag = origin.flag ?: "",
                            latitude = origin.latitude,
                            longitude = origin.longitude,
                            cityName = origin.cityName,
                            currentLoad = origin.currentLoad ?: 0f,
                            countryId = origin.countryId,
                            x = origin.x * mapSize / 2048,
                            y = origin.y * mapHeight / 1588,
                            countryName = origin.countryName,
                            serverNumber = origin.serverNumber,
                            iso2 = origin.iso2,
                            iso3 = origin.iso3,
                        )
                    }

                    mapDao.insertServers(staticServerData)

                    appPreference.setLastInsertTime(
                        mapDatCached.lastChange
                    )

                    return@coroutineScope mapData
                } else return@coroutineScope mapData
            }
            ApiResult.Success(mapDatCached)
        } else throw Exception()
    }

}
