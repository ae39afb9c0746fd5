/*
 * Holds six text views of one layout as public final fields (status, subtitle, detail, caption,
 * primary and secondary), each set once in the constructor. ViewDataBinding receives the binding
 * component and root with zero observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a layout's text views.
 */
public abstract class TextBindingBase extends ViewDataBinding {

  /**
   * The only plain TextView here; the other five are AppCompatTextView.
   */
  public final TextView textStatus;

  public final AppCompatTextView textSubtitle;

  public final AppCompatTextView textDetail;

  public final AppCompatTextView textCaption;

  public final AppCompatTextView textPrimary;

  public final AppCompatTextView textSecondary;

  public TextBindingBase(Object _bindingComponent, View _root, TextView textStatus,
      AppCompatTextView textSubtitle, AppCompatTextView textDetail, AppCompatTextView textCaption,
      AppCompatTextView textPrimary, AppCompatTextView textSecondary) {
    super(_bindingComponent, _root, 0);
    this.textStatus = textStatus;
    this.textSubtitle = textSubtitle;
    this.textDetail = textDetail;
    this.textCaption = textCaption;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }
}
