package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding the views of the layout bound by {@link BackBinding}.
 */
public abstract class BackBindingBase extends ViewDataBinding {

  public final LinearLayout layoutRoot;

  /**
   * Receives the root as layoutRoot; the subclass passes slot 0 of the view array.
   */
  public BackBindingBase(View _root, LinearLayout layoutRoot, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.layoutRoot = layoutRoot;
  }
}
