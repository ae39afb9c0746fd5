/*
 * Binds a five-view country list item with no data variables. mapBindings places the four ids from
 * countryViewIds in slots 1–4 and the root ConstraintLayout in slot 0. The private constructor
 * then passes all four child views to CountryItemBindingBase, and the dirty flag only tells
 * whether a rebind is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.R;

public final class CountryItemBinding extends CountryItemBindingBase {

    public static final SparseIntArray countryViewIds;

    public CountryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                5,
                (ViewDataBinding.IncludedLayouts) null,
                countryViewIds));
    }

    private CountryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are reordered to match the base parameters: bindings[4] is imageArrow, [1] is
        // imageCountry, [2] is textCountry and [3] is textNumberCity, as in the static id table.
        super(
                bindingComponent,
                root,
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules a rebind.
        invalidateAll();
    }

    public long countryDirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step; after it, hasPendingBindings reports
            // false.
            countryDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (countryDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            countryDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        countryViewIds = new android.util.SparseIntArray();
        countryViewIds.put(R.id.imageCountry, 1);
        countryViewIds.put(R.id.textCountry, 2);
        countryViewIds.put(R.id.textNumberCity, 3);
        countryViewIds.put(R.id.imageArrow, 4);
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
