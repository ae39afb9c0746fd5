package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout without views referenced from code.
 */
public abstract class EmptyBindingBase extends ViewDataBinding {

  public EmptyBindingBase(Object _bindingComponent, View _root) {
    // With zero local field slots, subclasses cannot register observed fields.
    super(_bindingComponent, _root, 0);
  }
}
