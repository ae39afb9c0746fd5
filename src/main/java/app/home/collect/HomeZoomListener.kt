package app.home.collect

import android.view.View
import android.widget.FrameLayout
import app.ui.binding.CityItemBindingBase
import app.views.DotMapView
import com.zalmenex.client.android.ui.home.HomeFragment
import com.zalmenex.client.android.ui.home.ZoomInAction
import com.zalmenex.client.android.ui.home.ZoomOutAction
import com.zalmenex.client.android.ui.views.MapGestureFrameLayout
import util.LazyUtils

// The home map's zoom listener (its body was inlined into MapGestureFrameLayout.onStateChanged).
class HomeZoomListener(
    val frame: FrameLayout,
    val tooltipBinding: CityItemBindingBase,
    val fragment: HomeFragment,
    val mapView: DotMapView
) : MapGestureFrameLayout.OnZoomListener {
    override fun onZoomChanged(zoom: Float) {
        val f = fragment
        val m = mapView
        val t = tooltipBinding
        val fr = frame
        //crossing 1.5x switches between the zoomed-in and zoomed-out actions
        if (zoom >= 1.5f) {
            if (!f.zoomedIn) {
                f.zoomedIn = true
                LazyUtils.postAction(m, ZoomInAction(fr, t, f, m))
            }
        } else {
            if (f.zoomedIn) {
                f.zoomedIn = false
                LazyUtils.postAction(m, ZoomOutAction(fr, t, f, m))
            }
        }
        val tooltipImage: View = t.root
        if (tooltipImage.parent != null) {
            //counter-scale so the tooltip keeps its size
            val reScale = 1 / zoom
            tooltipImage.scaleX = reScale
            tooltipImage.scaleY = reScale
        }
    }
}
