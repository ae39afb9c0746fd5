/*
 * Draws two colored circles side by side at the vertical center and runs an endless back-and-forth
 * value animator. Its update and lifecycle listeners both receive this view. The circle positions
 * and which circle is on top are public fields that onDraw reads on every frame, and onSizeChanged
 * resets the positions for each new size. The animator starts in init, is cancelled on detach and
 * is restarted on attach.
 */
package com.zalmenex.client.android.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zalmenex.client.android.R
import app.views.LoadingAnimatorListener
import app.views.LoadingUpdateListener
import util.LazyUtils

class LoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs, DEFAULT_STYLE) {
    var leftCenterX: Float = 0f
    var rightCenterX: Float = 0f
    var leftHighlighted: Boolean = false
    val firstPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val secondPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Assigned in init before the animator is created, because the animator's range depends on it.
     */
    val radius: Float //9dp
    private val valueAnimator: ValueAnimator

    init {
        firstPaint.color = LazyUtils.getColor(this, R.color.color_first_ic_loading)
        secondPaint.color = LazyUtils.getColor(this, R.color.color_second_ic_loading)
        radius = resources.getDimensionPixelSize(R.dimen.dp_9).toFloat()

        //create value animator object
        valueAnimator = ValueAnimator.ofFloat(0.0f, radius * 2)
        // The range runs from 0 to twice the radius. Example: a 27 px radius animates from 0 to 54
        // px and back every 600 ms.
        valueAnimator.duration = 600
        valueAnimator.repeatMode = ValueAnimator.REVERSE
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.addUpdateListener(LoadingUpdateListener(this))
        valueAnimator.addListener(LoadingAnimatorListener(this))
        valueAnimator.start()
    }

    override fun onDraw(canvas: Canvas?) {
        //the circle drawn last is on top
        if (canvas == null)
            return
        // Swapping the draw order decides which circle overlaps the other.
        if (leftHighlighted) {
            canvas.drawCircle(this.leftCenterX, pivotY, radius, firstPaint)
            canvas.drawCircle(this.rightCenterX, pivotY, radius, secondPaint)
        } else {
            canvas.drawCircle(this.rightCenterX, pivotY, radius, secondPaint)
            canvas.drawCircle(this.leftCenterX, pivotY, radius, firstPaint)
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The centers sit one radius to either side of the view's center, so the circles touch.
        // Example: a width of 100 and a radius of 27 put them at 23 and 77.
        leftCenterX = pivotX - radius
        rightCenterX = pivotX + radius
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // cancel() leaves the animator not started, so a reattach restarts it.
        if (!valueAnimator.isStarted)
            valueAnimator.start()
    }

    override fun onDetachedFromWindow() {
        valueAnimator.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
