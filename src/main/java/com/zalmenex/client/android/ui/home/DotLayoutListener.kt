/*
 * Places and scales the dot tooltip once its root has been laid out, for the case where
 * DotClickListener could not yet trust the measured size. It uses the same offsets and
 * inverse-zoom scale as the immediate path in DotClickListener.
 */
package com.zalmenex.client.android.ui.home

import android.view.View

import com.zalmenex.client.android.R
import com.zalmenex.client.data.model.domain.Dot

import app.ui.binding.HomeBinding2 as FragmentHomeBinding

import app.views.DotMapView

import utils.ViewUtils

class DotLayoutListener(
    private val dot: Dot,
    private val mapView: DotMapView,
    private val fragment: HomeFragment,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregisters itself first, so the placement runs for a single layout pass and later
        // layouts of the tooltip do not move it again.
        view.removeOnLayoutChangeListener(this)
        view.x = dot.x - view.measuredWidth / 2f
        // The tooltip's bottom sits above the dot by the map view's half width plus the dp_3
        // dimension, and it is horizontally centred on dot.x.
        view.y = dot.y - view.measuredHeight - mapView.getHalfWidth() - ViewUtils.getDimension(R.dimen.dp_3, fragment)

        val zoom = (fragment.getBinding() as FragmentHomeBinding).frameMap.getController().getState().zoom
        view.pivotX = view.measuredWidth / 2f
        view.pivotY = view.measuredHeight.toFloat()

        // The inverse zoom cancels the map frame's zoom around the bottom-centre pivot. At zoom
        // 1.6 the scale is 0.625.
        val scale = 1 / zoom
        view.scaleX = scale
        view.scaleY = scale

    }
}
