/*
 * Shows subscription plans as a single-choice list and reports taps back through two callbacks.
 * selectedPosition is the state shared between binding and click handling: onBindViewHolder styles
 * the selected row and reveals its free-trial area, a row click moves the selection and rebinds
 * the old and new rows, and getSelectedPlan maps the position back to a plan. PlanViewHolder.bind
 * fills each row's texts from the plan's price, billing cycle and saving.
 */
package ui.selectplan;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlanItemBaseBinding;
import androidx.databinding.DataBindingUtil;

import com.zalmenex.client.android.R;

import kotlin.jvm.functions.Function1;

import java.util.IllegalFormatConversionException;

import kotlin.Unit;

import app.model.SubscriptionPlan;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

public final class PlanAdapter extends BaseListAdapter<PlanItemBaseBinding, SubscriptionPlan, PlanAdapter.PlanViewHolder> {
    public final Function1<SubscriptionPlan, Unit> onPlanSelected;
    public final Function1<SubscriptionPlan, Unit> onFreeTrialClick;
    /**
     * Adapter index of the chosen row, or RecyclerView.NO_POSITION (-1) before any tap, in which
     * case getSelectedPlan returns null.
     */
    public int selectedPosition;

    @Override
    public final PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlanItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_subscription_plan, parent, false);
        return new PlanViewHolder(binding);
    }

    public final SubscriptionPlan getSelectedPlan() {
        int selected = this.selectedPosition;
        return selected >= 0 && selected < items.size() ? (SubscriptionPlan) items.get(this.selectedPosition) : null;
    }

    @Override
    public final void onBindViewHolder(PlanViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PlanItemBaseBinding binding = holder.binding;
        View layoutFreeTrial = binding.layoutFreeTrial;
        // The free-trial area appears only on the selected row and only when a free-trial callback
        // was supplied; a null onFreeTrialClick hides it on every row.
        layoutFreeTrial.setVisibility(onFreeTrialClick != null && selectedPosition == position ? View.VISIBLE : View.GONE);
        int background;
        if (selectedPosition == position) {
            background = R.drawable.background_plan_selected;
        } else {
            binding.textSave.setBackgroundResource(R.drawable.background_save_plan);
            background = R.drawable.background_plan;
        }
        binding.layoutRoot.setBackgroundResource(background);

        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time rather than captured at bind, because rows can
            // move after binding; a holder no longer bound to a position ignores the tap.
            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            int previous = selectedPosition;
            selectedPosition = holder.getBindingAdapterPosition();
            // Only a real change rebinds rows, so the old row loses its selected background and
            // the new one gains it; tapping the selected row again still reports the plan.
            if (selectedPosition != previous) {
                notifyItemChanged(previous);
                notifyItemChanged(selectedPosition);
            }
            onPlanSelected.invoke((SubscriptionPlan) items.get(holder.getBindingAdapterPosition()));
        });

        holder.binding.layoutFreeTrial.setOnClickListener(view -> {
            if (onFreeTrialClick != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                onFreeTrialClick.invoke((SubscriptionPlan) items.get(holder.getBindingAdapterPosition()));
            }
        });
    }

    // Not meant to be used; always throws.
    public PlanAdapter() {
        throw null;
    }

    public PlanAdapter(Function1 onPlanSelected, Function1 onFreeTrialClick) {
        this.onPlanSelected = (Function1<SubscriptionPlan, Unit>) onPlanSelected;
        this.onFreeTrialClick = (Function1<SubscriptionPlan, Unit>) onFreeTrialClick;
        selectedPosition = RecyclerView.NO_POSITION;
    }

    public final class PlanViewHolder extends BaseViewHolder<PlanItemBaseBinding, SubscriptionPlan> {
        @Override
        public final void bind(SubscriptionPlan item) {
            Resources resources = itemView.getContext().getResources();
            String priceBilledDesc;
            // billingCycle counts months: 1 uses the single-month text, while any other count uses
            // the multi-month text with price then count, and if that string's format rejects a
            // float in the first slot it is retried with the arguments swapped.
            if (item.billingCycle == 1) {
                priceBilledDesc = resources.getString(R.string.msg_billed_each_month, Float.valueOf(item.priceRegular));
            } else {
                try {
                    priceBilledDesc = resources.getString(R.string.msg_billed_each_months,
                            Float.valueOf(item.priceRegular), Integer.valueOf(item.billingCycle));
                } catch (IllegalFormatConversionException e) {
                    priceBilledDesc = resources.getString(R.string.msg_billed_each_months,
                            Integer.valueOf(item.billingCycle), Float.valueOf(item.priceRegular));
                }
            }

            PlanItemBaseBinding binding = this.binding;
            binding.textFreeTrial.setText(resources.getString(R.string.format_number_day_free));

            TextView textPlanTitle = binding.textPlanName;
            int billingCycle = item.billingCycle;
            // A cycle of 1 gives the monthly title, 6 the six-month title, and any other cycle,
            // such as 12 or 3, the yearly title.
            textPlanTitle.setText(resources.getString(billingCycle != 1
                    ? billingCycle != 6 ? R.string.title_yearly_plan : R.string.title_six_month_plan
                    : R.string.title_monthly_plan));

            binding.textDescriptionPlan.setText(priceBilledDesc);
            // The monthly price is the full price over the cycle, e.g. 60.0 for 6 months shows
            // 10.0.
            binding.textPricePerMonth.setText(resources.getString(R.string.format_price,
                    Float.valueOf(item.priceRegular / item.billingCycle)));

            // The saving badge is only shown for a known, non-zero saving.
            Float savePercent = item.savePercent;
            binding.textSave.setVisibility(savePercent != null && savePercent.floatValue() != 0.0F ? View.VISIBLE : View.GONE);

            Float percent = item.savePercent;
            // The percentage is truncated, not rounded, so 16.7 shows as 16; with no saving the
            // placeholder gets an empty string.
            String saveText = percent != null ? Integer.valueOf((int) percent.floatValue()).toString() : null;
            binding.textSave.setText(resources.getString(R.string.format_save, saveText == null ? "" : saveText));
            // Pending binding changes are applied at once so the row is complete before it is
            // drawn.
            binding.executePendingBindings();
        }

        public PlanViewHolder(PlanItemBaseBinding binding) {
            super(binding);
        }
    }
}
