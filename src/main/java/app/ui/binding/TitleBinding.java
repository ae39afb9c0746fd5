/*
 * Holds the single text view a subclass resolves from its layout, set once in the constructor; the
 * zero passed up declares no observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0;

  public final AppCompatTextView textTitle;

  public TitleBinding(Object _bindingComponent, View _root,
      AppCompatTextView textTitle) {
    super(_bindingComponent, _root, 0);
    this.textTitle = textTitle;
  }
}
