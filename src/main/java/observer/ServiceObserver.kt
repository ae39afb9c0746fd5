package observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import status.AppStatus

/** Keeps AppStatus.isInForeground up to date from the process lifecycle. */
object ServiceObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = AppStatus.isInForeground.set(true)

    override fun onStop(owner: LifecycleOwner) = AppStatus.isInForeground.set(false)
}
