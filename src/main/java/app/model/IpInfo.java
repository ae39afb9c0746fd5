/*
 * Snapshot of public IP details: address, city, country code and name, provider, and a lastChange
 * long. Every field may be absent except the primitive lastChange, and equals, hashCode and
 * toString span all six.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;

public final class IpInfo {
    public final String city;
    public final String countryCode;
    public final String countryName;
    public final String ip;
    public final String isp;
    public final long lastChange;

    /**
     * No null checks are made; any string may be null, and toString prints it as null.
     */
    public IpInfo(String str, String str2, String str3, String str4, String str5, long j) {
        this.ip = str;
        this.city = str2;
        this.countryCode = str3;
        this.countryName = str4;
        this.isp = str5;
        this.lastChange = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IpInfo)) {
            return false;
        }
        IpInfo ipInfo = (IpInfo) obj;
        if (!Intrinsics.areEqual(this.ip, ipInfo.ip) || !Intrinsics.areEqual(this.city, ipInfo.city) || !Intrinsics.areEqual(this.countryCode, ipInfo.countryCode) || !Intrinsics.areEqual(this.countryName, ipInfo.countryName) || !Intrinsics.areEqual(this.isp, ipInfo.isp) || this.lastChange != ipInfo.lastChange) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.ip;
        // Each nullable string adds 0 when null before the running total is multiplied by 31; for
        // example, all strings null with lastChange=0 gives a hash of 0.
        int i2 = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.city;
        int i3 = (i2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.countryCode;
        int i4 = (i3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.countryName;
        int i5 = (i4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.isp;
        int i6 = (i5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        long j = this.lastChange;
        // The long folds to an int by XOR of its high and low halves, the same way Long.hashCode
        // does.
        return i6 + ((int) (j ^ (j >>> 32)));
    }

    public final String toString() {
        StringBuilder h = PreferenceIntKt.builder("IpInfo(ip=");
        h.append(this.ip);
        h.append(", city=");
        h.append(this.city);
        h.append(", countryCode=");
        h.append(this.countryCode);
        h.append(", countryName=");
        h.append(this.countryName);
        h.append(", isp=");
        h.append(this.isp);
        h.append(", lastChange=");
        h.append(this.lastChange);
        h.append(')');
        return h.toString();
    }
}
