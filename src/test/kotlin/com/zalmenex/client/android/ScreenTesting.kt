package com.zalmenex.client.android

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Screens whose class can't be made open as blank fragments, so their destinations can still be reached. */
class NotYetBuiltScreens : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
}

/**
 * Lets the main looper and the background work run for at most [rounds] steps of 100 ms (the loading views
 * animate forever, so the looper is never idle), stopping as soon as [until] holds.
 */
fun settle(rounds: Int = 100, until: () -> Boolean = { false }) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (until()) return
        Thread.sleep(20)
    }
}
