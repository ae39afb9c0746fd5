/*
 * Binds the connection settings layout. One mapBindings pass turns the inflated view tree into an
 * array, and the base class receives its slots as typed fields: the included settings header sits
 * at slot 1 and four ButtonSubSetting rows at slots 2 to 5. The only dynamic work is on the
 * header. invalidateAll sets bit 0x2 and invalidates the header, and the next executeBindings sets
 * the header title and subtitle from string resources before running the header's own bindings.
 * The lifecycle owner and the pending-bindings check are also passed through to the header, so
 * both rebind together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.ButtonSubSetting;

public final class ConnectionSettingsBinding extends ConnectionSettingsBindingBase {
  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIdMap;

  static {
    includedLayouts =new IncludedLayouts(6);
    includedLayouts.setIncludes(0, new String[] {"layout_setting_header"}, new int[] {1}, new  int[] {R.layout.layout_setting_header});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.settingAutoConnect, 2);
    viewIdMap.put(R.id.settingProtocol, 3);
    viewIdMap.put(R.id.settingSplitTunnel, 4);
    viewIdMap.put(R.id.settingDns, 5);
  }

  public long dirtyFlags = -1;

  public ConnectionSettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  // Receives the mapped views so they can be handed to the base constructor.
  private ConnectionSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not passed in numeric order. The base takes autoConnect, dns, protocol and
    // splitTunnel, so slots 2, 5, 3 and 4 are passed to line up with the ids mapped above.
    super(bindingComponent, root, (TitledButtonBaseBinding) bindings[1], (ButtonSubSetting) bindings[2],
        (ButtonSubSetting) bindings[5], (ButtonSubSetting) bindings[3], (ButtonSubSetting) bindings[4]);
    if (headerBinding != null) {
      setContainedBinding(headerBinding);
    }((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock, so an invalidation that arrives during this
      // pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Header texts are only bound after a full invalidation.
    if((dirtyFlags & 0x2L) != 0) {
      headerBinding.setTitle(getRoot().getResources().getString(R.string.title_settings));headerBinding.setSubtitle(getRoot().getResources().getString(R.string.title_vpn_connection));
    }
    executeBindingsOn(headerBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }

    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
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
