package app.core

/** The VPN protocol to connect with; RECOMMEND lets the server's default decide. */
enum class ConnectionType {
    RECOMMEND,
    WIREGUARD,
    OPENVPN_TCP,
    OPENVPN_UDP;

    companion object {
        /** The automatic choice. */
        @JvmField
        val AUTO = RECOMMEND
    }
}
