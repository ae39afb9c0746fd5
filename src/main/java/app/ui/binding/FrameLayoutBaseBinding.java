/*
 * Base for a binding that exposes no child views; it passes the root and a local-field count of
 * zero to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBaseBinding extends ViewDataBinding {

    public FrameLayoutBaseBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }

    @SuppressWarnings("unused")
    public static final int includeIndex = 0;
}
