package tracking

import android.util.Log
import events.TrackedScreen
import java.util.Collections
import java.util.EnumSet

/** Follows which tracked screens have an open session (opened and not yet closed). */
object ScreenTracker {
    private val open: MutableSet<TrackedScreen> = Collections.synchronizedSet(EnumSet.noneOf(TrackedScreen::class.java))

    @JvmStatic
    fun onScreenOpened(screen: TrackedScreen) {
        if (open.add(screen)) Log.d("ScreenTracker", "opened $screen")
    }

    @JvmStatic
    fun onScreenClosed(screen: TrackedScreen) {
        if (open.remove(screen)) Log.d("ScreenTracker", "closed $screen")
    }
}
