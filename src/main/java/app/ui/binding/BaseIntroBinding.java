/*
 * Abstract binding that holds two image views and two text views, which a concrete subclass
 * supplies through this constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIntroBinding extends ViewDataBinding {

    /**
     * Passed to the superclass as its local field count, so no observable fields are tracked;
     * changing it changes how many field slots the binding reserves.
     */
    public static final int variantId = 0;

    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;

    public BaseIntroBinding(Object bindingComponent, View root, AppCompatImageView imageOne, AppCompatImageView imageTwo, AppCompatTextView textOne, AppCompatTextView textTwo) {
        super(bindingComponent, root, variantId);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }
}
