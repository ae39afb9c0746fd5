/*
 * Serves map data: countries, static servers, recommended countries and multi-hop history come
 * from local Room DAOs, while IP info and per-server stats come from the API. The user's selected
 * dot is kept in AppPreference as an id plus a SelectionType ordinal, written by setSelectedDot
 * and resolved back by getSelectedDot against the DAO. Several methods switch to the IO dispatcher
 * from ConfigRepository and turn any non-cancellation exception into ApiResult.Failure.ApiError
 * with an empty error list, or into Dot.SharedDot.
 */
package app.data.repository

import config.ConfigRepository
import app.data.dao.LocationDao
import app.mapper.toCityDot
import app.mapper.toCountry
import app.mapper.toCountryDot
import app.mapper.toStaticServer
import app.model.ApiResult
import app.model.IpInfo
import app.model.MultiNode
import app.model.StaticServer
import app.network.ApiClient
import app.settings.AppPreference
import app.settings.EncryptedPreference
import app.settings.readValue
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zalmenex.client.data.local.room.AppDatabase
import com.zalmenex.client.data.model.domain.Country
import com.zalmenex.client.data.model.domain.Dot
import com.zalmenex.client.data.model.dto.MultiNodeDto
import com.zalmenex.client.data.model.dto.StatsDto
import app.auth.ApiConfig
import com.zalmenex.client.data.util.StringJNI
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class MapRepository(
    moshi: Moshi,
    val apiClient: ApiClient,
    val appPreference: AppPreference,
    @JvmField val encryptedPreference: EncryptedPreference,
    val mapDao: LocationDao,
    val appDatabase: AppDatabase,
    dispatcher: ConfigRepository
) : BaseRepository(moshi, dispatcher) {
    /**
     * Read once on first access and then cached, so later writes to KEY_MAP_HEIGHT are not seen; a
     * missing key gives 0.
     */
    val mapHeight: Int by lazy {
        appPreference.readValue("KEY_MAP_HEIGHT", 0)
    }

    // Map size derived from the stored map height
    val mapSize: Int by lazy {
        (mapHeight / 155.08f * 200.0f).toInt()
    }

    /**
     * The ordinal is what is stored under KEY_SELECTED_TYPE, so reordering the entries changes how
     * saved selections are read back.
     */
    enum class SelectionType {
        NONE, CITY, COUNTRY, STATIC_SERVER
    }

    suspend fun getMultiHopHistory(): List<MultiNode> {
        val cacheDao = appDatabase.cacheDao()
        val allCountries = cacheDao.getAllCountries()
        val json = encryptedPreference.preferences.getString("KEY_MULTI_HOP_HISTORY", "")
        val type = Types.newParameterizedType(List::class.java, MultiNodeDto::class.java)
        // Missing or empty JSON yields no history, and a parse failure or null result also falls
        // back to an empty list instead of throwing.
        val dtos = if (json.isNullOrEmpty()) {
            emptyList()
        } else {
            runCatching {
                val adapter = encryptedPreference.moshi.adapter<List<MultiNodeDto>>(type)
                adapter.fromJson(json) ?: emptyList()
            }.getOrDefault(emptyList())
        }
        // Each stored pair is resolved against the cached countries, and a pair whose entry or
        // exit country id is not cached is dropped.
        return dtos.mapNotNull { dto ->
            val entry = allCountries.find { it.id == dto.entryCountryId }
            val exit = allCountries.find { it.id == dto.exitCountryId }
            if (entry != null && exit != null) {
                MultiNode(entry.toCountryDot(), exit.toCountryDot())
            } else null
        }
    }

    suspend fun getCountries(): ApiResult<List<Country>> {
        return withContext(dispatcher.io()) {
            try {
                ApiResult.Success(mapDao.getAllSubscriptionPlans().map { it.toCountry() })
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still stops; any other error becomes
                // an ApiError with no messages.
                if (e is CancellationException) throw e
                ApiResult.Failure.ApiError(emptyList(), null)
            }
        }
    }

    suspend fun getIpInfo(): ApiResult<IpInfo> {
        // Both fetchers are passed to handleAppSettings along with the preferences, and the choice
        // between the ApiClient call and the token-based service call is made there.
        return handleAppSettings(
            appPreference,
            encryptedPreference,
            { apiClient.getIpInfo() },
            {
                val token = StringJNI.getZoo()
                apiClient.service.getIpInfo(token)
            }
        )
    }

    suspend fun getSelectedDot(): Dot {
        return withContext(dispatcher.io()) {
            val id = appPreference.readValue("KEY_SELECTED_ID", 0L)
            val typeOrdinal = appPreference.readValue("KEY_SELECTED_TYPE", 0)
            try {
                // A stored ordinal outside the enum gives null, and like NONE (the default 0) it
                // falls through to the recommended-country branch.
                val type = SelectionType.values().getOrNull(typeOrdinal)
                when (type) {
                    SelectionType.CITY -> {
                        val city = mapDao.getCityById(id)
                        val country = mapDao.getCountryById(city.countryId)
                        city.toCityDot(country)
                    }
                    SelectionType.COUNTRY -> {
                        mapDao.getCountryById(id).toCountryDot()
                    }
                    SelectionType.STATIC_SERVER -> {
                        mapDao.getServerById(id).toStaticServer()
                    }
                    else -> {
                        // With no recommended countries, this returns Dot.SharedDot.
                        mapDao.getRecommendedCountries().firstOrNull()?.toCountryDot() ?: Dot.SharedDot
                    }
                }
            } catch (e: Exception) {
                // A missing row or any other DAO error also yields Dot.SharedDot, so callers get a
                // dot unless the coroutine is cancelled.
                if (e is CancellationException) throw e
                Dot.SharedDot
            }
        }
    }

    suspend fun getStaticServers(): ApiResult<List<StaticServer>> {
        return withContext(dispatcher.io()) {
            try {
                ApiResult.Success(mapDao.getAllServers().map { it.toStaticServer() })
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ApiResult.Failure.ApiError(emptyList(), null)
            }
        }
    }

    suspend fun setSelectedDot(dot: Dot) {
        // The write is done by SaveSelectedDotContinuation, which is built from the dot and this
        // repository and runs as the block on the IO dispatcher.
        withContext(dispatcher.io(), SaveSelectedDotContinuation(dot, this))
    }

    /** The recommended countries, best first. */
    suspend fun getRecommendCountries(): List<Country> = withContext(dispatcher.io()) {
        mapDao.getRecommendedCountries().map { it.toCountryDot() }
    }

    /** The score (load) of one server. */
    suspend fun getStatByServerId(serverId: Long): ApiResult<StatsDto> = withContext(dispatcher.io()) {
        try {
            // For server 42 the URL is ApiConfig.baseUrl, then the StringJNI.getZzz() segment,
            // then "/42".
            val response = apiClient.apiService.getStat(ApiConfig.baseUrl + StringJNI.getZzz() + "/" + serverId)
            val data = response.result
            // Success needs both the success flag and a non-null result; otherwise the response's
            // errors and result are wrapped in ApiError.
            if (response.success && data != null) ApiResult.Success(data) else ApiResult.Failure.ApiError(response.errors, response.result)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure.ApiError(emptyList(), null)
        }
    }
}
