package app.model

/** Who ends a device session, as the API server names it. */
enum class DeviceActionType {
    USER,
    RECONNECT,
    VPN_SERVICE;

    companion object {
        /** The name of the action type numbered [type], 1-based. */
        fun nameOf(type: Int): String = values()[type - 1].name
    }
}
