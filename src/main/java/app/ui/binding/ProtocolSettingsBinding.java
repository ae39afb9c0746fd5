/*
 * Binds the protocol settings layout. mapBindings fills a seven-slot array, and the container,
 * header binding and radio group go to ProtocolBaseBinding before the header is registered as a
 * contained binding. invalidateAll sets bit 0x2, and the next executeBindings then writes the
 * auto-connect title and protocol subtitle into the header before flushing the header's pending
 * work. Invalidation, pending checks and the lifecycle owner all reach the header as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.RadioButtonSetting;

public final class ProtocolSettingsBinding extends ProtocolBaseBinding {

    /**
     * The view at slot 0 holds the include of layout_setting_header, and the include's binding is
     * placed in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    /**
     * The radio group and its four radio buttons take slots 2 to 6.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Only bit 0x2 is read; invalidateAll in the constructor replaces the all-bits start value.
     */
    public long dirtyFlags = -1L;

    static {
        String[] includes = new String[1];
        includes[0] = "layout_setting_header";
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
        INCLUDED_LAYOUTS.setIncludes(0, includes, new int[]{1}, new int[]{
                R.layout.layout_setting_header
        });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.radioGroupAutoConnect, 2);
        VIEWS_WITH_IDS.put(R.id.radioAuto, 3);
        VIEWS_WITH_IDS.put(R.id.radioWireguard, 4);
        VIEWS_WITH_IDS.put(R.id.radioOpenVpnTCP, 5);
        VIEWS_WITH_IDS.put(R.id.radioOpenVpnUDP, 6);
    }

    public ProtocolSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 must equal the IncludedLayouts size and cover the highest slot, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    // Takes the views found by mapBindings, indexed as in VIEWS_WITH_IDS
    private ProtocolSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (TitledButtonBaseBinding) bindings[1], (RadioGroup) bindings[2]);
        RadioButtonSetting radioAuto = (RadioButtonSetting) bindings[3];
        RadioButtonSetting radioOpenVpnTCP = (RadioButtonSetting) bindings[5];
        RadioButtonSetting radioOpenVpnUDP = (RadioButtonSetting) bindings[6];
        RadioButtonSetting radioWireguard = (RadioButtonSetting) bindings[4];

        // Clears the layout tag that located the container once mapping is done.
        this.containerLayout.setTag(null);
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        // Lets this binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The header is invalidated too, since its dirty state is kept separately.
        header.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work also makes this binding report pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock keeps bits set during the pass for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: flags 0x2 after construction make this true, so both strings are set; at 0 the
        // header text is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            header.setTitle(
                    getRoot().getResources().getString(R.string.title_setting_auto_connect));
            header.setSubtitle(
                    getRoot().getResources().getString(R.string.title_setting_protocol));
        }
        // Runs the header's pending work in this pass, after its text is set.
        executeBindingsOn(header);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header this layout's lifecycle owner as well.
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
