/*
 * On each map state, it calls onVpnStarted on every VpnBaseFragment child of each
 * HostBoardListFragment in the parent manager. It then shows the dot tooltip and, when not
 * connected, zooms back to the selected dot. Last, it preloads the non-blank country flag URLs
 * through Coil, returning early when there are none.
 */
package app.home.collect

import coil.imageLoader
import coil.request.ImageRequest
import com.zalmenex.client.android.ui.boardlist.HostBoardListFragment
import com.zalmenex.client.android.ui.home.HomeFragment
import app.ui.VpnBaseFragment
import kotlinx.coroutines.flow.FlowCollector

// ───────────────────────────────────────────────────────────────
// Home state collector
// ───────────────────────────────────────────────────────────────


class HomeStateCollector(private val fragment: HomeFragment) : FlowCollector<HomeViewModel.MapUiState> {

    override suspend fun emit(value: HomeViewModel.MapUiState) {
        // ── Notify the children of every board list host ──────────────────
        fragment.parentFragmentManager.fragments
            .filterIsInstance<HostBoardListFragment>()
            .forEach { boardFrag ->
                boardFrag.childFragmentManager.fragments
                    .filterIsInstance<VpnBaseFragment<*, *>>()
                    .forEach { it.onVpnStarted() }
            }

        // This runs on every emission, before the flag checks, so it happens even when there are
        // no flags or no context.
        fragment.showDotTooltip()

        // Zoom back to the selected dot
        if (!fragment.viewModel.vpnBehaviorManager.isConnected()) {
            fragment.zoomToDot(fragment.viewModel.selectedDot, null)
        }

        // ── Preload the country flag images ───────────────────────────────
        val flags = value.countries
            .mapNotNull { it.flag?.takeIf { flag -> !flag.isBlank() } }
            .takeIf { it.isNotEmpty() }
            ?: return

        // Without a context, the preload is skipped, after the fragment steps above have already
        // run.
        val ctx    = fragment.context ?: return
        val loader = ctx.imageLoader

        // These requests have no target, so they only fill Coil's caches for later flag loads.
        flags.forEach { flagUrl ->
            loader.enqueue(
                ImageRequest.Builder(ctx)
                    .data(flagUrl)
                    .build()
            )
        }
    }
}
