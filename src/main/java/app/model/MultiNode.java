/*
 * Immutable pair of an entry Country and an exit Country with value equality. Two instances are
 * equal when both countries match under their own equals, and hashCode combines the two country
 * hashes so that equal pairs hash alike.
 */
package app.model;

import com.zalmenex.client.data.model.domain.Country;

import kotlin.jvm.internal.Intrinsics;

public final class MultiNode {

    public final Country entryCountry;

    public final Country exitCountry;

    @Override
    public final String toString() {
        return "MultiNode(entryCountry=" + this.entryCountry + ", exitCountry=" + this.exitCountry + ')';
    }

    public MultiNode(Country entryCountry, Country exitCountry) {
        this.entryCountry = entryCountry;
        this.exitCountry = exitCountry;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiNode)) {
            return false;
        }
        MultiNode multiNode = (MultiNode) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise defers to equals.
        if (!Intrinsics.areEqual(this.entryCountry, multiNode.entryCountry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exitCountry, multiNode.exitCountry)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The entry hash is weighted by 31 before the exit hash is added, so swapping entry and
        // exit generally changes the result. Both countries are dereferenced here, so hashCode
        // needs them non-null.
        int result = this.entryCountry.hashCode() * 31;
        return this.exitCountry.hashCode() + result;
    }
}
