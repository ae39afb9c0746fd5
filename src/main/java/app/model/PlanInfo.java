/*
 * Mutable pair of a save percentage and a monthly price with value equality. Both constructors
 * start from zero, and callers set the public fields afterwards.
 */
package app.model;

import common.PreferenceIntKt;

public final class PlanInfo {
    public int savePercent;
    public float pricePerMonth;

    public PlanInfo() {
        // Delegates to the int constructor, which ignores its argument, so the result is the same
        // zeroed plan.
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanInfo)) {
            return false;
        }
        PlanInfo planInfo = (PlanInfo) obj;
        if (this.savePercent != planInfo.savePercent) {
            return false;
        }
        // Float.compare is used rather than ==, so NaN prices equal each other and 0.0f differs
        // from -0.0f. This keeps equals consistent with the floatToIntBits hash below.
        if (Float.compare(this.pricePerMonth, planInfo.pricePerMonth) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.savePercent * 31;
        // Because both fields are mutable, changing either one after the object is stored in a
        // hash-based collection changes its hash.
        return Float.floatToIntBits(this.pricePerMonth) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = PreferenceIntKt.startBuilder("PlanInfo(savePercent=");
        builder.append(this.savePercent);
        builder.append(", pricePerMonth=");
        builder.append(this.pricePerMonth);
        builder.append(')');
        return builder.toString();
    }

    // The argument is ignored; both fields always start at zero.
    public PlanInfo(int mask) {
        this.savePercent = 0;
        this.pricePerMonth = 0.0f;
    }
}
