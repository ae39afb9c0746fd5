/*
 * Holds the typed views shared by a form screen: a back button, an email field, a send button, a
 * sign-in link and a loading overlay. A subclass finds these views in its layout and passes them
 * to the constructor once.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingFormBaseBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton buttonBack;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText editEmail;
    @androidx.annotation.NonNull
    public final com.zalmenex.client.android.ui.views.LoadingLayout loadingLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSignIn;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView buttonSendRequest;

    /**
     * buttonSendRequest is the second parameter even though it is assigned last, so callers must
     * pass it right after buttonBack.
     */
    public LoadingFormBaseBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton buttonBack
        , androidx.appcompat.widget.AppCompatTextView buttonSendRequest
        , androidx.appcompat.widget.AppCompatEditText editEmail
        , com.zalmenex.client.android.ui.views.LoadingLayout loadingLayout
        , androidx.appcompat.widget.AppCompatTextView textSignIn
    ) {
        // The 0 tells the base class there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.buttonBack = buttonBack;
        this.editEmail = editEmail;
        this.loadingLayout = loadingLayout;
        this.textSignIn = textSignIn;
        this.buttonSendRequest = buttonSendRequest;
    }

}
