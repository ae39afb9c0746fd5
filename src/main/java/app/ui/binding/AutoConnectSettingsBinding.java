/*
 * Binds the auto-connect settings screen, which includes a header layout whose binding is held as
 * a child. The view map and include table let the library fill an 18-slot array. The constructor
 * hands the typed views to the base class, registers the header as a contained binding and marks
 * everything dirty. When bindings run, bit 0x2 makes the header's title and subtitle be set from
 * string resources, and then the header's own bindings run. Pending state, invalidation and the
 * lifecycle owner are all forwarded to the header too.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.ButtonSetting;

public final class AutoConnectSettingsBinding extends SettingsBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        // Sized to the 18 slots passed to mapBindings: the root, the included header and the 16
        // mapped views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        // The root (binding 0) includes the header layout as binding 1.
        INCLUDES.setIncludes(
                0,
                new String[]{"layout_setting_header"},
                new int[]{1},
                new int[]{R.layout.layout_setting_header}
        );
        // Slots 0 and 1 are taken by the root and the header, so the mapped views start at 2.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scrollView, 2);
        viewIds.put(R.id.radioGroupAutoConnect, 3);
        viewIds.put(R.id.radioAlways, 4);
        viewIds.put(R.id.radioOnWifi, 5);
        viewIds.put(R.id.radioOnMobileNetwork, 6);
        viewIds.put(R.id.radioOff, 7);
        viewIds.put(R.id.textLabelAutoConnectTo, 8);
        viewIds.put(R.id.settingFastestServer, 9);
        viewIds.put(R.id.imageCloseBottomSheet, 10);
        viewIds.put(R.id.imageBlur, 11);
        viewIds.put(R.id.layoutChooseServer, 12);
        viewIds.put(R.id.editSearch, 13);
        viewIds.put(R.id.imageSearch, 14);
        viewIds.put(R.id.imageClearText, 15);
        viewIds.put(R.id.buttonFastestServer, 16);
        viewIds.put(R.id.recyclerContent, 17);
    }

    public AutoConnectSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18,
                INCLUDES, viewIds));
    }

    private AutoConnectSettingsBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, (ButtonSetting) bindings[16],
                (AppCompatEditText) bindings[13], (FrameLayout) bindings[0],
                (TitledButtonBaseBinding) bindings[1], (ImageView) bindings[11],
                (AppCompatImageView) bindings[15], (ImageView) bindings[10],
                (AppCompatImageView) bindings[14],
                (FrameLayout) bindings[12], (RadioGroup) bindings[3],
                (RecyclerView) bindings[17], (ButtonSetting) bindings[9]);
        this.containerLayout.setTag(null);
        // Links the header binding to this one so that its rebind requests are handled through
        // this binding.
        setContainedBinding(this.includedLayout);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the header counts as pending for this screen too.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, the one executeBindings tests, so a full invalidation always
            // reapplies the header text.
            this.dirtyFlags = 2L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, then used outside it; an invalidation
            // arriving meanwhile sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 2, and 2 & 0x2 is nonzero, so both strings
        // are set; a later pass with flags 0 skips this and only runs the header's bindings.
        if ((dirtyFlags & 0x2L) != 0) {
            this.includedLayout.setTitle(getRoot().getResources()
                    .getString(R.string.title_vpn_connection));
            this.includedLayout.setSubtitle(getRoot().getResources()
                    .getString(R.string.title_setting_auto_connect));
        }
        executeBindingsOn(includedLayout);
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
