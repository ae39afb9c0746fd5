package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the layout bound by {@link NavHostBinding}.
 */
public abstract class NavHostBindingBase extends ViewDataBinding {

  public NavHostBindingBase(Object _bindingComponent, View _root) {
    // Zero local field slots, so this binding observes no fields.
    super(_bindingComponent, _root, 0);
  }
}
