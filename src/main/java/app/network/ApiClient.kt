package app.network

import app.auth.ApiConfig
import com.zalmenex.client.data.model.dto.ApiResponse
import com.zalmenex.client.data.model.dto.AppSettingResultDto
import com.zalmenex.client.data.model.dto.MapDataDto
import com.zalmenex.client.data.model.dto.StaticServerStatsDto
import com.zalmenex.client.data.util.StringJNI

/** The two Retrofit services of the API server, with the calls the repositories share. */
class ApiClient(val apiService: ApiService, val service: ApiClient2) {

    /** The app settings, with the caller's IP information. */
    suspend fun getIpInfo(): ApiResponse<AppSettingResultDto> =
        apiService.getAppSettings(ApiConfig.baseUrl + StringJNI.getZee())

    suspend fun getStaticServerStats(): ApiResponse<StaticServerStatsDto> =
        apiService.getStaticServerStats(ApiConfig.baseUrl + StringJNI.getZjj1())

    suspend fun getMapDataDto(ip: String, countryCode: String): ApiResponse<MapDataDto> =
        apiService.getMapData(ApiConfig.baseUrl + StringJNI.getZqq(), ip, countryCode)
}
