package app.location;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CountryWithCities {

   public final CountryEntity country;

   public final List<CityEntity> cities;

   public CountryWithCities(final CountryEntity countryEntity,final ArrayList cities) {
      Intrinsics.checkNotNullParameter(countryEntity, "countryEntity");

      this.country = countryEntity;
      this.cities = cities;
   }

}
