package app.location;

import kotlin.jvm.internal.Intrinsics;

public final class CityEntity {
   public final long id;
   public final long countryId;
   public final String latitude;
   public final String longitude;
   public final String name;
   public final float mapX;
   public final float mapY;

   public CityEntity() {
      this(0L, 0L, "", "", "", 0.0F, 0.0F);
   }

   @Override
   public final int hashCode() {
      long val = id;
      int result = (int) (val ^ val >>> 32);
      result = result * 31;
      val = countryId;
      result += (int) (val ^ val >>> 32);
      result = result * 31;
      result += latitude.hashCode();
      result *= 31;
      result += longitude.hashCode();
      result *= 31;
      result += name.hashCode();
      result *= 31;
      result += Float.floatToIntBits(mapX);
      result *= 31;
      result += Float.floatToIntBits(mapY);
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();

      builder.append("CityEntity(id=");
      builder.append(id);
      builder.append(", countryId=");
      builder.append(countryId);
      builder.append(", latitude=");
      builder.append(latitude);
      builder.append(", longitude=");
      builder.append(longitude);
      builder.append(", name=");
      builder.append(name);
      builder.append(", x=");
      builder.append(mapX);
      builder.append(", y=");
      builder.append(mapY);
      builder.append(')');
      return builder.toString();
   }

   public CityEntity(final long id,
                     final long countryId,
                     final String latitude,
                     final String longitude,
                     final String name,
                     final float mapX,
                    final float mapY
   ) {
      Intrinsics.checkNotNullParameter(latitude, "latitude");
      Intrinsics.checkNotNullParameter(longitude, "longitude");
      Intrinsics.checkNotNullParameter(name, "name");

      this.id = id;
      this.countryId = countryId;
      this.latitude = latitude;
      this.longitude = longitude;
      this.name = name;
      this.mapX = mapX;
      this.mapY = mapY;

   }

   @Override
   public final boolean equals(final Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof CityEntity)) return false;
      CityEntity other = (CityEntity) obj;

      if (id != other.id) return false;
      if (countryId != other.countryId) return false;
      if (!Intrinsics.areEqual(latitude, other.latitude)) return false;
      if (!Intrinsics.areEqual(longitude, other.longitude)) return false;
      if (!Intrinsics.areEqual(name, other.name)) return false;
      if (Float.compare(mapX, other.mapX) != 0) return false;
      if (Float.compare(mapY, other.mapY) != 0) return false;
      return true;
   }
}
