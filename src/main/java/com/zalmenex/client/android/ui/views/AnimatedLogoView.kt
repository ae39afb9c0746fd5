/*
 * Draws a fixed outline as a stroked path and keeps it moving with an endless value animator whose
 * updates go to a listener that is given this view. onMeasure fixes the height from the width,
 * onSizeChanged builds the path for the new size, and onDraw strokes whatever the path holds. The
 * animator starts in init, is cancelled on detach and is restarted on attach, so it runs while the
 * view is in a window.
 */
package com.zalmenex.client.android.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.zalmenex.client.android.R
import androidx.core.graphics.PathParser
import app.views.LogoSweepListener as LogoUpdateListener
import util.LazyUtils

class AnimatedLogoView(context: Context, attrs: AttributeSet?) : View(context, attrs, DEFAULT_STYLE) {
    /**
     * Public and mutable: onDraw reads it on every frame, and onSizeChanged appends to it.
     */
    var path: Path = Path()
    val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG) //just stroke paint
    var strokeColor: Int =
        LazyUtils.getColor(this, R.color.green)
    /**
     * Read once, in init, when it is copied into the paint.
     */
    var strokeWidth: Float =
        resources.getDimensionPixelSize(R.dimen.dp_5).toFloat()
    private val animator: ValueAnimator

    /**
     * The property initializers above run before this block, so strokeWidth is already resolved
     * here.
     */
    init {
        strokePaint.setStyle(Paint.Style.STROKE)
        strokePaint.strokeWidth = strokeWidth
        //endless 0..359 animation, applied by the update listener
        animator = ValueAnimator.ofFloat(0f, 359f)
        animator.duration = 1800
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener(LogoUpdateListener(this))
        animator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // cancel() on detach leaves the animator not started, so this check restarts it after a
        // reattach without restarting the run that init already began.
        if (!animator.isStarted) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawPath(path, strokePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //keep the logo's 133.41 x 150.09 aspect ratio:
        //first, fit the width then derive the height
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored. Example: a width of 400 gives 400 * 150.09 / 133.41 ≈
        // 450.01, which truncates to 450.
        val scaledHeight = (width * 150.09 / 133.41).toInt()
        setMeasuredDimension(width, scaledHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //logo outline as SVG path data
        val step1 = PathParser.createPathFromPathData(
            "M46.83,0.72C32.39,7.87 17.57,15.2 4.54,21.7c-2.48,1.17 -4.5,3.82 -4.5,6.86 -0,11.01 -0.04,22.9 -0.04,33.56 0,27.55 22.4,49.88 50,49.88 27.6,0 50,-22.39 50,-49.94 -0,-10.92 0,-22.24 0,-33.5 0,-3.11 -1.91,-5.53 -4.44,-7 -14.1,-6.88 -28.93,-14.23 -42.34,-20.86 -2.17,-0.96 -4.39,-0.91 -6.39,0.02z",
        )

        val rectF = RectF()
        // The bounds of the raw outline, taken before any offset or scaling, drive both the
        // centering offsets and the scale.
        step1.computeBounds(rectF, true)
        //center the outline in the view, then scale it to the width minus the stroke
        path.addPath(
            step1,
            (w.toFloat() - rectF.width()) / 2,
            (h.toFloat() - rectF.height()) / 2
        )
        val matrix = Matrix()
        // Example: a 400 px view, a 10 px stroke and raw bounds 200 px wide give (400 - 10) / 200
        // = 1.95, which leaves room for the stroke that straddles the outline.
        val scale = (w.toFloat() - strokePaint.strokeWidth) / rectF.width()
        // pivotX and pivotY default to the view's center, so the scaling is around the middle of
        // the view.
        matrix.setScale(scale, scale, pivotX, pivotY)
        path.transform(matrix)
    }

    companion object {
        const val DEFAULT_STYLE: Int = 0
    }
}
