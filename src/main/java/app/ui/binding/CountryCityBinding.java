/*
 * Binds the country-and-city layout, which has no variables or expressions. The constructor maps
 * six slots, passes the typed views up, clears the root's tag, registers itself on the root and
 * schedules a bind. invalidateAll sets dirty bit 1 and requests a rebind; executeBindings only
 * clears the flags under the lock, and hasPendingBindings reports whether any bit is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmenex.client.android.R;

public final class CountryCityBinding extends CountryCityBaseBinding {

    /**
     * Gives the five named views slots 1 through 5; mapBindings fills slot 0 with the root without
     * needing an entry here.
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
        sparseIntArray.put(R.id.layoutCountry, 1);
        sparseIntArray.put(R.id.imageCountry, 2);
        sparseIntArray.put(R.id.textCountry, 3);
        sparseIntArray.put(R.id.recyclerCity, 4);
        sparseIntArray.put(R.id.coordinatorLayout, 5);
    }

    public CountryCityBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root plus the five ids in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private CountryCityBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view,
                (CoordinatorLayout) objects[5],
                (AppCompatImageView) objects[2],
                (LinearLayout) objects[1],
                (RecyclerView) objects[4],
                (AppCompatTextView) objects[3]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) objects[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        view.setTag(R.id.dataBinding, this);
        // Swaps the initial -1 for 1 and schedules the first bind pass.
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
