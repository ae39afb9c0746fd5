/*
 * Saves the first recommended country as the server to use and marks the view model as connected.
 */
package app.boardlist

import app.ui.requestRefresh as launchRequest
import com.zalmenex.client.data.model.domain.ServerInfo

fun BoardListViewModel.connectFastest() {
    launchRequest(false) {
        repository.getRecommendCountries()
            .firstOrNull()
            ?.let {
                serverRepository.saveServerInfo(ServerInfo(it))
                connected.value = true
            }
    }
}
