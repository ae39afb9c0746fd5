/*
 * Server entry that can be drawn as a Dot on a map: it carries its country, location text, load
 * and identifiers, plus mutable map coordinates. Identity rests on serverId alone, because equals
 * and hashCode ignore every other field. Two entries with the same id but a different load or
 * position are therefore equal, while same defers to the shared Dot position check. The Dot
 * getters and setters read and write mapX and mapY, which the constructor fills from its x and y
 * arguments.
 */
package app.model;


import com.zalmenex.client.data.model.domain.Dot;

import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;

public final class StaticServer implements Dot {
    public final long countryId;
    /**
     * May be null: the constructor checks latitude, longitude, countryName, cityName, iso2 and
     * iso3, but not flag.
     */
    public final String flag;

    /**
     * Coordinates are kept as text, and the constructor rejects null without parsing them.
     */
    public final String latitude;

    public final String longitude;

    public final String countryName;

    public final String cityName;

    /**
     * Mutable so the load can be updated in place. It takes no part in equals or hashCode.
     */
    public float currentLoad;
    public final long serverId;

    /**
     * Map position, read and written through getX/setX and getY/setY. Equality ignores it, so
     * moving a server keeps it the same key in hash collections.
     */
    public float mapX;

    public float mapY;

    public final int serverNumber;

    public final String iso2;

    public final String iso3;

    @Override
    public final String toString() {
        StringBuilder builder = PreferenceIntKt.startBuilder("StaticServer(countryId=");
        builder.append(this.countryId);
        builder.append(", flag=");
        builder.append(this.flag);
        builder.append(", latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", countryName=");
        builder.append(this.countryName);
        builder.append(", cityName=");
        builder.append(this.cityName);
        builder.append(", currentLoad=");
        builder.append(this.currentLoad);
        builder.append(", serverId=");
        builder.append(this.serverId);
        // Printed under the Dot accessor names x and y rather than the field names.
        builder.append(", x=");
        builder.append(this.mapX);
        builder.append(", y=");
        builder.append(this.mapY);
        builder.append(", serverNumber=");
        builder.append(this.serverNumber);
        builder.append(", iso2=");
        builder.append(this.iso2);
        builder.append(", iso3=");
        return builder.append(this.iso3).append(')').toString();
    }

    public StaticServer(long countryId, String flag, String latitude, String longitude, String countryName, String cityName, float currentLoad, long serverId, float x, float y, int serverNumber, String iso2, String iso3) {
        Intrinsics.checkNotNull(latitude, "latitude");
        Intrinsics.checkNotNull(longitude, "longitude");
        Intrinsics.checkNotNull(countryName, "countryName");
        Intrinsics.checkNotNull(cityName, "cityName");
        Intrinsics.checkNotNull(iso2, "iso2");
        Intrinsics.checkNotNull(iso3, "iso3");
        this.countryId = countryId;
        this.flag = flag;
        this.latitude = latitude;
        this.longitude = longitude;
        this.countryName = countryName;
        this.cityName = cityName;
        this.currentLoad = currentLoad;
        this.serverId = serverId;
        this.mapX = x;
        this.mapY = y;
        this.serverNumber = serverNumber;
        this.iso2 = iso2;
        this.iso3 = iso3;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal whenever the server ids match, whatever the other fields hold.
        if (other instanceof StaticServer) {
            if (this.serverId == ((StaticServer) other).serverId) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final float getX() {
        return this.mapX;
    }

    @Override
    public final float getY() {
        return this.mapY;
    }

    @Override
    public final int hashCode() {
        long serverId = this.serverId;
        // Folds the 64-bit id into 32 bits by XOR of its halves, consistent with equals comparing
        // only serverId.
        return (int) (serverId ^ (serverId >>> 32));
    }

    @Override
    public final boolean same(Dot other) {
        // Position comparison is left to the Dot helper, while equals compares ids.
        return Dot.DotPositions.arePositionsEqual(this, other);
    }

    @Override
    public final void setX(float x) {
        this.mapX = x;
    }

    @Override
    public final void setY(float y) {
        this.mapY = y;
    }
}
