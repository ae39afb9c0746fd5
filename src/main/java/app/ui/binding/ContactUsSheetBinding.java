/*
 * Binds the contact-us sheet layout. The constructor maps the inflated view tree into a
 * twelve-slot array, passes the typed views and the included header binding to the superclass,
 * then calls invalidateAll. invalidateAll sets dirty bit 2, invalidates the header and requests a
 * rebind. executeBindings then reads and clears the flags under this object's lock, sets the
 * header's title and subtitle from string resources when bit 2 was set, and runs the header's
 * pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.LoadingLayout;

public final class ContactUsSheetBinding extends ServerPickerBindingBase {

    /**
     * Tells mapBindings that the view in slot 0 contains one layout_setting_header include, whose
     * binding is stored in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps each plain view id to its slot in the array from mapBindings, covering slots 2 through
     * 11; slot 0 is the root and slot 1 the included header.
     */
    public static final SparseIntArray viewIds;

    /**
     * Bit 2 means the header texts must be set; -1 marks everything dirty until the constructor's
     * invalidateAll replaces it.
     */
    public long dirtyFlags;


    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing in one locked step means a concurrent invalidateAll either
            // lands first and is consumed here, or lands after and stays pending for the next
            // pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The header texts are only set after a full invalidation
        if ((flags & 2) != 0) {
            // Example: after invalidateAll the flags are 2, and 2 & 2 is nonzero, so both strings
            // are fetched; a later pass with flags 0 skips them.
            this.headerBinding.setTitle(this.getRoot().getResources().getString(R.string.title_account));
            this.headerBinding.setSubtitle(this.getRoot().getResources().getString(R.string.title_contact_us));
        }
        // Runs the header binding's pending work in this same pass, after its title and subtitle
        // have been handed to it.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock because the header keeps its own state; pending work there
        // counts as pending here.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 2 is the only bit executeBindings reads.
            this.dirtyFlags = 2L;
        }
        // Invalidating the header as well makes a full rebind cover the included layout.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner ownerLifecycle) {
        super.setLifecycleOwner(ownerLifecycle);
        // Forwards the owner so the included header observes the same lifecycle as this binding.
        this.headerBinding.setLifecycleOwner(ownerLifecycle);
    }

    static {
        // Twelve matches the slot count later passed to mapBindings.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(12);
        includes = layouts;
        layouts.setIncludes(0, new String[]{"layout_setting_header"}, new int[]{1}, new int[]{R.layout.layout_setting_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.layoutContent, 2);
        sparseIntArray.put(R.id.textTitleContactUs, 3);
        sparseIntArray.put(R.id.buttonSelectTopic, 4);
        sparseIntArray.put(R.id.inputMessage, 5);
        sparseIntArray.put(R.id.buttonSend, 6);
        sparseIntArray.put(R.id.imageCloseBottomSheet, 7);
        sparseIntArray.put(R.id.imageBlur, 8);
        sparseIntArray.put(R.id.frameListTopic, 9);
        sparseIntArray.put(R.id.recyclerContent, 10);
        sparseIntArray.put(R.id.loadingLayout, 11);
    }

    public ContactUsSheetBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns views by slot: 0 the root, 1 the header
        // binding, and the rest as listed in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includes, viewIds));
    }

    private ContactUsSheetBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Each index must equal that view's slot in viewIds or includes; a wrong number hands the
        // superclass a different view, or fails the cast.
        super(bindingComponent, view,
                (MaterialButton) objects[4],
                (AppCompatButton) objects[6],
                (FrameLayout) objects[0],
                (FrameLayout) objects[9],
                (TitledButtonBaseBinding) objects[1],
                (ImageView) objects[8],
                (ImageView) objects[7],
                (AppCompatEditText) objects[5],
                (LoadingLayout) objects[11],
                (RecyclerView) objects[10]);
        this.dirtyFlags = -1L;
        ((FrameLayout) objects[0]).setTag(null);
        // Link the included header back to this binding
        TitledButtonBaseBinding titledButtonBaseBinding = this.headerBinding;
        // Registering the header as a contained binding routes its rebind requests through this
        // binding.
        if (titledButtonBaseBinding != null) {
            setContainedBinding(titledButtonBaseBinding);
        }
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 2 and schedules the first pass, which sets the header
        // texts.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are kept: every id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
