/*
 * Binds the devices screen, with one nested header layout, to typed view fields. mapBindings walks
 * the tree with sIncludes and sViewsWithIds and fills 15 slots: 0 is the root, 1 is the included
 * header's own binding, and 2 to 14 are the named views. Only the header has dynamic content.
 * invalidateAll marks bit 0x2 and requests a rebind, and executeBindings then sets the header
 * title and subtitle from string resources and runs the header's own pending bindings.
 * hasPendingBindings, invalidateAll and setLifecycleOwner each reach into the header as well, so
 * the two bindings act as one unit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class DevicesFragmentBinding extends ServerListBaseBinding
 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The capacity 15 matches the slot count passed to mapBindings. setIncludes(0, ...) says
        // that the view in slot 0 contains one include of layout_setting_header, and that its
        // binding goes in slot 1.
        sIncludes =
        
        new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"layout_setting_header"},
            new int[]{1},
            new int[]{com.zalmenex.client.android.R.layout.layout_setting_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalmenex.client.android.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.frameLayout, 3);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.recyclerDevices, 4);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.imageEmpty, 5);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.textEmpty, 6);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.imageBlurLoading, 7);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.bgLoading, 8);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.imageBlur, 9);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.imageCloseBottomSheet, 10);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.layoutConfirmDisconnect, 11);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.textTitleDisconnectSession, 12);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.textConfirm, 13);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.buttonConfirm, 14);
    }

    public long mDirtyFlags = -1L;

    public DevicesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DevicesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bindings[8] is bgLoading because sViewsWithIds maps that id to 8.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (TitledButtonBaseBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.layoutRoot.setTag(null);
        // Marks the header as contained in this binding, so the header's rebind requests go
        // through this binding instead of being scheduled separately.
        setContainedBinding(this.headerLayout);
        root.setTag(com.zalmenex.client.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so a full rebind also refreshes whatever the header binds
        // itself.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings below is what
        // drives it.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, then acted on outside it. An invalidateAll
        // that arrives during binding therefore sets a fresh flag for the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag 0x2: the header texts still have to be set
        if ((dirtyFlags & 0x2L) != 0) {
            headerLayout.setTitle(getRoot().getResources().getString(com.zalmenex.client.android.R.string.title_account));
            headerLayout.setSubtitle(getRoot().getResources().getString(com.zalmenex.client.android.R.string.title_devices));
        }
        // Runs the header's own bindings after its title and subtitle have been set.
        executeBindingsOn(headerLayout);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding keeps the header's lifecycle-aware bindings tied to the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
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
