package app.accountlimitreached.ui

import app.ui.effects.LifecycleScopeHelper
import com.zalmenex.client.android.ui.accountlimitreached.AccountLimitReachedFragment
import kotlinx.coroutines.CoroutineScope
import utils.finishSignOut
import kotlin.coroutines.Continuation

/** Once this device has signed out to free a session, the account-limit screen gives way to sign-in. */
class AccountLimitCollectDataCoroutine(
    private val viewModel: AccountLimitReachedViewModel,
    private val fragment: AccountLimitReachedFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LifecycleScopeHelper.collectEvent(scope, viewModel.logoutEvent) { signedOut ->
            if (signedOut) fragment.finishSignOut()
        }
    }
}
