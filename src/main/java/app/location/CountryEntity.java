package app.location;

import kotlin.jvm.internal.Intrinsics;

public final class CountryEntity {
   public final long id;
   public final String flag;
   public final String iso2;
   public final String iso3;
   public final String latitude;
   public final String longitude;
   public final String name;
   public final String region;
   public final String subRegion;
   public final float mapX;
   public final float mapY;
   public final int numOfCity;
   public final boolean recommended;

   public CountryEntity() {
      this(0L, "", "", "", "", "", "", "", "", 0.0F, 0.0F, 0, false);
   }

   @Override
   public final int hashCode() {
      long val = id;
      int result = (int) (val ^ val >>> 32);
      result = result * 31;
      result += flag.hashCode();
      result = result * 31;
      result += iso2.hashCode();
      result = result * 31;
      result += iso3.hashCode();
      result = result * 31;
      result += latitude.hashCode();
      result = result * 31;
      result += longitude.hashCode();
      result = result * 31;
      result += name.hashCode();
      result = result * 31;
      result += region.hashCode();
      result = result * 31;
      result += subRegion.hashCode();
      result = result * 31;
      result += Float.floatToIntBits(mapX);
      result = result * 31;

      result += Float.floatToIntBits(mapY);
      result = result * 31;
      result += numOfCity;
      result = result * 31;
      result += recommended ? 1 : 0;
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();

      builder.append("CountryEntity(id=");
      builder.append(id);
      builder.append(", flag=");
      builder.append(flag);
      builder.append(", iso2=");
      builder.append(iso2);
      builder.append(", iso3=");
      builder.append(iso3);
      builder.append(", latitude=");
      builder.append(latitude);
      builder.append(", longitude=");
      builder.append(longitude);
      builder.append(", name=");
      builder.append(name);
      builder.append(", region=");
      builder.append(region);
      builder.append(", subRegion=");
      builder.append(subRegion);
      builder.append(", x=");
      builder.append(mapX);
      builder.append(", y=");
      builder.append(mapY);
      builder.append(", numOfCity=");
      builder.append(numOfCity);
      builder.append(", recommended=");
      builder.append(recommended);
      builder.append(')');
      return builder.toString();
   }

   public CountryEntity(final long id,
                        final String flag,
                        final String iso2,
                        final String iso3,
                        final String latitude,
                        final String longitude,
                        final String name,
                        final String region,
                        final String subRegion,
                        final float mapX,
                        final float mapY,
                        final int numOfCity,
                        final boolean recommended
   ) {
      Intrinsics.checkNotNullParameter(flag, "flag");
      Intrinsics.checkNotNullParameter(iso2, "iso2");
      Intrinsics.checkNotNullParameter(iso3, "iso3");
      Intrinsics.checkNotNullParameter(latitude, "latitude");
      Intrinsics.checkNotNullParameter(longitude, "longitude");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(region, "region");
      Intrinsics.checkNotNullParameter(subRegion, "subRegion");

      this.id = id;
      this.flag = flag;
      this.iso2 = iso2;
      this.iso3 = iso3;
      this.latitude = latitude;
      this.longitude = longitude;
      this.name = name;
      this.region = region;
      this.subRegion = subRegion;
      this.mapX = mapX;
      this.mapY = mapY;
      this.numOfCity = numOfCity;
      this.recommended = recommended;

   }

   @Override
   public final boolean equals(final Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof CountryEntity)) return false;
      CountryEntity other = (CountryEntity) obj;

      if (id != other.id) return false;
      if (!Intrinsics.areEqual(flag, other.flag)) return false;
      if (!Intrinsics.areEqual(iso2, other.iso2)) return false;
      if (!Intrinsics.areEqual(iso3, other.iso3)) return false;
      if (!Intrinsics.areEqual(latitude, other.latitude)) return false;
      if (!Intrinsics.areEqual(longitude, other.longitude)) return false;
      if (!Intrinsics.areEqual(name, other.name)) return false;
      if (!Intrinsics.areEqual(region, other.region)) return false;
      if (!Intrinsics.areEqual(subRegion, other.subRegion)) return false;
      if (Float.compare(mapX, other.mapX) != 0) return false;
      if (Float.compare(mapY, other.mapY) != 0) return false;
      if (numOfCity != other.numOfCity) return false;
      if (recommended != other.recommended) return false;
      return true;
   }

}
