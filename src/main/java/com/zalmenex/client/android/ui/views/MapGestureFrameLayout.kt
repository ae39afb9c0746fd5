/*
 * Wraps the gestures library's zoomable frame layout, registers itself with its controller for
 * state changes and passes zoom changes to one optional listener. Only a zoom that differs from
 * the last reported value is forwarded.
 */
package com.zalmenex.client.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.alexvasilkov.gestures.GestureController as GestureHandler
import com.alexvasilkov.gestures.State as GestureState
import com.alexvasilkov.gestures.views.GestureFrameLayout as ZoomFrameLayout

class MapGestureFrameLayout : ZoomFrameLayout, GestureHandler.OnStateChangeListener {
    interface OnZoomListener {
        fun onZoomChanged(zoom: Float)
    }

    private var zoomListener: OnZoomListener? = null

    //last zoom reported to the listener
    private var lastZoom: Float = controller.state.zoom

    init {
        // Property initializers and init run after the superclass constructor, so the controller
        // already exists here and when lastZoom is set.
        controller.addOnStateChangeListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onStateChanged(zoomEvent: GestureState?) {
        val zoomListener = zoomListener
        // With no listener set, lastZoom is not updated. The first change after a listener is set
        // is therefore compared with the last value seen while a listener existed.
        if (zoomListener != null && zoomEvent != null) {
            val zoom = zoomEvent.zoom
            if (zoom != lastZoom) {
                lastZoom = zoom
                zoomListener.onZoomChanged(zoom)
            }
        }
    }

    override fun onStateReset(oldState: GestureState?, newState: GestureState?) {
    }

    /**
     * Pan, zoom and double tap are switched on or off together.
     */
    fun setGestureEnable(b: Boolean) {
        controller.settings.apply {
            setPanEnabled(b)
            setZoomEnabled(b)
            setDoubleTapEnabled(b)
        }
    }

    fun setOnZoomListener(listener: OnZoomListener) {
        zoomListener = listener
    }
}
