/*
 * Holds the user's custom DNS pair for the DNS settings screen. The constructor reads the pair
 * from AppPreference and publishes it as the first state. saveDns then writes or clears it under
 * KEY_SETTING_DNS and updates both the cached field and the state flow. The text watchers and the
 * switch listener reach this model through the fragment, so the cached dnsServer is what they
 * compare against.
 */
package ui.dns;

import android.content.SharedPreferences;

import app.settings.AppPreference;
import app.settings.SettingsKt;
import app.ui.RefreshTokenViewModel;
import app.vpn.behavior.VpnBehaviorManager;

import com.zalmenex.client.data.model.dto.DnsServer;

import java.util.List;

import com.zalmenex.client.android.ui.setting.dns.DnsState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class ContentViewModel extends RefreshTokenViewModel {
    public final VpnBehaviorManager vpnBehaviorManager;
    public final AppPreference appPreference;
    /**
     * Null means no custom DNS is stored. The text watchers compare the typed text against this
     * field to decide whether the save button is shown.
     */
    public DnsServer dnsServer;
    // The DNS screen's state: the kept custom DNS
    public final MutableStateFlow<DnsState> state;

    public ContentViewModel(AppPreference appPreference, VpnBehaviorManager vpnBehaviorManager) {
        super();
        Intrinsics.checkNotNullParameter(vpnBehaviorManager, "vpnBehaviorManager");
        Intrinsics.checkNotNullParameter(appPreference, "appPreference");
        this.vpnBehaviorManager = vpnBehaviorManager;
        this.appPreference = appPreference;
        this.dnsServer = SettingsKt.getDnsServer(appPreference);
        // The first emitted state mirrors what is stored, which may be a null server.
        this.state = StateFlowKt.MutableStateFlow(new DnsState.Value(this.dnsServer));
    }

    public final void saveDns(String dns1, String dns2) {
        DnsServer newDnsServer = null;
        // Both addresses must be given. Passing null for either one, as the default-DNS switch
        // does with saveDns(null, null), removes the stored pair.
        if (dns1 != null && dns2 != null) {
            newDnsServer = new DnsServer(dns1, dns2);
        }
        AppPreference appPreference = this.appPreference;
        // Reading the field makes sure SettingsKt is initialized.
        List<String> keys = SettingsKt.getSUPPORT_LANGUAGE();
        Intrinsics.checkNotNullParameter(appPreference, "<this>");
        if (newDnsServer != null) {
            SharedPreferences.Editor editor = appPreference.getPreferences().edit();
            String value;
            // Stores the value by its type; other objects are written as JSON.
            if ((Object) newDnsServer instanceof String) {
                value = (String) (Object) newDnsServer;
                editor.putString("KEY_SETTING_DNS", value);
            } else if ((Object) newDnsServer instanceof Float) {
                editor.putFloat("KEY_SETTING_DNS", ((Number) (Object) newDnsServer).floatValue());
            } else if ((Object) newDnsServer instanceof Integer) {
                editor.putInt("KEY_SETTING_DNS", ((Number) (Object) newDnsServer).intValue());
            } else if ((Object) newDnsServer instanceof Long) {
                editor.putLong("KEY_SETTING_DNS", ((Number) (Object) newDnsServer).longValue());
            } else if ((Object) newDnsServer instanceof Boolean) {
                editor.putBoolean("KEY_SETTING_DNS", (Boolean) (Object) newDnsServer);
            } else {
                // The pair is stored as a JSON string made by the Moshi adapter for DnsServer,
                // under the same key that getDnsServer reads back.
                value = appPreference.getMoshi().adapter(DnsServer.class).toJson(newDnsServer);
                editor.putString("KEY_SETTING_DNS", value);
            }
            // apply() queues the write to disk without blocking the caller.
            editor.apply();
        } else {
            appPreference.remove("KEY_SETTING_DNS");
        }
        // The cache is updated only after the preference change, so the watchers compare typed
        // text against the saved value. The new state then lets observers redraw the screen.
        this.dnsServer = newDnsServer;
        this.state.setValue(new DnsState.Value(newDnsServer));
    }
}
