/*
 * Contract for anything with mutable x and y coordinates and a position check, plus one comparison
 * helper that implementations share.
 */
package com.zalmenex.client.data.model.domain

import androidx.annotation.Keep

@Keep
interface Dot {
    var x: Float
    var y: Float

    fun same(dot: Dot?): Boolean

    object DotPositions {
        @JvmStatic
        fun arePositionsEqual(d1: Dot, d2: Dot?) = d2 != null && d1.x == d2.x &&
                d1.y == d2.y
    }

    /**
     * A singleton, so every caller reads and writes the same coordinates, which start at 0,0.
     */
    object SharedDot : Dot {
        private var sharedX: Float = 0f
        private var sharedY: Float = 0f

        override var x: Float
            get() = sharedX
            set(value) { sharedX = value }

        override var y: Float
            get() = sharedY
            set(value) { sharedY = value }

        override fun same(dot: Dot?) = Dot.DotPositions.arePositionsEqual(this, dot)
    }

}
