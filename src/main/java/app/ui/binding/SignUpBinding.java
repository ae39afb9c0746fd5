/*
 * Binds the sign-up form to the views declared in SignUpBaseBinding. mapBindings walks the
 * inflated tree and fills 18 slots: the root FrameLayout in slot 0 and each id from sViewsWithIds
 * in slots 1 to 17. The private constructor then casts eight of those slots and hands them to the
 * base. Views such as the logo, the plain texts and the input layouts are matched but not kept as
 * fields. There are no variables or observed fields, so after construction the binding only has to
 * clear its dirty flag once.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SignUpBinding extends SignUpBaseBinding  {

    /**
     * Each id maps to its slot in the array from mapBindings. For example, edit_retype_password
     * maps to 13, so the retyped password field is bindings[13].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.zalmenex.client.android.R.id.loadingLayout, 1);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.buttonBack, 2);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.layout_root, 3);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.layout_logo, 4);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.image_logo, 5);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_view_1, 6);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_view_2, 7);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.inputLayoutEmail, 8);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.edit_email, 9);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.inputLayoutPassword, 10);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.edit_password, 11);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.inputLayoutRetypePassword, 12);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.edit_retype_password, 13);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.button_sign_up, 14);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.button_sign_up_with_google, 15);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_ready_sign_in, 16);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.textSignIn, 17);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flag to 0x1.
     */
    public long mDirtyFlags = -1L;

    public SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order: 2, 14, 15, 9, 11, 13, 1, 17.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (com.zalmenex.client.android.ui.views.LoadingLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        
        root.setTag(com.zalmenex.client.android.R.id.dataBinding, this);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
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
