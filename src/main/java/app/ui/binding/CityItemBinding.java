/*
 * Binds a five-view city list item. mapBindings fills slots 1–4 from cityViewIds and slot 0 with
 * the root ConstraintLayout, the private constructor hands three of those views to
 * CityItemBindingBase, and the dirty flag only records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.R;

public final class CityItemBinding extends CityItemBindingBase {

    public static final SparseIntArray cityViewIds;

    public CityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                5,
                (ViewDataBinding.IncludedLayouts) null,
                cityViewIds));
    }

    private CityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The arguments follow the base constructor's order, so slot 4 (imageCountry), slot 2
        // (textCity) and slot 3 (textCountry) are passed in that order rather than by slot number.
        super(
                bindingComponent,
                root,
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // view without a field is only type-checked
        ImageView imageArrow = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the initial -1 with 1 and requests a rebind.
        invalidateAll();
    }

    public long cityDirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            cityDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (cityDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            cityDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Every slot must stay below 5, the array length passed to mapBindings.
        cityViewIds = new android.util.SparseIntArray();
        cityViewIds.put(R.id.imageArrow, 1);
        cityViewIds.put(R.id.textCity, 2);
        cityViewIds.put(R.id.textCountry, 3);
        cityViewIds.put(R.id.imageCountry, 4);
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
