/*
 * Handles the default-DNS switch on the settings screen. Turning it on hides the custom DNS fields
 * and clears the saved pair. Turning it off only shows the fields, and nothing is saved until the
 * user saves.
 */
package ui.dns;

import android.widget.CompoundButton;

import app.ui.binding.DnsSettingBindingBase;

import com.zalmenex.client.android.ui.setting.dns.SettingsDnsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DnsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsDnsFragment fragment;
    public final DnsSettingBindingBase binding;

    public DnsSwitchListener(DnsSettingBindingBase bindingBase, SettingsDnsFragment fragment) {
        this.fragment = fragment;
        this.binding = bindingBase;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsDnsFragment fragment = this.fragment;
        DnsSettingBindingBase binding = this.binding;
        int defaultValue = SettingsDnsFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_addListeners");
        // isPressed() is true only for a user touch, so setChecked calls made while the fragment
        // restores state do not clear the stored DNS.
        if (compoundButton.isPressed()) {
            if (z) {
                fragment.setCustomDnsVisible(binding, false);
                // Null for both addresses makes saveDns remove the stored key and emit a null
                // server.
                fragment.getViewModel().saveDns(null, null);
            } else {
                fragment.setCustomDnsVisible(binding, true);
            }
        }
    }
}
