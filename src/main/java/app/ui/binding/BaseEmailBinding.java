/*
 * Abstract binding that keeps the dialog's close button and email text view; the zero passed to
 * the superclass means it tracks no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class BaseEmailBinding extends ViewDataBinding {

    public final AppCompatButton buttonClose;
    public final TextView textEmail;

    public BaseEmailBinding(Object bindingComponent, View root, AppCompatButton buttonClose, TextView textEmail) {
        super(bindingComponent, root, 0);
        this.buttonClose = buttonClose;
        this.textEmail = textEmail;
    }
}
