/*
 * Binds a country list item layout to its views. The id table gives each named view a slot in the
 * array that mapBindings fills from the inflated tree, and the private constructor hands slots 1,
 * 3, 4 and 5 to the base class as typed fields. Slot 2, imageStatic, is collected but not kept.
 * The binding has no variables and observes no fields, so its dirty-flag cycle only marks itself
 * pending at construction and clears on the first executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class CountryItemBinding2 extends ServerLoadBaseBinding {

    /**
     * Slot 0 is the root, so ids start at 1; the array size 6 passed to mapBindings is the highest
     * slot plus one.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.zalmenex.client.android.R.id.imageCountry, 1);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.imageStatic, 2);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.textCountry, 3);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.textCityName, 4);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.viewCurrentLoad, 5);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public CountryItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CountryItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.zalmenex.client.android.ui.views.ServerLoadView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from the view.
        root.setTag(com.zalmenex.client.android.R.id.dataBinding, this);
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
