/*
 * Builds an anti-aliased Paint whose shader is a horizontal three-colour gradient for a
 * ServerLoadView, with the left, centre and right colours at positions 0, 0.5 and 1.
 */
package app.views;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import util.LazyUtils;

import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.views.ServerLoadView;

public final class ServerLoadGradient extends Lambda implements Function0 {

    public final ServerLoadView view;

    public ServerLoadGradient(ServerLoadView serverLoadView) {
        super(0);
        this.view = serverLoadView;
    }

    @Override
    public final Object invoke() {
        Paint paint = new Paint(1);
        View view = this.view;
        // The width is read when this runs, so the gradient spans the view's width at that moment,
        // and MIRROR reflects the colours past either end.
        paint.setShader(new LinearGradient(0.0f, 0.0f, (float) view.getWidth(), 0.0f, new int[]{LazyUtils.getColor(view, R.color.current_load_left), LazyUtils.getColor(view, R.color.current_load_center), LazyUtils.getColor(view, R.color.current_load_right)}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.MIRROR));
        return paint;
    }
}
