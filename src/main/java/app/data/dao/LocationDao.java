/*
 * Declares the location queries and writes as Kotlin suspend functions seen from Java. Each takes
 * a Continuation as its last argument and returns Object, so it can either return its result at
 * once or suspend and deliver the result through that continuation later.
 */
package app.data.dao;

import app.location.CityEntity;
import app.location.CountryEntity;
import app.location.CountryWithCities;
import app.location.StaticServerEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocationDao {

    /**
     * The three insert methods take a raw ArrayList, so the element type is not checked at compile
     * time, and a list of the wrong entity type fails only when it is bound.
     */
    Object insertCountries(ArrayList list,
                           Continuation continuation);

    Object insertCities(ArrayList list,
                        Continuation continuation);

    Object insertServers(ArrayList list,
                         Continuation continuation);

    Object getAllServers(Continuation<? super List<StaticServerEntity>> continuation);

    Object getRecommendedCountries(Continuation<? super List<CountryEntity>> continuation);

    /**
     * The by-id lookups resolve to a single entity, while the other getters resolve to lists.
     */
    Object getServerById(long id, Continuation<? super StaticServerEntity> continuation);

    Object getCountryById(long id, Continuation<? super CountryEntity> continuation);

    Object getCitiesByCountryId(long countryId, Continuation<? super List<CityEntity>> continuation);

    Object getCountriesByIds(List<Long> list, Continuation<? super List<CountryEntity>> continuation);

    Object getCityById(long id, Continuation<? super CityEntity> continuation);

    /**
     * updateServers resolves to Unit, so callers learn nothing about how many rows changed.
     */
    Object updateServers(List<StaticServerEntity> list,
                         Continuation<? super Unit> continuation);

    /**
     * Despite its name, getAllSubscriptionPlans resolves to CountryWithCities entries.
     */
    Object getAllSubscriptionPlans(
            Continuation<? super List<CountryWithCities>> continuation);

    Object getAllCountries(Continuation<? super List<CountryEntity>> continuation);
}
