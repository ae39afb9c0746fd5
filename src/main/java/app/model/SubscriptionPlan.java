/*
 * Subscription plan offered for purchase, carrying its id, product descriptors, regular price,
 * billing cycle and optional save percentage, and transferable through an Android Parcel. Equality
 * and hash rest on id alone. writeToParcel writes the fields in a fixed order, and
 * SubscriptionPlanCreator reads them back in that same order, so the two must change together: any
 * reorder shifts every later value. The optional save percentage travels as a flag int, followed
 * by the float only when a value is present.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;

public final class SubscriptionPlan implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild plans from a Parcel.
     */
    public static final Creator<SubscriptionPlan> CREATOR = new SubscriptionPlanCreator();

    public final String id;

    public final String productType;

    public final String productCode;

    public final String productName;

    public final String shortDescription;

    public final String longDescription;
    public final float priceRegular;
    public final int billingCycle;

    /**
     * Null means there is no save percentage, and the 0/1 flag carries that null through a parcel
     * round trip.
     */
    public final Float savePercent;

    @Override
    public final String toString() {
        StringBuilder builder = PreferenceIntKt.startBuilder("SubscriptionPlan(id=");
        builder.append(this.id);
        builder.append(", productType=");
        builder.append(this.productType);
        builder.append(", productCode=");
        builder.append(this.productCode);
        builder.append(", productName=");
        builder.append(this.productName);
        builder.append(", shortDescription=");
        builder.append(this.shortDescription);
        builder.append(", longDescription=");
        builder.append(this.longDescription);
        builder.append(", priceRegular=");
        builder.append(this.priceRegular);
        builder.append(", billingCycle=");
        builder.append(this.billingCycle);
        builder.append(", savePercent=");
        builder.append(this.savePercent);
        builder.append(')');
        return builder.toString();
    }

    public SubscriptionPlan(String id, String productType, String productCode, String productName, String shortDescription, String longDescription, float priceRegular, int billingCycle, Float savePercent) {
        // Only the first four strings are required; both descriptions may be null.
        Intrinsics.checkNotNull(id, "id");
        Intrinsics.checkNotNull(productType, "productType");
        Intrinsics.checkNotNull(productCode, "productCode");
        Intrinsics.checkNotNull(productName, "productName");
        this.id = id;
        this.productType = productType;
        this.productCode = productCode;
        this.productName = productName;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.priceRegular = priceRegular;
        this.billingCycle = billingCycle;
        this.savePercent = savePercent;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SubscriptionPlan) {
            // Two plans with the same id are equal even if their prices or text differ.
            return Intrinsics.areEqual(((SubscriptionPlan) obj).id, this.id);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNull(out, "out");
        // The write order must match the read order in createFromParcel: six strings, the float
        // price, the int cycle, then the flagged save percentage.
        out.writeString(this.id);
        out.writeString(this.productType);
        out.writeString(this.productCode);
        out.writeString(this.productName);
        out.writeString(this.shortDescription);
        out.writeString(this.longDescription);
        out.writeFloat(this.priceRegular);
        out.writeInt(this.billingCycle);
        // A leading 0/1 marks whether the optional save percent follows.
        Float savePercent = this.savePercent;
        if (savePercent == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(savePercent.floatValue());
        }
    }

    public static final class SubscriptionPlanCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNull(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads consume the parcel in the order
            // writeToParcel wrote it. A flag of 0 yields null without reading a float, and any
            // other flag reads one float. For example, a written 1 followed by 15.0f gives a
            // savePercent of 15.0.
            return new SubscriptionPlan(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readInt(), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()));
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a typed array of nulls for the Parcelable framework to fill.
            return new SubscriptionPlan[size];
        }
    }
}
