/*
 * Abstract base for a header binding with an icon, title and label texts and an action button,
 * plus abstract setters for title and subtitle that a subclass implements. The auto-connect
 * settings binding calls both setters on its included header while running its bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TitledButtonBaseBinding extends ViewDataBinding {

    public final ImageView imageIcon;

    public final FrameLayout headerLayout;

    public final TextView textTitle;

    public final TextView textLabel;

    public final MaterialButton actionButton;

    public TitledButtonBaseBinding(Object bindingComponent, View root,
                                   ImageView imageIcon,
                                   FrameLayout headerLayout,
                                   TextView textTitle, TextView textLabel,
                                   MaterialButton actionButton) {
        super(bindingComponent, root, 0);
        this.imageIcon = imageIcon;
        this.headerLayout = headerLayout;
        this.textTitle = textTitle;
        this.textLabel = textLabel;
        this.actionButton = actionButton;
    }

    /**
     * Implemented by a subclass, which decides how the title is stored and shown.
     */
    public abstract void setTitle(String title);

    public String title;

    public abstract void setSubtitle(String subtitle);

    public String subtitle;

}
