package app.settings

// The VPN protocol setting, stored by its ordinal; RECOMMEND (the first) leaves the choice to the server's default
enum class ConnectionType {
    RECOMMEND,
    OPENVPN_TCP,
    OPENVPN_UDP,
    WIREGUARD
}
