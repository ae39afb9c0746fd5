package app.config

import java.util.concurrent.atomic.AtomicReference

/** Build information of the running app. */
object AppInfo {
    /** The version code, compared with the versions the server forces to update. */
    val appVersion = AtomicReference(1)
}
