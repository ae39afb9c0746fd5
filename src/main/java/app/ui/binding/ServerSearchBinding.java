/*
 * Binds the server search layout, which has no variables or expressions. The constructor maps
 * fourteen slots, passes nine of the views up by slot index, clears the root's tag, registers
 * itself on the root and schedules a bind. invalidateAll sets dirty bit 1; executeBindings only
 * clears it under the lock, and hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.R;

public final class ServerSearchBinding extends ServerSearchBaseBinding {

    /**
     * Maps view ids to slots 1 through 13; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;

    /**
     * Nonzero means a bind is pending; executeBindings resets it to 0.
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
        sparseIntArray.put(R.id.layoutSearch, 1);
        sparseIntArray.put(R.id.imageSearch, 2);
        sparseIntArray.put(R.id.imageClearText, 3);
        sparseIntArray.put(R.id.editSearch, 4);
        sparseIntArray.put(R.id.textTitleStaticServer, 5);
        sparseIntArray.put(R.id.textCurrentLoad, 6);
        sparseIntArray.put(R.id.recyclerContent, 7);
        sparseIntArray.put(R.id.layoutEmpty, 8);
        sparseIntArray.put(R.id.imageEmpty, 9);
        sparseIntArray.put(R.id.textEmpty, 10);
        sparseIntArray.put(R.id.textMessageEmpty, 11);
        sparseIntArray.put(R.id.buttonConnectToFastest, 12);
        sparseIntArray.put(R.id.buttonConnectToNearest, 13);
    }

    public ServerSearchBinding(DataBindingComponent bindingComponent, View view) {
        // Fourteen slots: the root plus the thirteen ids in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIds));
    }

    private ServerSearchBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Each index must equal that view's slot in viewIds. Slot 12 goes to
        // buttonConnectToFastest and slot 13 to buttonConnectToNearest; since both are
        // MaterialButton, swapping them would cast without error.
        super(bindingComponent, view,
                (MaterialButton) objects[12],
                (MaterialButton) objects[13],
                (AppCompatEditText) objects[4],
                (AppCompatImageView) objects[3],
                (AppCompatImageView) objects[2],
                (LinearLayoutCompat) objects[8],
                (RecyclerView) objects[7],
                (AppCompatTextView) objects[6],
                (AppCompatTextView) objects[5]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 1 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Keeps no variables; any id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
