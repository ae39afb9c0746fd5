/*
 * Holds the typed views of a sign-up form: a back button, email, password and retyped password
 * fields, the sign-up and Google sign-up buttons, a sign-in link and a loading overlay. A subclass
 * locates each view and passes it in. The fields are final, so they point at the same views for
 * the binding's lifetime.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SignUpBaseBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton buttonBack;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView buttonSignUp;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout buttonSignUpWithGoogle;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText editEmail;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText editPassword;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText editRetypePassword;
    @androidx.annotation.NonNull
    public final com.zalmenex.client.android.ui.views.LoadingLayout loadingLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSignIn;

    /**
     * Parameters are in alphabetical field order, and a subclass must follow that order when it
     * picks slots from its mapped array.
     */
    public SignUpBaseBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton buttonBack
        , androidx.appcompat.widget.AppCompatTextView buttonSignUp
        , android.widget.LinearLayout buttonSignUpWithGoogle
        , androidx.appcompat.widget.AppCompatEditText editEmail
        , androidx.appcompat.widget.AppCompatEditText editPassword
        , androidx.appcompat.widget.AppCompatEditText editRetypePassword
        , com.zalmenex.client.android.ui.views.LoadingLayout loadingLayout
        , androidx.appcompat.widget.AppCompatTextView textSignIn
    ) {
        // No local fields are observed, so the base class keeps no field observers for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.buttonBack = buttonBack;
        this.buttonSignUp = buttonSignUp;
        this.buttonSignUpWithGoogle = buttonSignUpWithGoogle;
        this.editEmail = editEmail;
        this.editPassword = editPassword;
        this.editRetypePassword = editRetypePassword;
        this.loadingLayout = loadingLayout;
        this.textSignIn = textSignIn;
    }

}
