@file:JvmName("LazyUtils")

package app.mapper

import app.location.CityEntity
import app.location.CountryEntity
import app.location.CountryWithCities
import app.location.StaticServerEntity
import app.model.City
import app.model.CountryItem
import app.model.IpInfo
import app.model.ServerScore
import app.model.StaticServer
import app.model.StaticServerStats
import com.zalmenex.client.data.model.domain.Country
import com.zalmenex.client.data.model.dto.CountryDto
import com.zalmenex.client.data.model.dto.IpInfoDto
import com.zalmenex.client.data.model.dto.StaticServerStatsDto
import com.zalmenex.client.data.model.dto.TokensDto
import com.zalmenex.client.data.model.dto.UserInfoDto

// Mappers between the API's DTOs, the Room entities and the app's models.

fun IpInfoDto.toIpInfo(lastChange: Long): IpInfo = IpInfo(ip, city, countryCode, countryName, isp, lastChange)

/** A country of the API scaled from the 2048x1588 source map to the current map size. */
fun CountryDto.toCountry(mapSize: Int, mapHeight: Int): Country = Country(
    flag, id, iso2, iso3, latitude, longitude, name, region, subRegion, cities.size,
    x * mapSize / 2048, y * mapHeight / 1588
)

fun StaticServerStatsDto.toStaticServerStats(): StaticServerStats =
    StaticServerStats(count, ArrayList(rows.map { ServerScore(it.score, it.serverId) }))

/** The tokens of a refreshed session; the rest of the user stays as stored. */
fun TokensDto.toUserInfo(): UserInfoDto = UserInfoDto(
    hasPassword = false, accessToken = access.token, refreshToken = refresh.token,
    isPremium = null, premiumExpireAt = null, createAt = 0L
)

fun CountryEntity.toCountryDot(): Country =
    Country(flag, id, iso2, iso3, latitude, longitude, name, region, subRegion, numOfCity, mapX, mapY)

fun CountryWithCities.toCountry(): Country = country.toCountryDot()

fun CityEntity.toCityDot(country: CountryEntity): City =
    City(countryId, id, latitude, longitude, name, country.name, country.flag, mapX, mapY)

fun CityEntity.toCityItem(country: CountryItem): City =
    City(countryId, id, latitude, longitude, name, country.name, country.flag ?: "", mapX, mapY)

/** A country row of the location lists, of the given item type (see common.PreferenceFloatKt). */
fun CountryEntity.toListItem(type: Int): CountryItem = CountryItem(flag, id, name, numOfCity, type)

fun CountryEntity.toCountryItem(): CountryItem = toListItem(4)

fun StaticServerEntity.toStaticServer(): StaticServer = StaticServer(
    countryId, flag, latitude, longitude, countryName, cityName, currentLoad, serverId, mapX, mapY,
    serverNumber, iso2, iso3
)
