package app.data.repository

import app.model.ServerScore
import kotlinx.coroutines.CoroutineScope

// Writes the static servers' current load scores into the database
class UpdateStaticServersStatsJob(
    private val repository: MapRepository,
    private val scores: List<ServerScore>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val servers = repository.mapDao.getAllServers()
        servers.forEach { server ->
            scores.find { it.serverId == server.serverId }?.let { server.currentLoad = it.score }
        }
        repository.mapDao.updateServers(servers)
    }
}
