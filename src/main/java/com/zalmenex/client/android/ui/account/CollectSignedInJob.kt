/*
 * Switches the account screen between signed-in and signed-out views from a Boolean StateFlow,
 * collecting until the calling coroutine is cancelled.
 */
package com.zalmenex.client.android.ui.account

import androidx.core.view.isVisible
import app.ui.binding.MainScreenBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class CollectSignedInJob(
    private val flow: StateFlow<Boolean>,
    private val fragment: AccountFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { signedIn ->
            fragment.binding<MainScreenBinding>().apply {
                buttonSignOut.isVisible = signedIn
                groupProfile.isVisible = signedIn
                layoutAccount.isVisible = signedIn
                // The sign-in group is always the inverse of the three signed-in views.
                groupSignIn.isVisible = !signedIn
            }
        }
    }
}
