/*
 * Abstract binding for a simple item layout with an icon and title and subtitle text views, held
 * in final fields set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    public final ImageView imageIcon;

    public final TextView textSubtitle;

    public final TextView textTitle;

    public SimpleItemBaseBinding(Object bindingComponent, View root, ImageView imageIcon, TextView textTitle, TextView textSubtitle) {
        // No observed local fields are reserved by this base.
        super(bindingComponent, root, 0);
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

}
