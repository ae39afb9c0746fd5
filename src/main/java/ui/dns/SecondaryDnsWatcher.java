/*
 * Does for the secondary DNS field what PrimaryDnsWatcher does for the primary one: it shows the
 * save button while the typed text differs from the saved second address.
 */
package ui.dns;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ui.binding.DnsSettingBindingBase;

import com.zalmenex.client.android.ui.setting.dns.SettingsDnsFragment;
import com.zalmenex.client.data.model.dto.DnsServer;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryDnsWatcher implements TextWatcher {
    public final DnsSettingBindingBase binding;
    public final SettingsDnsFragment fragment;

    public SecondaryDnsWatcher(DnsSettingBindingBase bindingBase, SettingsDnsFragment fragment) {
        this.binding = bindingBase;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        View materialButton = this.binding.buttonSaveDns;
        Intrinsics.checkNotNullExpressionValue(materialButton, "buttonSaveDns");
        String s = charSequence != null ? charSequence.toString() : null;
        DnsServer dnsServer = this.fragment.getViewModel().dnsServer;
        // Only this field's text is compared with getDns2(), so typing here can hide the button
        // even while the primary field still holds unsaved changes.
        materialButton.setVisibility(Intrinsics.areEqual(s, dnsServer != null ? dnsServer.getDns2() : null) ? 8 : 0);
    }
}
