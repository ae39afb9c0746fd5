/*
 * Slides a view up from below while fading it in. On its first layout change it removes itself,
 * moves the view to its own bottom edge, and animates it to full opacity and zero translation.
 */
package app.ui.effects;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public final class SlideInLayoutListener implements View.OnLayoutChangeListener {
    public final long duration;
    public final View view;

    public SlideInLayoutListener( ViewGroup viewGroup,long duration) {
        this.view = viewGroup;
        this.duration = duration;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removing the listener first makes the slide run once; otherwise every later layout pass
        // would snap the view down and restart the animation.
        view.removeOnLayoutChangeListener(this);
        // setY to the bottom edge shifts the view down by its own height: with top 300 and bottom
        // 800, translationY becomes 500 and then animates to 0, provided this listener is attached
        // to the same view it animates.
        view.setY((float) view.getBottom());
        this.view.animate().alpha(1.0f).translationY(0.0f).setInterpolator(new DecelerateInterpolator()).setDuration(this.duration).start();
    }
}
