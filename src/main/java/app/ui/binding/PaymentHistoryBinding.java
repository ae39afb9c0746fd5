/*
 * Binds the payment history layout and its included header. The constructor maps eight slots,
 * passes the views and the header binding up, links the header as a contained binding and calls
 * invalidateAll. That sets dirty bit 2, invalidates the header and requests a rebind.
 * executeBindings then clears the flags under the lock, sets the header's title and subtitle from
 * string resources when bit 2 was set, and runs the header's pending bindings; hasPendingBindings
 * checks both bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.LoadingLayout;

public final class PaymentHistoryBinding extends PaymentHistoryBaseBinding {

    /**
     * Slot 0, the root, contains one layout_setting_header include, whose binding is stored in
     * slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps the plain view ids to slots 2 through 7.
     */
    public static final SparseIntArray viewIds;

    /**
     * Bit 2 requests the header texts; -1 holds until the constructor's invalidateAll replaces it.
     */
    public long dirtyFlags;


    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing in the same locked step as the read keeps a concurrent invalidateAll from
            // being lost.
            this.dirtyFlags = 0L;
        }
        // The header texts are only set after a full invalidation
        if ((flags & 2) != 0) {
            // Example: invalidateAll leaves flags at 2, and 2 & 2 is nonzero, so both strings are
            // fetched; a pass with flags 0 leaves the header texts alone.
            this.header.setTitle(this.getRoot().getResources().getString(R.string.title_account));
            this.header.setSubtitle(this.getRoot().getResources().getString(R.string.title_payment_history));
        }
        // Runs the header's pending work in this pass, after it has received the title and
        // subtitle.
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Read outside the lock because the header tracks its own dirty state.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since bit 2 is the only bit executeBindings reads.
            this.dirtyFlags = 2L;
        }
        // Makes a full rebind cover the included header as well.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner ownerLifecycle) {
        super.setLifecycleOwner(ownerLifecycle);
        // Forwards the owner so the header observes the same lifecycle.
        this.header.setLifecycleOwner(ownerLifecycle);
    }

    static {
        // Eight matches the slot count passed to mapBindings.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(8);
        includes = layouts;
        layouts.setIncludes(0, new String[]{"layout_setting_header"}, new int[]{1}, new int[]{R.layout.layout_setting_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.refreshLayout, 2);
        sparseIntArray.put(R.id.layoutPaymentHistory, 3);
        sparseIntArray.put(R.id.recyclerPayment, 4);
        sparseIntArray.put(R.id.imageEmpty, 5);
        sparseIntArray.put(R.id.textEmpty, 6);
        sparseIntArray.put(R.id.loadingLayout, 7);
    }

    public PaymentHistoryBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns views by slot: 0 the root, 1 the header binding, 2 to 7 from
        // viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewIds));
    }

    private PaymentHistoryBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Each index must match viewIds or includes; for example slot 7 is loadingLayout and slot
        // 2 refreshLayout.
        super(bindingComponent, view, (AppCompatImageView) objects[5], (ConstraintLayout) objects[0], (TitledButtonBaseBinding) objects[1], (LoadingLayout) objects[7], (RecyclerView) objects[4], (SwipeRefreshLayout) objects[2], (AppCompatTextView) objects[6]);
        this.dirtyFlags = -1L;
        // rootLayout is slot 0, the root view, so this clears the root's tag.
        this.rootLayout.setTag(null);
        // Link the included header back to this binding
        TitledButtonBaseBinding titledButtonBaseBinding = this.header;
        // Linking the header routes its rebind requests through this binding.
        if (titledButtonBaseBinding != null) {
            setContainedBinding(titledButtonBaseBinding);
        }
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Swaps the initial -1 for 2 and schedules the first pass, which sets the header texts.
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
