package app.settings

// The auto-connect setting; getAutoConnectMode() hands it out as its ordinal plus one (1 is OFF)
enum class VpnAutoConnectMode {
    OFF,
    ALWAYS,
    ON_WIFI,
    ON_MOBILE_NETWORK
}
