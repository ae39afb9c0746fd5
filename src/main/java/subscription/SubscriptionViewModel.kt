package subscription

import app.purchase.BillingManager
import app.settings.AppPreference
import app.ui.BaseActivity
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The subscription view model (also the purchase manager ChangePlanViewModel takes): Play purchases through the billing manager. */
class SubscriptionViewModel(
    val appPreference: AppPreference,
    val vpnBehaviorManager: VpnBehaviorManager,
) : RefreshTokenViewModel(), KoinComponent {
    private val billingManager: BillingManager by inject()

    val billingClient get() = billingManager.billingClient

    /** Buys [productCode], or changes the held subscription to it. */
    fun purchaseProduct(productCode: String, activity: BaseActivity<*, *>) = billingManager.startPurchase(activity, productCode)

    /** The results of purchase flows, as events. */
    fun getEvents() = billingManager.purchaseEvents()
}
