/*
 * Immutable record of one payment entry: its identifiers, product and status text, timestamps,
 * charged amount and currency. The constructor requires id and typePurchased and accepts null for
 * every other field. equals compares all nine fields in declaration order with null-safe equality.
 * hashCode folds the same nine fields with a multiplier of 31 so that equal records hash alike,
 * and toString lists the fields as name=value pairs.
 */
package app.model;


import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;

public final class PaymentHistory {

    /**
     * Required identifier. The constructor rejects null, and hashCode dereferences it directly.
     */
    public final String id;

    public final String typePurchased;

    public final String productName;

    public final String status;

    public final String orderId;

    /**
     * Nullable boxed timestamps. A null contributes 0 to the hash and equals only another null.
     */
    public final Long paymentDate;

    public final Long createdAt;

    /**
     * Compared through Float.equals inside areEqual, so 0.0f and -0.0f count as different charges
     * while two NaN values count as equal.
     */
    public final Float totalCharge;

    public final String currency;

    @Override
    public final int hashCode() {
        // The id hash times 31 is the seed and is passed with typePurchased to mixHash. Each later
        // step adds one field's hash (0 for null) and multiplies by 31, so the field order fixes
        // the result.
        int withType = PreferenceIntKt.mixHash(this.typePurchased, this.id.hashCode() * 31, 31);
        String productName = this.productName;
        int withProductName = (withType + (productName == null ? 0 : productName.hashCode())) * 31;
        String status = this.status;
        int withStatus = (withProductName + (status == null ? 0 : status.hashCode())) * 31;
        String orderId = this.orderId;
        int withOrderId = (withStatus + (orderId == null ? 0 : orderId.hashCode())) * 31;
        Long paymentDate = this.paymentDate;
        int withPaymentDate = (withOrderId + (paymentDate == null ? 0 : paymentDate.hashCode())) * 31;
        Long createdAt = this.createdAt;
        int withCreatedAt = (withPaymentDate + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        Float totalCharge = this.totalCharge;
        int withTotalCharge = (withCreatedAt + (totalCharge == null ? 0 : totalCharge.hashCode())) * 31;
        String currency = this.currency;
        // The last field is added without a final multiply by 31, and a null currency adds 0.
        return withTotalCharge + (currency != null ? currency.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields are appended in declaration order, and StringBuilder prints a null field as the
        // text null.
        StringBuilder builder = PreferenceIntKt.startBuilder("PaymentHistory(id=");
        builder.append(this.id);
        builder.append(", typePurchased=");
        builder.append(this.typePurchased);
        builder.append(", productName=");
        builder.append(this.productName);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", orderId=");
        builder.append(this.orderId);
        builder.append(", paymentDate=");
        builder.append(this.paymentDate);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", totalCharge=");
        builder.append(this.totalCharge);
        builder.append(", currency=");
        return builder.append(this.currency).append(')').toString();
    }

    public PaymentHistory(String id, String typePurchased, String productName, String status, String orderId, Long paymentDate, Long createdAt, Float totalCharge, String currency) {
        // Only id and typePurchased are checked, and a null in either throws before any field is
        // assigned.
        Intrinsics.checkNotNull(id, "id");
        Intrinsics.checkNotNull(typePurchased, "typePurchased");
        this.id = id;
        this.typePurchased = typePurchased;
        this.productName = productName;
        this.status = status;
        this.orderId = orderId;
        this.paymentDate = paymentDate;
        this.createdAt = createdAt;
        this.totalCharge = totalCharge;
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentHistory)) {
            return false;
        }
        PaymentHistory paymentHistory = (PaymentHistory) other;
        // Fields are compared in declaration order, and the first mismatch returns false at once.
        if (!Intrinsics.areEqual(this.id, paymentHistory.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typePurchased, paymentHistory.typePurchased)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productName, paymentHistory.productName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, paymentHistory.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderId, paymentHistory.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentDate, paymentHistory.paymentDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, paymentHistory.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalCharge, paymentHistory.totalCharge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, paymentHistory.currency)) {
            return false;
        }
        return true;
    }
}
