package db

/** The state of the VPN connection, whichever protocol carries it. */
enum class ConnectionState {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED
}
