package app.data.dao

import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.location.CityEntity
import app.location.CountryEntity
import app.location.StaticServerEntity
import com.zalmenex.client.data.local.room.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.zalmenex.client.android.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class LocationDaoTest {
    private fun country(id: Long, name: String, recommended: Boolean) =
        CountryEntity(id, "", name.take(2), name.take(3), "0", "0", name, "Europe", "West", 1f, 2f, 2, recommended)

    private fun server(id: Long, position: Int, flag: String?) =
        StaticServerEntity(id, 1L, flag, "0", "0", "Berlin", 0.5f, "Germany", 3f, 4f, 7, "DE", "DEU", position)

    @Test
    fun insertsAndReadsBackLocations() = runBlocking {
        var openCallback: SupportSQLiteOpenHelper.Callback? = null
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .openHelperFactory { FrameworkSQLiteOpenHelperFactory().create(it.also { openCallback = it.callback }) }
            .allowMainThreadQueries().build()
        val dao = db.cacheDao()

        dao.insertCountries(arrayListOf(country(1, "Germany", true), country(2, "France", false)))
        dao.insertCities(arrayListOf(CityEntity(10, 1, "0", "0", "Berlin", 5f, 6f),
            CityEntity(11, 1, "0", "0", "Munich", 5f, 6f), CityEntity(20, 2, "0", "0", "Paris", 5f, 6f)))
        dao.insertServers(arrayListOf(server(200, 1, null), server(100, 0, "de.png")))

        val withCities = dao.getAllSubscriptionPlans().associateBy { it.country.name }
        assertEquals(listOf("Berlin", "Munich"), withCities.getValue("Germany").cities.map { it.name }.sorted())
        assertEquals(listOf("Paris"), withCities.getValue("France").cities.map { it.name })
        assertEquals(listOf(country(1, "Germany", true)), dao.getRecommendedCountries())
        assertEquals(listOf(2L), dao.getCountriesByIds(listOf(2L)).map { it.id })
        assertEquals(CityEntity(20, 2, "0", "0", "Paris", 5f, 6f), dao.getCityById(20))
        assertEquals(listOf(100L, 200L), dao.getAllServers().map { it.serverId })

        val servers = dao.getAllServers().onEach { it.currentLoad = 0.9f }
        dao.updateServers(servers)
        assertEquals(server(200, 1, null).apply { currentLoad = 0.9f }, dao.getServerById(200))
        assertNull(dao.getCountryById(3))

        // Room's onCreate on a database that already has tables (a pre-packaged one) runs
        // onValidateSchema and throws IllegalStateException when the tables differ from the entities
        openCallback!!.onCreate(db.openHelper.writableDatabase)
        db.close()
    }
}
