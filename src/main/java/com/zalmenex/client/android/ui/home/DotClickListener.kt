/*
 * Handles taps on the dot map. Selecting a dot stores it in the home view model, starts a
 * selection task, animates the map toward the dot and shows a tooltip above it. A tap on empty map
 * removes the tooltip. The tooltip's texts and flag are filled according to the dot's kind. It is
 * then placed and scaled either at once or, when its size is not yet measured, by a
 * DotLayoutListener after the next layout pass. The layout and tooltip binding are the instances
 * HomeFragment builds in setupViews.
 */
package com.zalmenex.client.android.ui.home

import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import com.zalmenex.client.android.R
import com.zalmenex.client.data.model.domain.Country
import com.zalmenex.client.data.model.domain.Dot

import app.ui.binding.HomeBinding2 as FragmentHomeBinding
import app.ui.binding.CityItemBindingBase as LayoutTooltipBinding

import util.LazyUtils

import app.model.StaticServer
import app.model.City

import app.views.DotMapView

import utils.ViewUtils

import viewmodel.DotSelectedTask

class DotClickListener(
    private val layout: FrameLayout,
    private val tooltipBinding: LayoutTooltipBinding,
    private val fragment: HomeFragment,
    private val mapView: DotMapView
) : DotMapView.OnDotClickListener {
    override fun onDotSelected(dot: Dot) {
        val viewModel = fragment.getViewModel()
        viewModel.selectedDot = dot
        viewModel.launch(false, DotSelectedTask(viewModel, dot))
        // The tooltip is detached before it is reused, because addView at the end would throw if
        // the root still had a parent.
        HomeFragment.removeTooltipView(tooltipBinding, layout)
        fragment.zoomToDot(dot, null)
        val tooltip = tooltipBinding
        // Country and City show only the country line. StaticServer also shows the city line. For
        // SharedDot the texts are left as they were from the previous dot.
        when (dot) {
            is Country -> {
                tooltip.textCity.visibility = View.GONE
                tooltip.textCountry.text = dot.name
                LazyUtils.loadFlag(
                    tooltip.imageCountry,
                    dot.flag
                )
                tooltip.textCountry.requestLayout()
            }

            is City -> {
                tooltip.textCity.visibility = View.GONE
                tooltip.textCountry.text = dot.name
                LazyUtils.loadFlag(
                    tooltip.imageCountry,
                    dot.flag
                )
                tooltip.textCountry.requestLayout()
            }

            is StaticServer -> {
                tooltip.textCountry.text = dot.countryName
                tooltip.textCity.text = dot.cityName
                tooltip.textCity.visibility = View.VISIBLE
                LazyUtils.loadFlag(
                    tooltip.imageCountry,
                    dot.flag
                )
                tooltip.textCity.requestLayout()
                tooltip.textCountry.requestLayout()
            }

            Dot.SharedDot -> {
            }
        }

        val root = tooltip.root
        // Measured sizes are used only when the root has been laid out and has no pending layout
        // request. Otherwise they could still belong to the previous dot's text, so placement is
        // left to DotLayoutListener.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            // Centres the tooltip horizontally on the dot and lifts its bottom edge above the dot
            // by the map view's half width plus a dp_3 margin.
            root.x = dot.x - (root.measuredWidth / 2f)
            root.y = dot.y - root.measuredHeight - mapView.getHalfWidth() - ViewUtils.getDimension(R.dimen.dp_3, fragment)

            val zoom = (fragment.getBinding() as FragmentHomeBinding).frameMap.getController().getState().zoom
            // The pivot is the bottom centre, so scaling keeps the tooltip anchored at the point
            // just above the dot.
            root.pivotX = root.measuredWidth / 2f
            root.pivotY = root.measuredHeight.toFloat()

            // The tooltip sits inside the zoomed map frame, so it is scaled by the inverse of the
            // zoom. For example, at zoom 2 the scale is 0.5 and the tooltip appears at its normal
            // on-screen size.
            val scale = 1 / zoom
            root.scaleX = scale
            root.scaleY = scale
        } else root.addOnLayoutChangeListener(DotLayoutListener(dot, mapView, fragment))
        tooltip.root.alpha = 1f
        tooltip.root.visibility = View.VISIBLE
        // Both dimensions are -2 (WRAP_CONTENT), so the tooltip is measured by its content.
        layout.addView(tooltip.root, FrameLayout.LayoutParams(-2, -2))
    }

    override fun onMapClicked() {
        HomeFragment.removeTooltipView(tooltipBinding, layout)
    }


}
