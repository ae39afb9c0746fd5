/*
 * Binds a layout whose root view is itself the ButtonSetting. The constructor maps a single slot
 * with no id table and passes slot 0 up as setting. The dirty flag only marks a pending bind,
 * which executeBindings clears without touching the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.ButtonSetting;

public final class SettingButtonBinding extends SettingButtonBaseBinding {

    public long dirtyFlags;


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public SettingButtonBinding(DataBindingComponent bindingComponent, View view) {
        // With a count of 1 and no view-id table only the root is mapped, so slot 0 is both the
        // root and the setting view.
        super(bindingComponent, view, (ButtonSetting) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        // Clears the root's tag, since setting is the root view.
        this.setting.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 1 and schedules the first bind.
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
