/*
 * Reads the current server id and, when the repository call succeeds, stores the score as an Int
 * in the view model's score state.
 */
package app.boardlist.stats

import app.model.ApiResult

class StatsLoadCoroutine(
    private val viewModel: HostBoardListViewModel
) {

    suspend fun invoke() {

        // Without a server id nothing is fetched and the score stays unchanged.
        val serverId =
            viewModel.statsProvider.currentServerId()
                ?: return

        val result = viewModel.repository
            .getStatByServerId(serverId)

        if (result is ApiResult.Success) {

            viewModel.scoreState.value = result.data.score.toInt()

        }
    }
}
