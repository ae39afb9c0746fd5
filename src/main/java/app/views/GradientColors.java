/*
 * Lazily supplies the two-colour array for DotMapView's hop line, with the start colour at index 0
 * and the end colour at index 1, each resolved from resources against the view when invoked.
 */
package app.views;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import util.LazyUtils;

import com.zalmenex.client.android.R;

public final class GradientColors extends Lambda<int[]> implements Function0<int[]> {

    public final DotMapView view;

    public GradientColors(DotMapView dotMapView) {
        super(0);
        this.view = dotMapView;
    }

    @Override
    public final int[] invoke() {
        return new int[]{LazyUtils.getColor(this.view, R.color.color_start_multi_node), LazyUtils.getColor(this.view, R.color.color_end_multi_node)};
    }
}
