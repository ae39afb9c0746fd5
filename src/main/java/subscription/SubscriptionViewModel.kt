package subscription

import app.settings.AppPreference
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager

/** The subscription view model (also the purchase manager ChangePlanViewModel takes). */
class SubscriptionViewModel(
    val appPreference: AppPreference,
    val vpnBehaviorManager: VpnBehaviorManager,
) : RefreshTokenViewModel()
