/*
 * Binds the FAQ screen. Four slots hold the container, the nested header binding from the included
 * layout, a loading overlay and the list. The header's title and subtitle come from string
 * resources and are applied in executeBindings whenever dirty bit 2 is set, which invalidateAll
 * does. The header is registered as a contained binding. Its pending work is therefore checked in
 * hasPendingBindings and run through executeBindingsOn at the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmenex.client.android.ui.views.LoadingLayout;

public final class FaqBinding extends BaseRecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include sits on root slot 0, and its header binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        String[] includedLayoutsArray = { "layout_setting_header" };
        sIncludes.setIncludes(0, includedLayoutsArray, new int[]{1}, new int[]{com.zalmenex.client.android.R.layout.layout_setting_header});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalmenex.client.android.R.id.loadingLayout, 2);
        sViewsWithIds.put(com.zalmenex.client.android.R.id.recyclerFaqs, 3);
    }

    public long mDirtyFlags = -1;

    public FaqBinding(DataBindingComponent bindingComponent, View root) {
        // Views of the layout, indexed by binding position
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[0]
                , (TitledButtonBaseBinding) bindings[1]
                , (LoadingLayout) bindings[2]
                , (RecyclerView) bindings[3]);
        // this.root is the container field from the base class, here cleared of its layout tag;
        // the bare root below is the constructor's view parameter.
        this.root.setTag(null);
        ViewDataBinding binding = this.header;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(com.zalmenex.client.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after invalidateAll the snapshot is 2, so both strings are looked up and set;
        // once the flags are cleared to 0, a pass only forwards to the header.
        if ((dirtyFlags & 2) != 0) {
            header.setTitle(getRoot().getResources().getString(com.zalmenex.client.android.R.string.title_account));
            header.setSubtitle(getRoot().getResources().getString(com.zalmenex.client.android.R.string.title_frequency_question));
        }

        executeBindingsOn(header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return header.hasPendingBindings();
    }

    /**
     * Invalidates the header as well, so a full rebind also refreshes the included views.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }

        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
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
