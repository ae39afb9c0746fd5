/*
 * Abstract binding that holds a form layout's views in final fields, set once by its constructor:
 * an action button, title, description and error texts, two edit fields, the form container and a
 * loading layout. The getters below read nothing else and give other names for these same fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.ui.views.LoadingLayout;

public abstract class FormBaseBinding extends ViewDataBinding {

    public final MaterialButton buttonAction;

    public final AppCompatEditText editFirstField;

    public final AppCompatEditText editSecondField;

    public final LinearLayout layoutForm;

    public final LoadingLayout loadingLayout;

    public final AppCompatTextView textDescription;

    public final AppCompatTextView textErrorMessage;

    public final AppCompatTextView textTitle;

    public FormBaseBinding(Object bindingComponent, View root, MaterialButton buttonAction, AppCompatTextView textTitle, LinearLayout layoutForm, AppCompatEditText editFirstField, AppCompatEditText editSecondField, LoadingLayout loadingLayout, AppCompatTextView textDescription, AppCompatTextView textErrorMessage) {
        // Zero observed local fields are reserved by this base.
        super(bindingComponent, root, 0);
        this.buttonAction = buttonAction;
        this.textTitle = textTitle;
        this.layoutForm = layoutForm;
        this.editFirstField = editFirstField;
        this.editSecondField = editSecondField;
        this.loadingLayout = loadingLayout;
        this.textDescription = textDescription;
        this.textErrorMessage = textErrorMessage;
    }

    // The sign-in screen's names for these views (LoginBinding is this binding's layout, fragment_login).
    public final AppCompatEditText getField1Edit() {
        return editFirstField;
    }

    public final AppCompatEditText getField2Edit() {
        return editSecondField;
    }

    public final MaterialButton getButtonBack() {
        return buttonAction;
    }

    public final AppCompatTextView getButtonSignIn() {
        return textTitle;
    }

    public final LinearLayout getButtonSignInWithGoogle() {
        return layoutForm;
    }

    public final AppCompatTextView getTextForgotPassword() {
        return textDescription;
    }

    public final AppCompatTextView getTextSignUp() {
        return textErrorMessage;
    }
}
