/*
 * Holds the three views of a subscription screen that other code can reach: the close button, the
 * start subscription button and the loading overlay.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionBaseBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton buttonClose;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView buttonStartSubscription;
    @androidx.annotation.NonNull
    public final com.zalmenex.client.android.ui.views.LoadingLayout loadingLayout;

    /**
     * Passing 0 to the base means the binding watches no observable fields. The views are set once
     * here and never replaced.
     */
    public SubscriptionBaseBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton buttonClose
        , androidx.appcompat.widget.AppCompatTextView buttonStartSubscription
        , com.zalmenex.client.android.ui.views.LoadingLayout loadingLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.buttonClose = buttonClose;
        this.buttonStartSubscription = buttonStartSubscription;
        this.loadingLayout = loadingLayout;
    }

}
