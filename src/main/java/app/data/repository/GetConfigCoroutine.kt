package app.data.repository

import app.auth.ApiConfig
import app.settings.ConnectionType
import app.model.ApiResult
import app.model.ConnectionState
import app.settings.getDefaultVpnProtocol
import app.settings.getDnsServer
import app.settings.getSplitTunnelingApps
import app.settings.getVpnProtocol
import com.wireguard.config.Config
import com.zalmenex.client.data.model.domain.NodeInfo
import com.zalmenex.client.data.model.dto.CertificateDto
import com.zalmenex.client.data.util.StringJNI
import de.blinkt.openvpn.VpnProfile
import kotlinx.coroutines.CoroutineScope

/** Asks the API server for the configuration of a server to connect to. */
class ServerRequest(
    private val connectionType: ConnectionType,
    private val nodeInfo: NodeInfo?,
    private val repository: ServerRepository,
    private val countryId: Long?,
    private val cityId: Long?,
    private val serverId: Long?,
    private val isReconnect: Boolean
) : suspend (CoroutineScope) -> ApiResult<CertificateDto> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<CertificateDto> = ApiResult.fromResponse(
        repository.apiClient.service.getServerConfig(
            ApiConfig.baseUrl + StringJNI.getZrr(),
            countryId ?: nodeInfo?.exitCountryId,
            cityId ?: nodeInfo?.exitCityId,
            serverId,
            nodeInfo?.entryCityId,
            connectionType.name.lowercase().replace('_', '-'),
            isReconnect
        )
    )
}

/** Connects: fetches the server's configuration and turns it into the state the VPN services start from. */
open class GetConfigCoroutine(
    private val isAutoConnect: Boolean,
    private val repository: ServerRepository,
    private val countryId: Long?,
    private val cityId: Long?,
    private val serverId: Long?,
    private val saveConnected: Boolean,
    private val nodeInfo: NodeInfo?,
    private val isReconnect: Boolean = false
) : suspend (CoroutineScope) -> ConnectionState {
    override suspend fun invoke(scope: CoroutineScope): ConnectionState {
        val settings = repository.appPreference
        val protocol = settings.getVpnProtocol().let { if (it == ConnectionType.RECOMMEND) settings.getDefaultVpnProtocol() else it }
        val result = repository.requestWithRetry(protocol, nodeInfo, countryId, cityId, serverId, isReconnect)
        return when {
            result is ApiResult.Success<*> -> toState(result.data as CertificateDto, protocol)
            result is ApiResult.Failure.Empty -> ConnectionState.Idle.INSTANCE
            repository.isExceedLimit(result) -> ConnectionState.Disconnected.INSTANCE
            repository.isReconnectNotAllowed(result) -> ConnectionState.Connecting.INSTANCE
            else -> ConnectionState.Paused.INSTANCE
        }
    }

    private fun toState(certificate: CertificateDto, protocol: ConnectionType): ConnectionState {
        repository.updateServerFromDto(certificate.server)
        repository.getCurrentServer()?.let {
            it.sessionId = certificate.sessionId
            repository.saveServerInfo(it)
        }
        if (saveConnected || isAutoConnect) repository.storeValues(cityId ?: nodeInfo?.exitCityId, nodeInfo?.entryCityId, nodeInfo != null)
        val dns = repository.appPreference.getDnsServer()?.toDnsString()?.ifBlank { null }
            ?: certificate.dns?.joinToString(",")
        val wgInterface = certificate.wgInterface
        val wgPeer = certificate.wgPeer
        if (protocol == ConnectionType.WIREGUARD && wgInterface != null && wgPeer != null) {
            val excluded = repository.appPreference.getSplitTunnelingApps()
            val text = buildString {
                append("[Interface]\nPrivateKey = ${wgInterface.privateKey}\nAddress = ${wgInterface.address}\n")
                append("DNS = ${dns ?: wgInterface.dns}\n")
                if (excluded.isNotEmpty()) append("ExcludedApplications = ${excluded.joinToString(", ")}\n")
                append("[Peer]\nPublicKey = ${wgPeer.publicKey}\nAllowedIPs = ${wgPeer.allowIps}\n")
                append("Endpoint = ${wgPeer.endpoint}\nPersistentKeepalive = ${wgPeer.persistentKeepalive}\n")
            }
            return ConnectionState.ServerState(Config.parse(text.byteInputStream()))
        }
        val ovpn = certificate.ovpnConfigDto ?: return ConnectionState.Paused.INSTANCE
        val profile = VpnProfile(certificate.server?.ipAddress ?: "Zalmenex", ovpn.buildConfig())
        profile.dns = dns
        profile.excludedApps = repository.appPreference.getSplitTunnelingApps()
        return ConnectionState.ErrorState(profile)
    }
}

/** Reconnects to the current server: as [GetConfigCoroutine], telling the server it is a reconnection. */
class GetProfileCoroutine(
    isAutoConnect: Boolean,
    repository: ServerRepository,
    countryId: Long?,
    cityId: Long?,
    serverId: Long?,
    saveConnected: Boolean,
    nodeInfo: NodeInfo?
) : GetConfigCoroutine(isAutoConnect, repository, countryId, cityId, serverId, saveConnected, nodeInfo, true)
