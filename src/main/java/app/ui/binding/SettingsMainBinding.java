/*
 * Binds the main settings layout: the root frame and ten named child views fill an eleven-slot
 * array, and the constructor passes six of them to the base class. No data is bound. A single
 * dirty bit, set on construction and by invalidateAll and cleared by executeBindings, is what
 * hasPendingBindings reports.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.ButtonSetting;

public final class SettingsMainBinding extends SettingsBaseBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layoutTitle, 1);
        viewIds.put(R.id.imageClose, 2);
        // Mapped to slot 3 and later cast to MaterialButton, where it becomes the base class's VPN
        // status button.
        viewIds.put(R.id.textVpnConnected, 3);
        viewIds.put(R.id.textTitle, 4);
        viewIds.put(R.id.textLabelVpnSettings, 5);
        viewIds.put(R.id.settingVpn, 6);
        viewIds.put(R.id.settingTools, 7);
        viewIds.put(R.id.textLabelAppSettings, 8);
        viewIds.put(R.id.language, 9);
        viewIds.put(R.id.theme, 10);
    }

    public SettingsMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                null, viewIds));
    }

    private SettingsMainBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slots map to fields in this order: 2 close image, 9 language, 7 tools, 6 VPN, 3 status
        // button, 10 theme. The argument order must follow the base constructor's parameters, not
        // the slot numbers.
        super(bindingComponent, root, (ImageView) bindings[2],
                (ButtonSetting) bindings[9], (ButtonSetting) bindings[7],
                (ButtonSetting) bindings[6],
                (MaterialButton) bindings[3], (ButtonSetting) bindings[10]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up later from the root view.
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
