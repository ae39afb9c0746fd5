/*
 * Binds a two-slot layout made of the root linear layout and one child view, the login-again
 * control, cast to a text view. The constructor passes both to the base class, with the binding
 * component last. It then clears the root's tag and stores this binding on the root. No data is
 * bound; one dirty bit tracks whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.zalmenex.client.android.R;

public final class LoginAgainBinding extends LinearBindingBase {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // The only mapped child, at slot 1; slot 0 is the root.
        viewIds.put(R.id.buttonLoginAgain, 1);
    }

    public LoginAgainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                null, viewIds));
    }

    private LoginAgainBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(root, (LinearLayout) bindings[0],
                (AppCompatTextView) bindings[1],
                bindingComponent);
        this.layoutRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings, which just clears the bit.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
