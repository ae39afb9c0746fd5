/*
 * Represents a country row in a list with its flag, id, name, city count and a type code, and
 * travels between components as a Parcelable. The type goes up to TypedItem and is also kept in a
 * local field, which getType returns. When parcelled, the type is written as a name string through
 * typeName and read back through typeValueOf, so those two must stay inverse to each other.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import common.PreferenceFloatKt;
import common.PreferenceIntKt;

import mappers.AutoConnectModeMapper;

public final class CountryItem extends TypedItem implements Parcelable {
    public static final Creator<CountryItem> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads flag, id, name, numOfCity and then the type name, in the same order
            // writeToParcel uses; the type string is turned back into its int code before
            // construction.
            return new CountryItem(parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readInt(), PreferenceFloatKt.typeValueOf(parcel.readString()));
        }

        @Override
        public final Object[] newArray(int i) {
            return new CountryItem[i];
        }
    };
    /**
     * flag is the only string not checked for null, and hashCode counts a null flag as 0.
     */
    public final String flag;
    public final long id;
    public final String name;
    public final int numOfCity;
    public final int type;

    public CountryItem(String str, long j, String str2, int i, int i2) {
        super(i2);
        Intrinsics.checkNotNullParameter(str2, "name");
        PreferenceIntKt.checkEnumParameter(i2, "type");
        this.flag = str;
        this.id = j;
        this.name = str2;
        this.numOfCity = i;
        this.type = i2;
    }

    public final String getFlag() {
        return this.flag;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryItem)) {
            return false;
        }
        CountryItem countryItem = (CountryItem) obj;
        if (!Intrinsics.areEqual(this.flag, countryItem.flag) || this.id != countryItem.id || !Intrinsics.areEqual(this.name, countryItem.name) || this.numOfCity != countryItem.numOfCity || this.type != countryItem.type) {
            return false;
        }
        return true;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        String str = this.flag;
        int i2 = (str == null ? 0 : str.hashCode()) * 31;
        long j = this.id;
        // The hash starts from flag (0 if null), folds id as the XOR of its high and low 32 bits,
        // then adds name and numOfCity; the type enters last through ordinalOf rather than as the
        // raw code.
        int i3 = (PreferenceIntKt.addHash(this.name, (i2 + ((int) ((j >>> 32) ^ j))) * 31, 31) + this.numOfCity) * 31;
        return AutoConnectModeMapper.ordinalOf(this.type) + i3;
    }

    public final String toString() {
        StringBuilder h = PreferenceIntKt.builder("CountryItem(flag=");
        h.append(this.flag);
        h.append(", id=");
        h.append(this.id);
        h.append(", name=");
        h.append(this.name);
        h.append(", numOfCity=");
        h.append(this.numOfCity);
        h.append(", type=");
        // Shows a readable type label instead of the int code.
        h.append(PreferenceFloatKt.typeToString(this.type));
        h.append(')');
        return h.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.flag);
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeInt(this.numOfCity);
        parcel.writeString(PreferenceFloatKt.typeName(this.type));
    }
}
