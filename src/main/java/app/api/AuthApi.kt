package app.api

import app.auth.ApiConfig
import com.zalmenex.client.data.model.dto.ApiResponse
import com.zalmenex.client.data.model.dto.AppSettingResultDto
import com.zalmenex.client.data.model.dto.IpInfo2Dto
import com.zalmenex.client.data.model.dto.TokensDto
import com.zalmenex.client.data.request.RefreshTokenRequest
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The endpoints the token authenticator calls, on a client of its own (no authenticator, no auth header). */
interface AuthApi {
    @GET
    suspend fun getAppSettings(@Url url: String): ApiResponse<AppSettingResultDto>

    @GET
    suspend fun getIpInfo(@Url url: String): ApiResponse<IpInfo2Dto>

    @POST
    suspend fun refreshToken(@Url url: String, @Body req: RefreshTokenRequest): ApiResponse<TokensDto>

    companion object {
        fun create(): AuthApi = Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(AuthApi::class.java)
    }
}
