package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiResponseJsonTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun envelopeWithCountriesAndCitiesRoundTrips() {
        val type = Types.newParameterizedType(
            ApiResponse::class.java,
            Types.newParameterizedType(List::class.java, CountryDto::class.java)
        )
        val adapter = moshi.adapter<ApiResponse<List<CountryDto>>>(type)
        val json = """{"code":200,"success":true,"result":[{"id":7,"iso2":"DE","name":"Germany","x":1.5,
            "city":[{"id":70,"countryId":7,"name":"Berlin","y":2.0}]}],"errors":[]}"""

        val response = adapter.fromJson(json)!!
        val country = response.result!!.single()
        assertTrue(response.success)
        assertEquals("", response.message)
        assertEquals("Germany", country.name)
        assertEquals("", country.iso3)
        assertEquals(1.5f, country.x)
        assertEquals(CityDto(countryId = 7, id = 70, name = "Berlin", y = 2.0f), country.cities.single())

        assertEquals(response, adapter.fromJson(adapter.toJson(response)))
    }

    @Test
    fun missingRequiredFieldIsRejected() {
        val adapter = moshi.adapter(TokensDto::class.java)
        val error = runCatching { adapter.fromJson("""{"access":{"token":"a"}}""") }.exceptionOrNull()
        assertTrue(error is JsonDataException)
        assertTrue(error!!.message!!.contains("refresh"))
        assertFalse(runCatching { adapter.fromJson("""{"access":null,"refresh":{}}""") }.isSuccess)
    }
}
