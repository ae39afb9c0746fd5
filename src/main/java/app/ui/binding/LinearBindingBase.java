/*
 * Exposes a LinearLayout root and its title text view as public final fields, each set once from
 * the constructor's arguments, and passes the binding component and root to ViewDataBinding with
 * no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a linear root layout and its title text.
 */
public abstract class LinearBindingBase extends ViewDataBinding {

  public final LinearLayout layoutRoot;

  public final AppCompatTextView textTitle;

  public LinearBindingBase(View _root, LinearLayout layoutRoot, AppCompatTextView textTitle,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.layoutRoot = layoutRoot;
    this.textTitle = textTitle;
  }
}
