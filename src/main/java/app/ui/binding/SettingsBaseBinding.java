/*
 * Abstract base for the main settings screen binding, keeping final references to its close image,
 * the language, tools, VPN and theme setting rows, and the VPN status button. A subclass maps
 * these from its layout and supplies them in constructor order. The 0 passed to the library means
 * no data objects are observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.ui.views.ButtonSetting;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    public final ImageView closeImage;

    public final ButtonSetting languageSetting;

    public final ButtonSetting toolsSetting;

    public final ButtonSetting vpnSetting;

    public final MaterialButton vpnStatusButton;

    public final ButtonSetting themeSetting;

    public SettingsBaseBinding(Object bindingComponent, View root,
                               ImageView closeImage,
                               ButtonSetting languageSetting,
                               ButtonSetting toolsSetting,
                               ButtonSetting vpnSetting,
                               MaterialButton vpnStatusButton,
                               ButtonSetting themeSetting) {
        super(bindingComponent, root, 0);
        this.closeImage = closeImage;
        this.languageSetting = languageSetting;
        this.toolsSetting = toolsSetting;
        this.vpnSetting = vpnSetting;
        this.vpnStatusButton = vpnStatusButton;
        this.themeSetting = themeSetting;
    }

}
