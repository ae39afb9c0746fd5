package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import app.model.Device
import com.zalmenex.client.data.util.StringJNI

class GetSessionsCoroutine(
    private val repository: SessionRepository
) {
    suspend fun invoke(): ApiResult<List<Device>> {
        val url = ApiConfig.BaseUrlProvider.getBaseUrl() + StringJNI.sessionsPath()
        val response = repository.apiClient.service.getDevices(
            url,
            pageSize = 6,
            searchFilter = 1,
            sortField = "createdAt:desc",
            filterDevice = 1
        )

        if (response.success && response.result != null) {
            val devices = response.result.devices.map { dto ->
                Device(
                    id = dto.id,
                    deviceModel = dto.deviceModel ?: "",
                    deviceHardware = dto.deviceHardware ?: "",
                    deviceManufacture = dto.deviceManufacture ?: "",
                    userCountryName = dto.userCountryName ?: "",
                    userCity = dto.userCity ?: "",
                    userIp = dto.userIp ?: "",
                    serverIp = dto.serverIp ?: "",
                    isActive = dto.isActive == 1
                )
            }
            return ApiResult.Success(devices)
        } else {
            return ApiResult.Failure.ApiError(response.errors, response.result)
        }
    }
}
