/*
 * On each animator frame, this builds a sweep gradient around the view's pivot and rotates it by
 * the animated value in degrees. It then installs the gradient as the stroke paint's shader and
 * redraws the view.
 */
package app.views

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.SweepGradient
import com.zalmenex.client.android.ui.views.AnimatedLogoView

class LogoSweepListener(
    private val view: AnimatedLogoView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val degree = animation.animatedValue as Float
        // The gradient stays transparent from 0 to 0.6 of the sweep and then fades into
        // strokeColor at 1, so only a trailing arc shows.
        val sweepGradient = SweepGradient(
            view.pivotX,
            view.pivotY,
            intArrayOf(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT, view.strokeColor),
            floatArrayOf(0f, .1f, .6f, 1f)
        )
        val rotationMatrix = Matrix().apply {
            preRotate(degree, view.pivotX, view.pivotY)
        }
        sweepGradient.setLocalMatrix(rotationMatrix)
        view.strokePaint.shader = sweepGradient
        view.invalidate()
    }
}
