/*
 * Keeps the trial screen's back button, two action buttons, LoadingLayout and two text views as
 * public final fields, each set once in the constructor. The constructor first passes the binding
 * component and root to ViewDataBinding with zero observed fields, then assigns the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.ui.views.LoadingLayout;

/**
 * Base binding holding the views of the layout bound by {@link TrialBinding}.
 */
public abstract class TrialBindingBase extends ViewDataBinding {

  public final MaterialButton buttonBack;

  public final AppCompatButton buttonSeeAllPlan;

  public final AppCompatButton buttonStartTrial;

  public final LoadingLayout loadingLayout;

  public final TextView textBilledEvery;

  public final TextView textTrialEnd;

  public TrialBindingBase(Object _bindingComponent, View _root, MaterialButton buttonBack,
      AppCompatButton buttonSeeAllPlan, AppCompatButton buttonStartTrial,
      LoadingLayout loadingLayout, TextView textBilledEvery, TextView textTrialEnd) {
    super(_bindingComponent, _root, 0);
    this.buttonBack = buttonBack;
    this.buttonSeeAllPlan = buttonSeeAllPlan;
    this.buttonStartTrial = buttonStartTrial;
    this.loadingLayout = loadingLayout;
    this.textBilledEvery = textBilledEvery;
    this.textTrialEnd = textTrialEnd;
  }
}
