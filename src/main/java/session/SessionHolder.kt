package session

import java.util.concurrent.atomic.AtomicReference

/** The session that the VPN manager tracks while it runs. */
object SessionHolder {
    val current = AtomicReference<Any?>(null)
}
