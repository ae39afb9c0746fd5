package mode

/** The auto-connect mode as getAutoConnectMode() hands it out (1 off, 2 always, 3 on Wi-Fi, 4 on mobile) to its index from 0. */
object AutoConnectModeMapper {
    fun modeToIndex(mode: Int): Int = mode - 1
}
