package app.purchase

import android.app.Application
import androidx.activity.result.ActivityResult
import app.data.repository.UserRepository
import app.data.repository.loginWithSocial
import app.model.ApiResult
import app.ui.Event
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The account screens' link to Google (imported as account.AccountService and app.billing.PurchaseViewModel): the
 * Google sign-in answer, and the check of the subscription purchases Play holds for this device. Its states are
 * events, each handed once to the screen that collects them.
 */
class PurchaseViewModel(context: Application, private val userRepository: UserRepository) {
    private val billingClient = BillingClient.newBuilder(context).setListener { _, _ -> }.enablePendingPurchases().build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val states = MutableStateFlow(Event<PurchaseState>(PurchaseState.Idle.INSTANCE))

    fun getPurchaseStates(): Flow<Event<PurchaseState>> = states.asStateFlow()

    fun purchaseState(): Flow<Event<PurchaseState>> = states.asStateFlow()

    /** Looks for a subscription purchase on the device: Purchased with the first one, else Ready. */
    fun checkSubscription() {
        states.value = Event(PurchaseState.Loading.INSTANCE)
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            val purchase = purchases.firstOrNull().takeIf { billingResult.responseCode == BillingClient.BillingResponseCode.OK }
            states.value = Event(if (purchase != null) PurchaseState.Purchased(purchase) else PurchaseState.Ready.INSTANCE)
        }
    }

    /** Signs in to the API with the Google account the picker answered with, then checks the device's purchases. */
    fun handleSignInResult(result: ActivityResult) {
        val token = googleIdToken(result) ?: return
        scope.launch {
            val signIn = userRepository.apiWithIP { userRepository.loginWithSocial(it, token) }
            if (signIn is ApiResult.Success) {
                userRepository.saveUser(signIn.data)
                checkSubscription()
            }
        }
    }

    companion object {
        /** The ID token of the Google account the picker answered with; null when it was cancelled. */
        fun googleIdToken(result: ActivityResult): String? {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            return if (task.isSuccessful) task.result.idToken else null
        }
    }
}
