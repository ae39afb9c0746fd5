/*
 * Binds the security settings layout, which includes a settings header. mapBindings fills a
 * seven-slot array: slot 1 is the header binding, and slots 2 to 6 hold three ButtonSubSetting
 * rows and two SwitchCompat toggles. invalidateAll sets bit 0x2 and invalidates the header, and
 * the next executeBindings sets the header title and subtitle from string resources, then runs the
 * header's own bindings. The lifecycle owner and the pending-bindings check are shared with the
 * header.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.ButtonSubSetting;

public final class SecuritySettingsBinding extends BaseSettingsBinding {
  /**
   * Records that the root at slot 0 includes layout_setting_header, and that its binding goes into
   * slot 1.
   */
  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIdMap;

  static {
    includedLayouts =new IncludedLayouts(7);
    includedLayouts.setIncludes(0, new String[] {"layout_setting_header"}, new int[] {1}, new  int[] {R.layout.layout_setting_header});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.settingCyberSec, 2);
    viewIdMap.put(R.id.settingDarkWebMonitor, 3);
    viewIdMap.put(R.id.settingKillSwitch, 4);
    viewIdMap.put(R.id.switchCyberSec, 5);
    viewIdMap.put(R.id.switchDarkWebMonitor, 6);
  }

  public long dirtyFlags = -1;

  public SecuritySettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  // Receives the mapped views so they can be handed to the base constructor.
  private SecuritySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The rows come from slots 2, 3 and 4 and the two switches from slots 5 and 6, in the same
    // order as the ids mapped above.
    super(bindingComponent, root, (TitledButtonBaseBinding) bindings[1], (ButtonSubSetting) bindings[2],
        (ButtonSubSetting) bindings[3], (ButtonSubSetting) bindings[4], (SwitchCompat) bindings[5],
        (SwitchCompat) bindings[6]);
    if (header != null) {
      setContainedBinding(header);
    }((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and clearing the flags under the lock keeps an invalidation made during this
      // pass for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Header texts are only bound after a full invalidation.
    if((dirtyFlags & 0x2L) != 0) {
      // After invalidateAll the flags are 0x2, so 0x2 & 0x2 is non-zero and both strings are read
      // from the root's resources.
      header.setTitle(getRoot().getResources().getString(R.string.title_settings));header.setSubtitle(getRoot().getResources().getString(R.string.title_tools));
    }
    // Runs after the texts are set, so the header applies them in this same pass.
    executeBindingsOn(header);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header also counts, so a rebind is reported even when only the header is
    // dirty.
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }

    header.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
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
