/*
 * Binds the subscription screen to the three views of SubscriptionBaseBinding. mapBindings fills
 * 16 slots, with the root FrameLayout at 0 and the fifteen ids of sViewsWithIds at 1 to 15. Only
 * slots 1, 4 and 15 are passed on: the loading overlay, the close button and the start
 * subscription button. The titles, images and texts are matched and then dropped. Since there are
 * no variables, the rebind cycle only sets and clears one dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SubscriptionBinding2 extends SubscriptionBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The table is built once when the class loads and is shared by every instance. Slot
        // numbers must stay below the 16 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalmenex.client.android.R.id.loadingLayout, 1);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.layout_root, 2);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.layout_logo, 3);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.buttonClose, 4);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_title_subscription, 5);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.image_view, 6);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.image_view_1, 7);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_view_1, 8);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.image_view_2, 9);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_view_2, 10);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.image_view_3, 11);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_view_3, 12);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.image_view_4, 13);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.text_view_4, 14);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.button_start_subscription, 15);
    }

    public long mDirtyFlags = -1L;

    public SubscriptionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the highest slot, 15, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private SubscriptionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.zalmenex.client.android.ui.views.LoadingLayout) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        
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
            // Any nonzero flag, including the -1 from field initialisation, means a rebind is
            // still owed.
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
