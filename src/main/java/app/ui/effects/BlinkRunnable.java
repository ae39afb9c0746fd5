package app.ui.effects;

import ac.j_2;

import android.view.View;

import app.views.DotMapView;

public final class BlinkRunnable implements Runnable {
    public final zb.a_2 action;
    public final View view;
    public final long duration;


    public BlinkRunnable(long duration,DotMapView dotmapview,zb.a_2 function0 ) {
        this.action = function0;
        this.view=dotmapview;
        this.duration = duration;
    }

    @Override
    public final void run() {
        zb.a_2 function0 = this.action;
        View view = this.view;
        long duration = this.duration;
        j_2.f(function0, "$action");
        j_2.f(view, "$this_blink");
        function0.p();
        view.animate().alpha(1.0f).setDuration(duration / 2).start();
    }
}
