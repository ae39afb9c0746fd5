/*
 * Toggles a LoadingView's left-highlight flag each time the animation repeats, so a repeating
 * animation alternates the highlighted side. The start, end and cancel callbacks only reject a
 * null animator and change nothing.
 */
package app.views;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

import com.zalmenex.client.android.ui.views.LoadingView;

public final class LoadingAnimatorListener implements Animator.AnimatorListener {

    public final LoadingView loadingView;

    public LoadingAnimatorListener(LoadingView view) {
        this.loadingView = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Flips the view's flag on every repeat of the animation.
        this.loadingView.setLeftHighlighted(!this.loadingView.getLeftHighlighted());
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
