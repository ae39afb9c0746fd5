/*
 * Binds the sign-in form. Sixteen views are found by id and placed in slots 1 to 16 of a
 * seventeen-slot array, with the root at 0, and eight of them go to the form base class. No values
 * are bound from code, so the dirty flag only marks that a rebind was requested: invalidateAll
 * sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmenex.client.android.ui.views.LoadingLayout;

public final class LoginBinding extends FormBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow insertion order: loadingLayout gets 1, buttonBack 2, and so on. Adding an
        // id in the middle shifts every later slot, so the constructor casts and the array size
        // must change with it.
        int viewId = 1;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalmenex.client.android.R.id.loadingLayout, viewId++);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.buttonBack, viewId++);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.layout_root, viewId++);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.layout_logo, viewId++);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.image_logo, viewId++);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_view_1, viewId++);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_view_2, viewId++);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.inputLayoutEmail, viewId++);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.edit_email, viewId++);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.inputLayoutPassword, viewId++);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.edit_password, viewId++);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.button_sign_in, viewId++);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.button_sign_in_with_google, viewId++);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_create_new_account, viewId++);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.textSignUp, viewId++);
        // This last entry uses viewId without a further increment, so 16 is the highest slot and
        // 17, counting the root, is the size passed to mapBindings.
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_forgot_password, viewId);
    }

    public long mDirtyFlags = -1;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Views of the layout, indexed by binding position
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots given to the base class: 2 the back button, 12 and 13 the two sign-in views, 9 and
        // 11 the email and password fields, 1 the loading overlay, 16 forgot password, 15 sign-up.
        super(bindingComponent, root, (MaterialButton) bindings[2], (AppCompatTextView) bindings[12], (LinearLayout) bindings[13], (AppCompatEditText) bindings[9], (AppCompatEditText) bindings[11],
                (LoadingLayout) bindings[1], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[15]);
        MaterialButton buttonBack = (MaterialButton) bindings[2];
        AppCompatTextView buttonSignIn = (AppCompatTextView) bindings[12];
        LinearLayout buttonSignInWithGoogle = (LinearLayout) bindings[13];
        AppCompatEditText editEmail = (AppCompatEditText) bindings[9];
        AppCompatEditText editPassword = (AppCompatEditText) bindings[11];
        AppCompatImageView imageLogo = (AppCompatImageView) bindings[5];
        TextInputLayout inputLayoutEmail = (TextInputLayout) bindings[8];
        TextInputLayout inputLayoutPassword = (TextInputLayout) bindings[10];
        View layoutLogo = (View) bindings[4];
        NestedScrollView layoutRoot = (NestedScrollView) bindings[3];
        LoadingLayout loadingLayout = (LoadingLayout) bindings[1];
        AppCompatTextView textCreateNewAccount = (AppCompatTextView) bindings[14];
        AppCompatTextView textForgotPassword = (AppCompatTextView) bindings[16];
        AppCompatTextView textSignUp = (AppCompatTextView) bindings[15];
        AppCompatTextView textView1 = (AppCompatTextView) bindings[6];
        AppCompatTextView textView2 = (AppCompatTextView) bindings[7];
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the data binding tag, so the library can look
        // it up from that view.
        root.setTag(com.zalmenex.client.android.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With nothing to bind, a pass only resets the flag. Example: after construction the flag is
     * 1, so hasPendingBindings is true until this runs and sets it to 0.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Accepts any id and value without storing them, so callers always get true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
