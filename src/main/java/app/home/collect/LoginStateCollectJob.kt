/*
 * Wraps a StateFlow of login flags as a suspend scope function that passes each value to a
 * LoginStateCollector until cancelled.
 */
package app.home.collect

import com.zalmenex.client.android.ui.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class LoginStateCollectJob(
    private val flow: StateFlow<Boolean>,
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(LoginStateCollector(fragment))
    }
}
