package com.zalmenex.client.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zalmenex.client.android.ui.home.HomeFragment
import app.home.collect.HomeZoomListener
import s2.GestureHandler
import s2.GestureState
import w6.LazyUtils
import x2.ZoomFrameLayout

class MapGestureFrameLayout : ZoomFrameLayout, GestureHandler.StateListener {
    interface OnZoomListener

    private var zoomListener: OnZoomListener? = null

    //last zoom reported to the listener
    private var lastZoom: Float = controller.state.zoom

    init {
        controller.stateListeners.add(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onStateChanged(zoomEvent: GestureState?) {
        val zoomListener = zoomListener
        if (zoomListener != null && zoomEvent != null) {
            val zoom = zoomEvent.zoom
            if (zoom != lastZoom) {
                lastZoom = zoom
                (zoomListener as HomeZoomListener).apply {
                    val f = fragment
                    val m = mapView
                    val t = tooltipBinding
                    val fr = frame
                    //crossing 1.5x switches between the zoomed-in and zoomed-out actions
                    if (zoom >= 1.5f) {
                        if (!f.zoomedIn) {
                            f.zoomedIn = true
                            LazyUtils.postAction(m, HomeFragment.ZoomInAction(fr, t, f, m))
                        }
                    } else {
                        if (f.zoomedIn) {
                            f.zoomedIn = false
                            LazyUtils.postAction(m, HomeFragment.ZoomOutAction(fr, t, f, m))
                        }
                    }
                    val tooltipImage: View = t.tooltipRoot
                    if (tooltipImage.parent != null) {
                        //counter-scale so the tooltip keeps its size
                        val reScale = 1 / zoom
                        tooltipImage.scaleX = reScale
                        tooltipImage.scaleY = reScale
                    }
                }
            }
        }
    }

    override fun onStateReset(zoomEvent: GestureState?) {
    }

    fun setGestureEnable(b: Boolean) {
        controller.settings.apply {
            panEnabled = b
            zoomEnabled = b
            doubleTapEnabled = b
        }
    }

    fun setOnZoomListener(listener: OnZoomListener) {
        zoomListener = listener
    }
}
