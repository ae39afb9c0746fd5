/*
 * Binds the dialog layout. The public constructor lets mapBindings fill seven slots, passes three
 * of the views to DialogBaseBinding and then schedules a first binding pass. No view in it is
 * bound to data, so executeBindings only clears the dirty flag. As a result hasPendingBindings is
 * true only between an invalidateAll and the pass that follows it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.LoadingLayout;

public final class DialogBinding extends DialogBaseBinding {

    /**
     * Slots 1 to 6 by view id; slot 0 is the root ConstraintLayout, found by its layout tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Only bit 0x1 is used: invalidateAll sets it and executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.loadingLayout, 1);
        VIEWS_WITH_IDS.put(R.id.buttonBack, 2);
        VIEWS_WITH_IDS.put(R.id.imageView, 3);
        VIEWS_WITH_IDS.put(R.id.textTitle, 4);
        VIEWS_WITH_IDS.put(R.id.textMessage, 5);
        VIEWS_WITH_IDS.put(R.id.buttonGotIt, 6);
    }

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, covering slots 0 to 6; null means the layout has no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    // Takes the views found by mapBindings, indexed as in VIEWS_WITH_IDS
    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2], (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[0]);
        AppCompatImageView imageView = (AppCompatImageView) bindings[3];
        LoadingLayout loadingLayout = (LoadingLayout) bindings[1];
        AppCompatTextView textMessage = (AppCompatTextView) bindings[5];
        AppCompatTextView textTitle = (AppCompatTextView) bindings[4];
        // Clears the layout tag that located the root, once mapping is done.
        this.rootLayout.setTag(null);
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
            // No view takes a value here, so a pass only resets the flags.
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
