/*
 * Holds the typed views of a plan item: the root, the name, description, price and savings texts,
 * and a free trial box with its label. A subclass fills them once in its constructor, and because
 * every field is final they keep pointing at the same views for the binding's lifetime.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlanItemBaseBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutFreeTrial;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textDescriptionPlan;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFreeTrial;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textPlanName;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textPricePerMonth;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSave;

    /**
     * Parameters run in alphabetical field order. A subclass must pass its mapped slots in that
     * order, not in the order of its id table.
     */
    public PlanItemBaseBinding(Object _bindingComponent, View _root
        , android.widget.RelativeLayout layoutFreeTrial
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , androidx.appcompat.widget.AppCompatTextView textDescriptionPlan
        , androidx.appcompat.widget.AppCompatTextView textFreeTrial
        , androidx.appcompat.widget.AppCompatTextView textPlanName
        , androidx.appcompat.widget.AppCompatTextView textPricePerMonth
        , androidx.appcompat.widget.AppCompatTextView textSave
    ) {
        // Zero local field observers means nothing here is watched, so no field change can trigger
        // a rebind on its own.
        super(_bindingComponent, _root, 0);
        this.layoutFreeTrial = layoutFreeTrial;
        this.layoutRoot = layoutRoot;
        this.textDescriptionPlan = textDescriptionPlan;
        this.textFreeTrial = textFreeTrial;
        this.textPlanName = textPlanName;
        this.textPricePerMonth = textPricePerMonth;
        this.textSave = textSave;
    }

    public static final int sDefaultValue = 0;

}
