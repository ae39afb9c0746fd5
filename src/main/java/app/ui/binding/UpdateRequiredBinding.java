/*
 * Binds the update-required layout, which has no variables or expressions. The constructor maps
 * seven slots and passes the two buttons and the root up. It then clears the root's tag, registers
 * itself on the root and schedules a bind. invalidateAll sets dirty bit 1, executeBindings only
 * clears it under the lock, and hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.R;

public final class UpdateRequiredBinding extends UpdateRequiredBaseBinding {

    /**
     * Maps view ids to slots 1 through 6; the buttons take slots 5 and 6, and slot 0 is the root.
     */
    public static final SparseIntArray viewIds;

    /**
     * Nonzero means a bind is pending; -1 holds until the constructor's invalidateAll sets it to
     * 1.
     */
    public long dirtyFlags;


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.imageView, 1);
        sparseIntArray.put(R.id.textUpdateRequired, 2);
        sparseIntArray.put(R.id.textDescription, 3);
        sparseIntArray.put(R.id.textPermissionNote, 4);
        sparseIntArray.put(R.id.buttonEnableNotification, 5);
        sparseIntArray.put(R.id.buttonLater, 6);
    }

    public UpdateRequiredBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root plus the six ids in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private UpdateRequiredBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 5 must be buttonEnableNotification and slot 6 buttonLater, matching viewIds; both
        // are AppCompatButton, so a swap would not fail the cast.
        super(bindingComponent, view, (AppCompatButton) objects[5], (AppCompatButton) objects[6], (ConstraintLayout) objects[0]);
        this.dirtyFlags = -1L;
        // rootLayout is slot 0, the root view, so this clears the root's tag.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Swaps the initial -1 for 1 and requests the first bind pass.
        invalidateAll();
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
