package com.zalmenex.client.android

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
