/*
 * Binds the DNS setting screen, which includes the layout_setting_header layout as a nested
 * TitledButtonBaseBinding in slot 1. invalidateAll sets bit 2 here and invalidates the header.
 * executeBindings then fills the header's title and subtitle from string resources and runs the
 * header's own pending bindings. hasPendingBindings and setLifecycleOwner also pass through to the
 * header, so the two bindings stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.ButtonSubSetting;

public final class DnsSettingBinding extends DnsSettingBindingBase {

    public static final ViewDataBinding.IncludedLayouts dnsIncludeLayouts;
    public static final SparseIntArray dnsViewIds;

    public DnsSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                8,
                dnsIncludeLayouts,
                dnsViewIds));
    }

    /**
     * Slot 0 is the root FrameLayout and becomes settingDefaultDns; the view whose id is
     * settingDefaultDns sits in slot 2 and is only cast below.
     */
    private DnsSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                (AppCompatTextView) bindings[7],
                (AppCompatEditText) bindings[5],
                (AppCompatEditText) bindings[6],
                (FrameLayout) bindings[0],
                (TitledButtonBaseBinding) bindings[1],
                (SwitchCompat) bindings[3],
                (TextView) bindings[4]);
        // view without a field is only type-checked
        ButtonSubSetting defaultDnsSetting = (ButtonSubSetting) bindings[2];
        this.settingDefaultDns.setTag(null);
        // Registers the header as a binding contained in this one.
        setContainedBinding(this.header);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dnsDirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dnsDirtyFlags;
            this.dnsDirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 2, so the header text is pushed on the first bind and after
        // each full invalidation.
        boolean dirtyFlagSet2 = (dirtyFlags & 2L) != 0L;
        if (dirtyFlagSet2) {
            // Example: after invalidateAll the header's flags are 4; setTitle adds 2 and
            // setSubtitle adds 1, giving 7, so executeBindingsOn below refreshes both header
            // texts.
            this.header.setTitle(getRoot().getResources().getString(R.string.title_vpn_connection));
            this.header.setSubtitle(getRoot().getResources().getString(R.string.title_setting_dns));
        }
        // Runs even when bit 2 is clear, so changes made directly on the header are also applied
        // in this pass.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dnsDirtyFlags != 0L) {
                return true;
            }
        }
        // The header's state counts too, so a pending header change keeps this binding reported as
        // pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dnsDirtyFlags = 2L;
        }
        // The header is invalidated before the rebind request, so both bindings are dirty when the
        // next pass runs.
        this.header.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Sized to 8 to match the binding array; setIncludes(0, ...) places the header include
        // inside the view at slot 0 and puts its binding in slot 1.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        String[] layoutNames = {"layout_setting_header"};
        includes.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.layout_setting_header});

        dnsViewIds = new android.util.SparseIntArray();
        dnsViewIds.put(R.id.settingDefaultDns, 2);
        dnsViewIds.put(R.id.switchDefaultDns, 3);
        dnsViewIds.put(R.id.textLabelCustomDns, 4);
        dnsViewIds.put(R.id.editDns1, 5);
        dnsViewIds.put(R.id.editDns2, 6);
        dnsViewIds.put(R.id.buttonSaveDns, 7);
        dnsIncludeLayouts = includes;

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
