/*
 * Binds the app logo layout: the library maps its root view and four named child views into a
 * five-slot array, but no data is bound to them. A single dirty bit tracks whether a rebind is
 * pending. The constructor and invalidateAll set it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalmenex.client.android.R;

public final class AppLogoBinding extends EmptyBindingBase {

    /**
     * Maps each child view's resource id to its slot in the mapped array; slot 0 is the root, so
     * five slots are requested.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 1
     * before any read.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageIcon, 1);
        viewIds.put(R.id.textAppName, 2);
        viewIds.put(R.id.imageRadio, 3);
        viewIds.put(R.id.overlay, 4);
    }

    public AppLogoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                null, viewIds));
    }

    private AppLogoBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
