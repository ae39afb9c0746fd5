package app.network

import com.zalmenex.client.data.model.dto.ApiResponse
import com.zalmenex.client.data.model.dto.CertificateDto
import com.zalmenex.client.data.model.dto.DeviceListDto
import com.zalmenex.client.data.model.dto.IpInfo2Dto
import com.zalmenex.client.data.model.dto.PagingDataDto
import com.zalmenex.client.data.model.dto.PaymentHistoryDto
import com.zalmenex.client.data.model.dto.SubscriptionPlanDto
import com.zalmenex.client.data.model.dto.UserDto
import com.zalmenex.client.data.request.DisconnectSessionRequest
import com.zalmenex.client.data.request.PurchaseVerifyRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The API server's subscription and session endpoints, and the IP lookup. */
interface ApiClient2 {
    @GET
    suspend fun getPlans(
        @Url url: String,
        @Query("limit") pageSize: Int,
        @Query("sortBy") sortField: String,
        @Query("deviceType") deviceType: String
    ): ApiResponse<PagingDataDto<SubscriptionPlanDto>>

    @GET
    suspend fun getPurchases(
        @Url url: String,
        @Query("limit") pageSize: Int,
        @Query("sortBy") sortField: String,
        @Query("deviceActionType") deviceActionType: String
    ): ApiResponse<PagingDataDto<PaymentHistoryDto>>

    @GET
    suspend fun getDevices(
        @Url url: String,
        @Query("limit") pageSize: Int,
        @Query("searchFilter") searchFilter: Int,
        @Query("sortBy") sortField: String,
        @Query("filterDevice") filterDevice: Int
    ): ApiResponse<DeviceListDto>

    @POST
    suspend fun disconnectSession(@Url url: String, @Body body: DisconnectSessionRequest): ApiResponse<Any>

    @POST
    suspend fun verifyPurchase(
        @Url url: String,
        @Body req: PurchaseVerifyRequest,
        @Query("platform") platform: String
    ): ApiResponse<UserDto>

    @GET
    suspend fun getIpInfo(@Url url: String): ApiResponse<IpInfo2Dto>

    /** The configuration of a server to connect to, chosen by location (or by id for a static server). */
    @POST
    suspend fun getServerConfig(
        @Url url: String,
        @Query("countryId") countryId: Long?,
        @Query("cityId") cityId: Long?,
        @Query("serverId") serverId: Long?,
        @Query("entryCityId") entryCityId: Long?,
        @Query("protocol") protocol: String,
        @Query("reconnect") reconnect: Boolean
    ): ApiResponse<CertificateDto>
}
