package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding the views of the layout bound by {@link WelcomeBinding}.
 */
public abstract class WelcomeBindingBase extends ViewDataBinding {

  public final AppCompatButton buttonStarted;

  /**
   * Only the start button is kept; the layout's other views have no fields here.
   */
  public WelcomeBindingBase(Object _bindingComponent, View _root,
      AppCompatButton buttonStarted) {
    super(_bindingComponent, _root, 0);
    this.buttonStarted = buttonStarted;
  }
}
