/*
 * Moves the loading view's two centers on each animator frame, then redraws the view.
 */
package app.views

import android.animation.ValueAnimator
import com.zalmenex.client.android.ui.views.LoadingView

class LoadingUpdateListener(
    private val view: LoadingView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val degree = animator.animatedValue as Float
        // A value of 0 puts the centers one radius either side of pivotX, and a value equal to
        // radius puts both on pivotX.
        view.leftCenterX = view.pivotX - view.radius + degree
        view.rightCenterX = view.pivotX + view.radius - degree
        view.invalidate()
    }
}
