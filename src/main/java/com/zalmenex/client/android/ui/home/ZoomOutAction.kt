/*
 * Removes the map tooltip and switches the dot map to the country dots from the home view model's
 * current map state. It mirrors ZoomInAction.
 */
package com.zalmenex.client.android.ui.home

import android.widget.FrameLayout

import app.ui.binding.CityItemBindingBase as LayoutTooltipBinding

import app.views.DotMapView

import app.home.collect.HomeViewModel

class ZoomOutAction(
    private val layout: FrameLayout, private val tooltipBinding: LayoutTooltipBinding,
    private val fragment: HomeFragment, private val mapView: DotMapView
) : () -> Unit {
    override fun invoke() {
        HomeFragment.removeTooltipView(tooltipBinding, layout)
        mapView.setCountryDots(fragment.getViewModel().observeMapState().value.countries)
    }
}
