package app.dorbetra.ui

import com.zalmenex.client.android.ui.dorbetra.DorbeTraFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The premium account screen's collectors (collectData), run while the screen is started. */
class DorbeTraCollectDataCoroutine(
    private val fragment: DorbeTraFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.collectData(fragment)
}
