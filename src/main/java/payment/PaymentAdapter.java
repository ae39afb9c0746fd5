/*
 * Shows payment history entries in a RecyclerView, one item_payment row per PaymentHistory.
 * onCreateViewHolder inflates the row through data binding and wraps it in a PaymentViewHolder.
 * bind then fills the row with the product name and a status line made of a success or failed
 * label, a dash and a formatted time. The list handling itself comes from BaseListAdapter.
 */
package payment;

import android.view.LayoutInflater;

import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.model.PaymentHistory;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import app.ui.binding.SubscriptionBindingBase;

import com.zalmenex.client.android.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.CoroutineUtils;

public final class PaymentAdapter extends BaseListAdapter<SubscriptionBindingBase, PaymentHistory, PaymentAdapter.PaymentViewHolder> {

    public final class PaymentViewHolder extends BaseViewHolder<SubscriptionBindingBase, PaymentHistory> {
        public final SubscriptionBindingBase binding2;

        public PaymentViewHolder(SubscriptionBindingBase subscriptionBindingBase) {
            super(subscriptionBindingBase);
            this.binding2 = subscriptionBindingBase;
        }

        @Override
        public final void bind(PaymentHistory paymentHistory) {
            Intrinsics.checkNotNullParameter(paymentHistory, "item");
            SubscriptionBindingBase subscriptionBindingBase = this.binding2;
            subscriptionBindingBase.nameText.setText(paymentHistory.productName);
            // Only the exact status "complete" counts as success; any other value, null included,
            // shows the failed label.
            String string = this.itemView.getContext().getString(Intrinsics.areEqual(paymentHistory.status, "complete") ? R.string.success : R.string.failed);
            Intrinsics.checkNotNullExpressionValue(string, "itemView.context.getStri\u2026ess else R.string.failed)");
            Long paymentDate = paymentHistory.paymentDate;
            String str = null;
            // Prefer the payment date; fall back to the creation date when it is missing or zero
            if (paymentDate != null && paymentDate.longValue() != 0L) {
                Long date = paymentHistory.paymentDate;
                if (date != null) {
                    // In this pattern the time of day comes before the date.
                    str = CoroutineUtils.formatDate(date, "HH:mm yyyy-MM-dd");
                }
                if (str == null) {
                    str = "";
                }
            } else {
                // Used when paymentDate is null or 0; if createdAt is also null the date part is
                // empty, so the line ends with " - " and nothing after it.
                Long createdAt = paymentHistory.createdAt;
                if (createdAt != null) {
                    str = CoroutineUtils.formatDate(createdAt, "HH:mm yyyy-MM-dd");
                }
                if (str == null) {
                    str = "";
                }
            }
            subscriptionBindingBase.statusText.setText(string + " - " + str);
        }
    }

    @Override 
    public final PaymentViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are resolved against it.
        SubscriptionBindingBase subscriptionBindingBase = (SubscriptionBindingBase) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.item_payment, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(subscriptionBindingBase, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new PaymentViewHolder(subscriptionBindingBase);
    }
}
