/*
 * Holds the update dialog's button and its root ConstraintLayout as final fields that the
 * constructor sets once.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class UpdateDialogBindingBase extends ViewDataBinding {
  public final AppCompatButton updateButton;

  public final ConstraintLayout rootLayout;

  public UpdateDialogBindingBase(Object _bindingComponent, View _root,
      AppCompatButton updateButton, ConstraintLayout rootLayout) {
    // A local field count of 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.updateButton = updateButton;
    this.rootLayout = rootLayout;
  }
}
