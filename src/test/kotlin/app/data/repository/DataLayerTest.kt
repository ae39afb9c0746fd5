package app.data.repository

import app.data.dao.LocationDao
import app.model.ApiResult
import app.model.UserSession
import com.zalmenex.client.android.ApiStandIn
import com.zalmenex.client.android.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get

/** The data layer through the Koin graph that the app starts, against the API stand-in. */
@RunWith(AppTestRunner::class)
class DataLayerTest {
    @get:Rule
    val api = ApiStandIn()
    private val server get() = api.server
    private val users: UserRepository by lazy { get(UserRepository::class.java) }


    private fun signIn(password: String): ApiResult<*> = runBlocking {
        users.apiWithIP { LoginContinuation(users, "ana@example.com", password).invokeSuspend(it) }
    }

    @Test
    fun signInStoresTheSessionAndAnExpiredTokenIsRefreshed() = runBlocking {
        users.apiWithIP { users.register(it, "ana@example.com", "secret-pass") }
        val session = (signIn("secret-pass") as ApiResult.Success<*>).data as UserSession
        users.saveUser(session)
        assertEquals("ana@example.com", users.getCachedUser()!!.email)
        assertEquals(session.accessToken, users.getCachedUser()!!.accessToken)

        server.expireAccessTokens()
        val info = users.getUserInfo()

        assertTrue(info is ApiResult.Success)
        assertNotEquals(session.accessToken, users.getCachedUser()!!.accessToken)
    }

    @Test
    fun countriesAndCitiesAreFetchedIntoRoom() = runBlocking {
        val maps = get<MapRepository>(MapRepository::class.java)
        assertTrue(maps.runOnDispatcher(UpdateMapDataJob(null, maps, true)) is ApiResult.Success)

        val countries = (maps.getCountries() as ApiResult.Success).data
        assertEquals(setOf("Germany", "Netherlands", "United Kingdom", "United States", "Japan"), countries.map { it.name }.toSet())
        val germany = countries.first { it.name == "Germany" }
        val cities = get<LocationDao>(LocationDao::class.java).getCitiesByCountryId(germany.countryId)
        assertEquals(germany.numOfCity, cities.size)
        assertTrue(cities.isNotEmpty())
    }

    @Test
    fun failuresBecomeTheirResults() = runBlocking {
        users.apiWithIP { users.register(it, "ana@example.com", "secret-pass") }
        val wrongPassword = signIn("not-the-password") as ApiResult.Failure.ApiError
        assertEquals(listOf("Wrong email or password"), wrongPassword.errors)

        val maps = get<MapRepository>(MapRepository::class.java)
        val unknownServer = maps.getStatByServerId(999_999) as ApiResult.Failure.ApiError
        assertEquals(listOf("Server not found"), unknownServer.errors)

        server.close()
        assertEquals(ApiResult.Failure.Timeout, signIn("secret-pass"))
    }
}
