/*
 * Holds the subscription item's name and status texts as final fields that the constructor sets
 * once, with no observable local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionBindingBase extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  public final AppCompatTextView nameText;

  public final AppCompatTextView statusText;

  public SubscriptionBindingBase(Object _bindingComponent, View _root,
      AppCompatTextView nameText, AppCompatTextView statusText) {
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.statusText = statusText;
  }
}
