package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import app.model.Device
import com.zalmenex.client.data.util.StringJNI

class GetSessionsCoroutine(
    private val repository: BookRepository
) {
    suspend fun invoke(): ApiResult<List<Device>> {
        val url = ApiConfig.BaseUrlProvider.getBaseUrl() + StringJNI.getZza()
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
                    dto.id,
                    dto.deviceModel ?: "",
                    dto.deviceHardware ?: "",
                    dto.deviceManufacture ?: "",
                    dto.userCountryName ?: "",
                    dto.userCity ?: "",
                    dto.userIp ?: "",
                    dto.serverIp ?: "",
                    dto.isActive == 1
                )
            }
            return ApiResult.Success(devices)
        } else {
            return ApiResult.Failure.ApiError(response.errors, response.result)
        }
    }
}
