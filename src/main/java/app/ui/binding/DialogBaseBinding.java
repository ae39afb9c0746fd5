/*
 * Abstract holder of a dialog layout's back button, got-it text view and root layout, kept in
 * final fields set once by the constructor and filled by DialogBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public final MaterialButton buttonBack;

    public final AppCompatTextView buttonGotIt;

    public final ConstraintLayout rootLayout;

    public DialogBaseBinding(Object bindingComponent, View root, MaterialButton buttonBack, AppCompatTextView buttonGotIt, ConstraintLayout rootLayout) {
        // Zero: this base reserves no observed local fields.
        super(bindingComponent, root, 0);
        this.buttonBack = buttonBack;
        this.buttonGotIt = buttonGotIt;
        this.rootLayout = rootLayout;
    }

}
