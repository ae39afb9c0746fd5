/*
 * One click listener that does one of two jobs, chosen by kind. Kind 0 passes the clicked view to
 * a Function1 target. Any other kind treats the target as a DotMapView and tests its dots against
 * the last stored touch point, reporting either a selected dot or a plain map click to the map's
 * listener.
 */
package app.ui.effects;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.views.DotMapView;

import com.zalmenex.client.data.model.domain.Dot;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        View clickedView = view;
        // kind decides how target is cast, so pairing a kind with the wrong target type throws
        // ClassCastException at click time.
        switch (this.kind) {
            case 0:
                Function1 callback = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(clickedView);
                return;
            default:
                DotMapView dotMapView = (DotMapView) this.target;
                Intrinsics.checkNotNullParameter(dotMapView, "this$0");
                DotMapView.OnDotClickListener onDotClickListener = dotMapView.listener;
                // With no listener set, the click is dropped and no dots are tested.
                if (onDotClickListener != null) {
                    // Selects the first dot around the touch point, otherwise reports a plain map click
                    Iterator it = dotMapView.dots.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // This is reached only after every dot has missed, which includes the
                            // case where the dot list is empty.
                            onDotClickListener.onMapClicked();
                            return;
                        }
                        Dot dot = (Dot) it.next();
                        float touchX = dotMapView.touchX;
                        float halfWidth = dotMapView.halfWidth;
                        float dotX = (float) Float.valueOf(dot.getX());
                        // The hit area is a square of side 2 × halfWidth centred on the touch
                        // point, and both axes use halfWidth. For example, with a touch at (100,
                        // 50) and halfWidth 10, a dot at (95, 58) is selected and one at (95, 61)
                        // is not; the bounds are inclusive.
                        if (dotX >= touchX - halfWidth && dotX <= touchX + halfWidth) {
                            float touchY = dotMapView.touchY;
                            float halfSize = dotMapView.halfWidth;
                            float dotY = (float) Float.valueOf(dot.getY());
                            if (dotY >= touchY - halfSize && dotY <= touchY + halfSize) {
                                onDotClickListener.onDotSelected(dot);
                                return;
                            }
                        }
                    }
                } else {
                    return;
                }
        }
    }
}
