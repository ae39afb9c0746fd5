/*
 * Holds one registered device of the account: hardware description, user location and addresses,
 * and an active flag. Identity rests only on id, since equals and hashCode ignore every other
 * field. Two snapshots of the same device with different IPs or active state therefore compare
 * equal and collapse into one entry in a set.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;

public final class Device {
    public final String deviceHardware;
    public final String deviceManufacture;
    public final String deviceModel;
    public final String id;
    public final boolean isActive;
    public final String serverIp;
    public final String userCity;
    public final String userCountryName;
    public final String userIp;

    public Device(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, boolean z) {
        // id is the only required field; all the other strings may be null.
        Intrinsics.checkNotNullParameter(str, "id");
        this.id = str;
        this.deviceModel = str2;
        this.deviceHardware = str3;
        this.deviceManufacture = str4;
        this.userCountryName = str5;
        this.userCity = str6;
        this.userIp = str7;
        this.serverIp = str8;
        this.isActive = z;
    }

    public final boolean equals(Object obj) {
        // A null or non-Device argument returns false; there is no identity shortcut, but
        // comparing ids gives the same result for the same object.
        if (!(obj instanceof Device) || !Intrinsics.areEqual(((Device) obj).id, this.id)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.id.hashCode();
    }

    public final String toString() {
        StringBuilder h = PreferenceIntKt.builder("Device(id=");
        h.append(this.id);
        h.append(", deviceModel=");
        h.append(this.deviceModel);
        h.append(", deviceHardware=");
        h.append(this.deviceHardware);
        h.append(", deviceManufacture=");
        h.append(this.deviceManufacture);
        h.append(", userCountryName=");
        h.append(this.userCountryName);
        h.append(", userCity=");
        h.append(this.userCity);
        h.append(", userIp=");
        h.append(this.userIp);
        h.append(", serverIp=");
        h.append(this.serverIp);
        h.append(", isActive=");
        h.append(this.isActive);
        h.append(')');
        return h.toString();
    }
}
