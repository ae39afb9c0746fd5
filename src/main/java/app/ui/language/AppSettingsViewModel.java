/*
 * View model for the language screen that carries AppPreference and VpnBehaviorManager and caches
 * the chosen language. SettingsRadioListener updates the cached field and the stored KEY_LANGUAGE
 * preference together.
 */
package app.ui.language;

import app.ui.RefreshTokenViewModel;

import app.settings.AppPreference;
import app.settings.SettingsKt;

import app.vpn.behavior.VpnBehaviorManager;

public final class AppSettingsViewModel extends RefreshTokenViewModel {
    public final AppPreference appPreference;
    public final VpnBehaviorManager vpnBehaviorManager;
    /**
     * Read once at construction. Later changes come from code that assigns this field, not from
     * the preference file.
     */
    public String language;

    public AppSettingsViewModel(AppPreference appPreference, VpnBehaviorManager vpnBehaviorManager) {
        super();
        this.appPreference = appPreference;
        this.vpnBehaviorManager = vpnBehaviorManager;
        this.language = SettingsKt.getLanguage(appPreference);
    }
}
