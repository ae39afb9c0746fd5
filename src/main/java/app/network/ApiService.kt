package app.network

import com.zalmenex.client.data.model.dto.ApiResponse
import com.zalmenex.client.data.model.dto.AppSettingResultDto
import com.zalmenex.client.data.model.dto.IpInfo2Dto
import com.zalmenex.client.data.model.dto.MapDataDto
import com.zalmenex.client.data.model.dto.QuestionsDto
import com.zalmenex.client.data.model.dto.StaticServerStatsDto
import com.zalmenex.client.data.model.dto.StatsDto
import com.zalmenex.client.data.model.dto.TopicList
import com.zalmenex.client.data.model.dto.UserDto
import com.zalmenex.client.data.model.dto.UserInfoDto
import com.zalmenex.client.data.request.ChangePasswordRequest
import com.zalmenex.client.data.request.ContactRequest
import com.zalmenex.client.data.request.DeviceInfoRequest
import com.zalmenex.client.data.request.ForgotPasswordRequest
import com.zalmenex.client.data.request.LoginRequest
import com.zalmenex.client.data.request.LoginWithGoogleRequest
import com.zalmenex.client.data.request.LogoutRequest
import com.zalmenex.client.data.request.RegisterRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The API server's account, support and map endpoints; each call takes its full URL. */
interface ApiService {
    @POST
    suspend fun login(@Url url: String, @Body req: LoginRequest): ApiResponse<UserInfoDto>

    @POST
    suspend fun loginWithGoogle(@Url url: String, @Body req: LoginWithGoogleRequest): ApiResponse<UserInfoDto>

    @POST
    suspend fun register(@Url url: String, @Body req: RegisterRequest): ApiResponse<UserInfoDto>

    @POST
    suspend fun logout(@Url url: String, @Body req: LogoutRequest): ApiResponse<Any>

    @POST
    suspend fun forgotPassword(@Url url: String, @Body req: ForgotPasswordRequest): ApiResponse<Any>

    @POST
    suspend fun deleteAccount(@Url url: String, @Body deviceInfo: DeviceInfoRequest): ApiResponse<Any>

    @POST
    suspend fun sendVerifyEmail(@Url url: String, @Body req: DeviceInfoRequest): ApiResponse<Any>

    @POST
    suspend fun changePassword(@Url url: String, @Body req: ChangePasswordRequest): ApiResponse<Any>

    @POST
    suspend fun createContact(@Url url: String, @Body req: ContactRequest): ApiResponse<Any>

    @GET
    suspend fun getTopics(@Url url: String): ApiResponse<TopicList>

    @GET
    suspend fun getFaqs(@Url url: String): ApiResponse<List<QuestionsDto>>

    @GET
    suspend fun getStat(@Url url: String): ApiResponse<StatsDto>

    @GET
    suspend fun fetchUser(@Url url: String): ApiResponse<UserDto>

    @GET
    suspend fun fetchIpInfo(@Url url: String): ApiResponse<IpInfo2Dto>

    @GET
    suspend fun getAppSettings(@Url url: String): ApiResponse<AppSettingResultDto>

    @GET
    suspend fun getMapData(
        @Url url: String,
        @Query("ip") ip: String,
        @Query("countryCode") countryCode: String
    ): ApiResponse<MapDataDto>

    @GET
    suspend fun getStaticServerStats(@Url url: String): ApiResponse<StaticServerStatsDto>
}
