/*
 * Ends a blink on a map view by running the supplied action and then fading the view back to full
 * opacity over half of the given duration.
 */
package app.ui.effects;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.views.DotMapView;

public final class BlinkRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 action;
    public final View view;
    public final long duration;


    public BlinkRunnable(long duration,DotMapView dotmapview,kotlin.jvm.functions.Function0 function0 ) {
        this.action = function0;
        this.view=dotmapview;
        this.duration = duration;
    }

    @Override
    public final void run() {
        kotlin.jvm.functions.Function0 function0 = this.action;
        View view = this.view;
        long duration = this.duration;
        // Both checks throw if the action or the view is null, before the action runs or any
        // animation starts.
        Intrinsics.checkNotNullParameter(function0, "$action");
        Intrinsics.checkNotNullParameter(view, "$this_blink");
        function0.invoke();
        // Long division halves the duration: for example, 400 ms gives a 200 ms fade-in, and 401
        // ms also gives 200 ms.
        view.animate().alpha(1.0f).setDuration(duration / 2).start();
    }
}
