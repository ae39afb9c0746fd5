/*
 * Binds a server item layout. mapBindings fills five slots: four views by id, plus the root
 * ConstraintLayout in slot 0 found by its layout tag. The four views go to ServerItemBaseBinding.
 * No data is bound, so the dirty flag only tracks whether a pass is due: invalidateAll sets 0x1
 * and schedules one, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.R;

public final class ServerItemBinding extends ServerItemBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 4 are by view id; slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.textName, 1);
        VIEWS_WITH_IDS.put(R.id.imageActive, 2);
        VIEWS_WITH_IDS.put(R.id.textIpAddress, 3);
        VIEWS_WITH_IDS.put(R.id.imageDelete, 4);
    }

    public ServerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    // Takes the views found by mapBindings, indexed as in VIEWS_WITH_IDS
    private ServerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets this binding be looked up again from the item's root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
