/*
 * Holds typed references to the update-required screen's two buttons and its root layout for a
 * subclass that maps them. It observes no fields, so the local-field count is zero.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class UpdateRequiredBaseBinding extends ViewDataBinding {

    public final AppCompatButton buttonEnableNotification;
    public final AppCompatButton buttonLater;
    public final ConstraintLayout rootLayout;


    /**
     * Both buttons share a type, so swapping the buttonEnableNotification and buttonLater
     * arguments compiles but wires the wrong view to each field.
     */
    public UpdateRequiredBaseBinding(Object bindingComponent, View view, AppCompatButton buttonEnableNotification, AppCompatButton buttonLater, ConstraintLayout rootLayout) {
        super(bindingComponent, view, 0);
        this.buttonEnableNotification = buttonEnableNotification;
        this.buttonLater = buttonLater;
        this.rootLayout = rootLayout;
    }

    @SuppressWarnings("unused")
    public static final int includeIndex = 0;
}
