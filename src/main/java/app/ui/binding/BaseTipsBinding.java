/*
 * Abstract binding that holds the image, description and number views of one tips item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTipsBinding extends ViewDataBinding {

    /**
     * Passed to the superclass as its local field count, so this binding tracks no observable
     * fields.
     */
    public static final int variantId = 0;

    public final ImageView imageTips;
    public final TextView textDescription;
    public final TextView textNumber;

    public BaseTipsBinding(Object bindingComponent, View root, ImageView imageTips, TextView textDescription, TextView textNumber) {
        super(bindingComponent, root, variantId);
        this.imageTips = imageTips;
        this.textDescription = textDescription;
        this.textNumber = textNumber;
    }
}
