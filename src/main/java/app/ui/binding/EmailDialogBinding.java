/*
 * Binds the email dialog layout. mapBindings finds the root at slot 0 and three views by id, and
 * the constructor passes the close button and the email text to the base class. No data is bound,
 * so the flag methods only track whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EmailDialogBinding extends BaseEmailBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers decide the casts below: 1 is flow, 2 textEmail and 3 buttonClose, so
        // the array has four slots with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalmenex.client.android.R.id.flow, 1);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.textEmail, 2);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.buttonClose, 3);
    }

    public long mDirtyFlags = -1;

    public EmailDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Views of the layout, indexed by binding position
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EmailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class expects the button first, so slot 3 comes before slot 2.
        super(bindingComponent, root
                , (AppCompatButton) bindings[3]
                , (TextView) bindings[2]);
        AppCompatButton buttonClose = (AppCompatButton) bindings[3];
        LinearLayoutCompat flow = (LinearLayoutCompat) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        root.setTag(com.zalmenex.client.android.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Nothing is bound, so a pass only clears the flag that invalidateAll set.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
