/*
 * Describes the current connection target: the exit city and country, and, when isHop is set, a
 * second hop city and country. It is a plain value holder whose equals, hashCode and toString span
 * all five fields.
 */
package app.model;

import com.zalmenex.client.data.model.domain.Country;

import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;

public final class ConnectedInfo {
    public final City city;
    public final Country country;
    public final City hopCity;
    public final Country hopCountry;
    public final boolean isHop;

    /**
     * hashCode calls city and country directly, so both must be non-null before hashing; the hop
     * fields may be null and hash as 0.
     */
    public ConnectedInfo(City city, Country country, boolean z, City city2, Country country2) {
        this.city = city;
        this.country = country;
        this.isHop = z;
        this.hopCity = city2;
        this.hopCountry = country2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectedInfo)) {
            return false;
        }
        ConnectedInfo connectedInfo = (ConnectedInfo) obj;
        if (!Intrinsics.areEqual(this.city, connectedInfo.city) || !Intrinsics.areEqual(this.country, connectedInfo.country) || this.isHop != connectedInfo.isHop || !Intrinsics.areEqual(this.hopCity, connectedInfo.hopCity) || !Intrinsics.areEqual(this.hopCountry, connectedInfo.hopCountry)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields join in declaration order with multiplier 31; isHop adds 1 or 0, and each absent
        // hop field adds 0.
        int hashCode = this.city.hashCode() * 31;
        int hashCode2 = (this.country.hashCode() + hashCode) * 31;
        int hop = this.isHop ? 1 : 0;
        int withHop = (hashCode2 + hop) * 31;
        City city = this.hopCity;
        int withHopCity = (withHop + (city == null ? 0 : city.hashCode())) * 31;
        Country country = this.hopCountry;
        // A missing hopCountry adds 0 to the last step, so a non-hop connection with both hop
        // fields null hashes from city, country and isHop alone.
        return withHopCity + (country != null ? country.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder h = PreferenceIntKt.builder("ConnectedInfo(city=");
        h.append(this.city);
        h.append(", country=");
        h.append(this.country);
        h.append(", isHop=");
        h.append(this.isHop);
        h.append(", hopCity=");
        h.append(this.hopCity);
        h.append(", hopCountry=");
        h.append(this.hopCountry);
        h.append(')');
        return h.toString();
    }
}
