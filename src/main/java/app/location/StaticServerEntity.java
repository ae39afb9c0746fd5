package app.location;

import kotlin.jvm.internal.Intrinsics;

public final class StaticServerEntity {
   public final long serverId;
   public final long countryId;
   public final String flag;
   public final String latitude;
   public final String longitude;
   public final String cityName;
   public float currentLoad;
   public final String countryName;
   public final float mapX;
   public final float mapY;
   public final int serverNumber;
   public final String iso2;
   public final String iso3;
   public final int position;

   public StaticServerEntity() {
      this(0L, 0L, "", "", "", "", 0.0F, "", 0.0F, 0.0F, 0, "", "", 0);
   }

   @Override
   public final int hashCode() {
      long val = serverId;
      int result = (int) (val ^ val >>> 32);
      result = result * 31;
      result += (int) (countryId ^ countryId >>> 32);
      result = result * 31;
      result += (flag == null ? 0 : flag.hashCode());
      result = result * 31;
      result += latitude.hashCode();
      result = result * 31;
      result += longitude.hashCode();
      result = result * 31;
      result += cityName.hashCode();
      result = result * 31;
      result += Float.floatToIntBits(currentLoad);
      result = result * 31;
      result += countryName.hashCode();
      result = result * 31;
      result += Float.floatToIntBits(mapX);
      result = result * 31;
      result += Float.floatToIntBits(mapY);
      result = result * 31;
      result += serverNumber;
      result = result * 31;
      result += iso2.hashCode();
      result = result * 31;
      result += iso3.hashCode();
      result = result * 31;
      result += position;
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();

      builder.append("StaticServerEntity(serverId=");
      builder.append(serverId);
      builder.append(", countryId=");
      builder.append(countryId);
      builder.append(", flag=");
      builder.append(flag);
      builder.append(", latitude=");
      builder.append(latitude);
      builder.append(", longitude=");
      builder.append(longitude);
      builder.append(", cityName=");
      builder.append(cityName);
      builder.append(", currentLoad=");
      builder.append(currentLoad);
      builder.append(", countryName=");
      builder.append(countryName);
      builder.append(", x=");
      builder.append(mapX);
      builder.append(", y=");
      builder.append(mapY);
      builder.append(", serverNumber=");
      builder.append(serverNumber);
      builder.append(", iso2=");
      builder.append(iso2);
      builder.append(", iso3=");
      builder.append(iso3);
      builder.append(", position=");
      builder.append(position);
      builder.append(')');
      return builder.toString();
   }

   public StaticServerEntity(final long serverId,
                             final long countryId,
                             final String flag,
                             final String latitude,
                             final String longitude,
                             final String cityName,
                             final float currentLoad,
                             final String countryName,
                             final float mapX,
                             final float mapY,
                             final int serverNumber,
                             final String iso2,
                             final String iso3,
                             final int position
   ) {
      Intrinsics.checkNotNullParameter(latitude, "latitude");
      Intrinsics.checkNotNullParameter(longitude, "longitude");
      Intrinsics.checkNotNullParameter(cityName, "cityName");
      Intrinsics.checkNotNullParameter(countryName, "countryName");
      Intrinsics.checkNotNullParameter(iso2, "iso2");
      Intrinsics.checkNotNullParameter(iso3, "iso3");

      this.serverId = serverId;
      this.countryId = countryId;
      this.flag = flag;
      this.latitude = latitude;
      this.longitude = longitude;
      this.cityName = cityName;
      this.currentLoad = currentLoad;
      this.countryName = countryName;
      this.mapX = mapX;
      this.mapY = mapY;
      this.serverNumber = serverNumber;
      this.iso2 = iso2;
      this.iso3 = iso3;
      this.position = position;

   }

   @Override
   public final boolean equals(final Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof StaticServerEntity)) return false;
      StaticServerEntity other = (StaticServerEntity) obj;

      if (serverId != other.serverId) return false;
      if (countryId != other.countryId) return false;
      if (!Intrinsics.areEqual(flag, other.flag)) return false;
      if (!Intrinsics.areEqual(latitude, other.latitude)) return false;
      if (!Intrinsics.areEqual(longitude, other.longitude)) return false;
      if (!Intrinsics.areEqual(cityName, other.cityName)) return false;
      if (Float.compare(currentLoad, other.currentLoad) != 0) return false;
      if (!Intrinsics.areEqual(countryName, other.countryName)) return false;
      if (Float.compare(mapX, other.mapX) != 0) return false;
      if (Float.compare(mapY, other.mapY) != 0) return false;
      if (serverNumber != other.serverNumber) return false;
      if (!Intrinsics.areEqual(iso2, other.iso2)) return false;
      if (!Intrinsics.areEqual(iso3, other.iso3)) return false;
      if (position != other.position) return false;
      return true;
   }

}
