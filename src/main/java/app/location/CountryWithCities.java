package app.location;

import ac.j_2;

import java.util.ArrayList;
import java.util.List;

public final class CountryWithCities {

   public final CountryEntity country;

   public final List<CityEntity> cities;

   public CountryWithCities(final CountryEntity countryEntity,final ArrayList cities) {
      j_2.f(countryEntity, "countryEntity");

      this.country = countryEntity;
      this.cities = cities;
   }

}
