package connection

/** Why a VPN connection ended or was refused; handed to the error flows of the VPN behaviours. */
sealed class DisconnectReason : Exception() {
    object TokenExpiredReason : DisconnectReason()
    object VpnLimitReason : DisconnectReason()
    object NetworkUnstableReason : DisconnectReason()
    object ReconnectReason : DisconnectReason()
    object ConnectedReason : DisconnectReason()
    object UnknownReason : DisconnectReason()
}
