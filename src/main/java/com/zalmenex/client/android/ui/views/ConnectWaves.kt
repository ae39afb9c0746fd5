/*
 * Draws a fixed row of bars, each taller than the one before, and colors them by a progress count.
 * Sizes, colors and counts come from custom attributes, with dimension resources as fallbacks.
 * onMeasure derives the whole size from them, and onDraw places each bar up from the bottom edge.
 * setProgress only repaints, because the size depends on max and the dimensions, not on progress.
 */
package com.zalmenex.client.android.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zalmenex.client.android.R
import util.LazyUtils
import app.ui.effects.ResourceUtils

//row of rising bars, the first [progress] of them drawn in the active color
class ConnectWaves : View {

    var max: Int = 0
    private var progress: Int = 0

    var activeColor: Int = 0
    var inactiveColor: Int = 0
    var gap: Float = 0f //2.6dp default
    var dotWidth:Float = 0f //4dp
    var cornerRadius:Float = 0f //1dp
    var baseHeight:Float = 0f //3.6 dp
    var heightStep:Float = 0f //2.4dp
    private val paint = Paint().apply {
        style = Paint.Style.FILL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CONNECT_WAVES, 0, 0
        ).apply {
            try {
                // Attribute indexes: 4 is max (default 5), 5 progress (default 1), 1 the active
                // color, 0 the inactive color, 2 the gap, 8 the bar width, 6 the corner radius, 7
                // the base height and 3 the height step.
                max = getInt(4, 5)
                progress = getInt(5, 1)
                activeColor =
                    getColor(1, LazyUtils.getColor(this@ConnectWaves, R.color.color_button_enable))
                paint.color = activeColor
                inactiveColor =
                    getInt(0, LazyUtils.getColor(this@ConnectWaves, R.color.color_default_waves_connect))

                gap = getDimension(2, ResourceUtils.getDimension(context, R.dimen.dp_2_dot_6))
                dotWidth = getDimension(8, ResourceUtils.getDimension(context, R.dimen.dp_4))
                cornerRadius = getDimension(6, ResourceUtils.getDimension(context, R.dimen.dp_1))
                baseHeight = getDimension(7, ResourceUtils.getDimension(context, R.dimen.dp_3_dot_6))
                heightStep = getDimension(3, ResourceUtils.getDimension(context, R.dimen.dp_2_dot_4))
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until max) {
            // Bars whose index is below progress are active. A progress of 0 or less leaves all
            // bars inactive, and a progress at or above max makes all of them active.
            paint.color = if (i < progress) activeColor else inactiveColor

            // Bar i starts after i bars and i gaps. Example with the 4dp width and 2.6dp gap: bar
            // 2 spans 13.2dp to 17.2dp, and with the 3.6dp base and 2.4dp step it is 8.4dp tall.
            val l = (i * gap) + (i * dotWidth)
            val t = height - (heightStep * i + baseHeight)
            val r = (i * gap) + (i + 1) * dotWidth
            val b = height.toFloat()

            canvas.drawRoundRect(l, t, r, b, cornerRadius, cornerRadius, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The specs are ignored. With the defaults and max 5, the width is 5*4 + 4*2.6 = 30.4dp
        // and the height is 3.6 + 4*2.4 = 13.2dp, the height of the last bar.
        val width = (dotWidth * max + gap * (max - 1)).toInt()
        val height = (baseHeight + heightStep * (max - 1)).toInt()
        setMeasuredDimension(width, height)
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }
}
