package app.staticip

import app.model.StaticServer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A static server chosen in the list: it becomes the selected location, then the screen connects to it. */
class SelectServerAction(
    private val viewModel: ServerListViewModel,
    private val server: StaticServer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        mapRepository.setSelectedDot(server)
        serverRepository.saveServer(server.countryName, server.countryName, server.cityName, serverId = server.serverId)
        refreshState.value = refreshState.value + 1
        vpnToggle.value = true
    }
}
