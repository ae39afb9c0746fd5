/*
 * Wraps a StateFlow of map UI states as a suspend scope function that hands its states to a
 * HomeStateCollector until cancelled.
 */
package app.home.collect

import com.zalmenex.client.android.ui.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class HomeStateCollectJob(
    private val flow: StateFlow<HomeViewModel.MapUiState>,
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(HomeStateCollector(fragment))
    }
}
