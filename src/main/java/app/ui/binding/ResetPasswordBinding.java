/*
 * Binds the reset password form to the views of LoadingFormBaseBinding. mapBindings collects 13
 * slots: the FrameLayout root in slot 0 and the twelve ids of sViewsWithIds in slots 1 to 12. Only
 * five of them reach the base class: the loading overlay, back button, email field, send request
 * button and sign-in link. The rest, such as scrollView and the logo, are matched but not kept.
 * With no variables, executeBindings only clears the flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ResetPasswordBinding extends LoadingFormBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.zalmenex.client.android.R.id.loadingLayout, 1);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.buttonBack, 2);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.scrollView, 3);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.layoutLogo, 4);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.image_logo, 5);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_view_1, 6);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_view_2, 7);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.inputLayoutEmail, 8);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.edit_email, 9);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.button_send_request, 10);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_ready_sign_in, 11);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.textSignIn, 12);
    }

    public long mDirtyFlags = -1L;

    public ResetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ResetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor. bindings[10], the send request button, goes second,
        // ahead of the email field in bindings[9].
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (com.zalmenex.client.android.ui.views.LoadingLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        
        // Stores this binding on the root view under R.id.dataBinding so it can be recovered from
        // the view later.
        root.setTag(com.zalmenex.client.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so clearing the flag is the whole pass. hasPendingBindings
        // then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
