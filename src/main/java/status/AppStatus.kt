package status

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the app is in the foreground (the services notify the user only when it is not). */
object AppStatus {
    val isInForeground = AtomicBoolean(false)
}
