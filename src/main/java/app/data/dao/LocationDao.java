package app.data.dao;

import app.location.CityEntity;
import app.location.CountryEntity;
import app.location.CountryWithCities;
import app.location.StaticServerEntity;

import java.util.ArrayList;
import java.util.List;

import ob.l_2;

public interface LocationDao {

    Object insertCountries(ArrayList list,
                           sb.d_2 continuation);

    Object insertCities(ArrayList list,
                        sb.d_2 continuation);

    Object insertServers(ArrayList list,
                         sb.d_2 continuation);

    Object getAllServers(sb.d_2<? super List<StaticServerEntity>> continuation);

    Object getRecommendedCountries(sb.d_2<? super List<CountryEntity>> continuation);

    Object getServerById(long id, sb.d_2<? super StaticServerEntity> continuation);

    Object getCountryById(long id, sb.d_2<? super CountryEntity> continuation);

    Object getCitiesByCountryId(long countryId, sb.d_2<? super List<CityEntity>> continuation);

    Object getCountriesByIds(List<Long> list, sb.d_2<? super List<CountryEntity>> continuation);

    Object getCityById(long id, sb.d_2<? super CityEntity> continuation);

    Object deleteServers(List<StaticServerEntity> list,
                         sb.d_2<? super l_2> continuation);

    Object getAllSubscriptionPlans(
            sb.d_2<? super List<CountryWithCities>> continuation);

    Object getAllCountries(sb.d_2<? super List<CountryEntity>> continuation);
}
