/*
 * Holds the plan screen's back and close buttons, its continue-subscription text, LoadingLayout,
 * plan RecyclerView and frequency text as public final fields. They are assigned once in the
 * constructor, after ViewDataBinding receives the binding component and root with zero observed
 * fields, and they never change afterwards.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.ui.views.LoadingLayout;

/**
 * Base binding holding the views of the layout bound by {@link PlanBinding}.
 */
public abstract class PlanBindingBase extends ViewDataBinding {

  public final MaterialButton buttonBack;

  public final MaterialButton buttonClose;

  /**
   * Typed as a text view even though the name says button; it comes from
   * R.id.button_continue_subscription.
   */
  public final AppCompatTextView buttonContinueSubscription;

  public final LoadingLayout loadingLayout;

  public final RecyclerView recyclerPlan;

  public final AppCompatTextView textFrequencyPlan;

  public PlanBindingBase(Object _bindingComponent, View _root, MaterialButton buttonBack,
      MaterialButton buttonClose, AppCompatTextView buttonContinueSubscription,
      LoadingLayout loadingLayout, RecyclerView recyclerPlan,
      AppCompatTextView textFrequencyPlan) {
    super(_bindingComponent, _root, 0);
    this.buttonBack = buttonBack;
    this.buttonClose = buttonClose;
    this.buttonContinueSubscription = buttonContinueSubscription;
    this.loadingLayout = loadingLayout;
    this.recyclerPlan = recyclerPlan;
    this.textFrequencyPlan = textFrequencyPlan;
  }
}
