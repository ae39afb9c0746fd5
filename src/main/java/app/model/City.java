/*
 * Represents a city with its country, coordinates kept as strings and a mutable screen position
 * x/y, and can be passed between Android components as a Parcelable. CREATOR rebuilds a City by
 * reading the parcel in exactly the order writeToParcel writes it: two longs, five strings, then
 * two floats. Through the Dot interface the position is read and moved with getX/setX and
 * getY/setY, and same delegates the comparison to Dot.DotPositions.arePositionsEqual. equals and
 * hashCode cover every field, x and y included.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmenex.client.data.model.domain.Dot;

import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;

public final class City implements Dot, Parcelable {
    public static final Creator<City> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The argument order must match the constructor: countryId, cityId, latitude,
            // longitude, name, countryName, flag, x, y; reordering either this call or
            // writeToParcel shifts every field after the change.
            return new City(parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readFloat());
        }

        @Override
        public final Object[] newArray(int i) {
            return new City[i];
        }
    };
    public final String countryName;
    public final String flag;
    public final long countryId;
    public final long cityId;
    public final String latitude;
    public final String longitude;
    public final String name;
    /**
     * x and y are mutable and part of equals and hashCode, so moving a city changes its hash; a
     * city should not be moved while it is a key in a hashed collection.
     */
    public float x;
    public float y;

    public City(long j, long j2, String str, String str2, String str3, String str4, String str5, float f, float f2) {
        Intrinsics.checkNotNullParameter(str, "latitude");
        Intrinsics.checkNotNullParameter(str2, "longitude");
        Intrinsics.checkNotNullParameter(str3, "name");
        Intrinsics.checkNotNullParameter(str4, "countryName");
        Intrinsics.checkNotNullParameter(str5, "flag");
        this.countryId = j;
        this.cityId = j2;
        this.latitude = str;
        this.longitude = str2;
        this.name = str3;
        this.countryName = str4;
        this.flag = str5;
        this.x = f;
        this.y = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof City)) {
            return false;
        }
        City city = (City) obj;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which agrees with the floatToIntBits values used in hashCode.
        if (this.countryId != city.countryId || this.cityId != city.cityId || !Intrinsics.areEqual(this.latitude, city.latitude) || !Intrinsics.areEqual(this.longitude, city.longitude) || !Intrinsics.areEqual(this.name, city.name) || !Intrinsics.areEqual(this.countryName, city.countryName) || !Intrinsics.areEqual(this.flag, city.flag) || Float.compare(this.x, city.x) != 0 || Float.compare(this.y, city.y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final float getX() {
        return this.x;
    }

    @Override
    public final float getY() {
        return this.y;
    }

    @Override
    public final int hashCode() {
        long j = this.countryId;
        long j2 = this.cityId;
        // Each long is folded to an int by XOR of its high and low halves, the five strings are
        // added through addHash with multiplier 31, and x and y enter as their raw float bits.
        return Float.floatToIntBits(this.y) + ((Float.floatToIntBits(this.x) + PreferenceIntKt.addHash(this.flag, PreferenceIntKt.addHash(this.countryName, PreferenceIntKt.addHash(this.name, PreferenceIntKt.addHash(this.longitude, PreferenceIntKt.addHash(this.latitude, ((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31, 31), 31), 31), 31), 31)) * 31);
    }

    @Override
    public final boolean same(Dot dot) {
        // Compares through the Dot position helper rather than the full field equality of equals.
        return Dot.DotPositions.arePositionsEqual(this, dot);
    }

    @Override
    public final void setX(float f) {
        this.x = f;
    }

    @Override
    public final void setY(float f) {
        this.y = f;
    }

    public final String toString() {
        StringBuilder h = PreferenceIntKt.builder("City(countryId=");
        h.append(this.countryId);
        h.append(", cityId=");
        h.append(this.cityId);
        h.append(", latitude=");
        h.append(this.latitude);
        h.append(", longitude=");
        h.append(this.longitude);
        h.append(", name=");
        h.append(this.name);
        h.append(", countryName=");
        h.append(this.countryName);
        h.append(", flag=");
        h.append(this.flag);
        h.append(", x=");
        h.append(this.x);
        h.append(", y=");
        h.append(this.y);
        h.append(')');
        return h.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.countryId);
        parcel.writeLong(this.cityId);
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
        parcel.writeString(this.name);
        parcel.writeString(this.countryName);
        parcel.writeString(this.flag);
        parcel.writeFloat(this.x);
        parcel.writeFloat(this.y);
    }
}
