/*
 * Holds the connection settings screen's views as public final fields: the included header binding
 * and four ButtonSubSetting rows. The constructor sets each of them once from the concrete
 * binding's mapped views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.ui.views.ButtonSubSetting;

public abstract class ConnectionSettingsBindingBase extends ViewDataBinding {
  public final TitledButtonBaseBinding headerBinding;

  public final ButtonSubSetting autoConnectSetting;

  public final ButtonSubSetting dnsSetting;

  public final ButtonSubSetting protocolSetting;

  public final ButtonSubSetting splitTunnelSetting;

  public ConnectionSettingsBindingBase(Object _bindingComponent, View _root,
      TitledButtonBaseBinding headerBinding, ButtonSubSetting autoConnectSetting,
      ButtonSubSetting dnsSetting, ButtonSubSetting protocolSetting,
      ButtonSubSetting splitTunnelSetting) {
    // The 1 is the local field count given to ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.headerBinding = headerBinding;
    this.autoConnectSetting = autoConnectSetting;
    this.dnsSetting = dnsSetting;
    this.protocolSetting = protocolSetting;
    this.splitTunnelSetting = splitTunnelSetting;
  }
}
