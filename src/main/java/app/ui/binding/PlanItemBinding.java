/*
 * Binds a plan item layout to the views declared by its base class. mapBindings fills 8 slots from
 * the inflated tree using sViewsWithIds. The private constructor passes six named slots, plus the
 * root in slot 0, to the base. Slot 7, textHowFreeTrialWork, is collected but not kept. There are
 * no variables or observed fields, so the rebind cycle only clears the dirty flag that was set at
 * construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class PlanItemBinding extends PlanItemBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_plan_name, 1);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_description_plan, 2);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_save, 3);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_price_per_month, 4);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.layoutFreeTrial, 5);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.textFreeTrial, 6);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.textHowFreeTrialWork, 7);
    }

    public long mDirtyFlags = -1L;

    public PlanItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 8 is the highest id slot, 7, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PlanItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tag on the view that mapBindings placed in slot 0, after mapping is done.
        this.layoutRoot.setTag(null);
        
        root.setTag(com.zalmenex.client.android.R.id.dataBinding, this);
        // Sets bit 0x1 and requests a rebind, so hasPendingBindings reports true until the first
        // executeBindings.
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
        // Any variable id is reported as set, and the value is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
