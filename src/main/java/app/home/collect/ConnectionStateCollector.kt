/*
 * Redraws the home screen for each connection state by writing the fragment's view binding: title,
 * text colours, status card, connect button, flags and the map's connected dot. Disconnected fades
 * the session views out. Connecting shows the animated three-dot indicator and the current server.
 * Connected fades the session views in and slides the connected panel into place. Views a branch
 * does not touch keep what the previous state set, so Connecting, for example, leaves the speed
 * and time views as they were. Idle changes nothing.
 */
package app.home.collect

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import utils.ViewUtils as DimensionUtils
import com.zalmenex.client.android.ui.home.getBinding
import util.LazyUtils
import coil.load
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.home.HomeFragment
import kotlinx.coroutines.flow.FlowCollector

// ───────────────────────────────────────────────────────────────
// Connection state collector
// ───────────────────────────────────────────────────────────────


class ConnectionStateCollector(private val fragment: HomeFragment) : FlowCollector<HomeViewModel.VpnStateUi> {

    /**
     * Every branch works on views directly, so the flow must be collected on the main thread.
     */
    override suspend fun emit(value: HomeViewModel.VpnStateUi) {
        when (value) {
            HomeViewModel.VpnStateUi.Disconnected -> {
                val b = fragment.getBinding()
                // Each view fades to transparent over 200 ms and is set to GONE only after the
                // same 200 ms, so it gives up its layout space once it can no longer be seen.
                arrayOf(b.imageArrow, b.textSpeed, b.textTime, b.textTimeConnected, b.imageCountry, b.layoutConnected).forEach {
                    it.animate().alpha(0f).setDuration(200).start()
                    it.postDelayed({
                        it.visibility = View.GONE
                    }, 200)
                }
                // Hides the three-dot indicator and stops the animation that the Connecting branch
                // starts.
                b.imageThreeDot.visibility = View.GONE
                LazyUtils.stopDrawableAnimation(b.imageThreeDot)

                b.textTitle.setText(R.string.title_vpn_disconnected)
                LazyUtils.setTextColorRes(b.textTitle, R.color.text_title_state_not_connect)

                LazyUtils.setTextColorRes(b.textLabelIpAddress, R.color.text_color_ip_info_state_not_connect)
                LazyUtils.setTextColorRes(b.textIpAddress, R.color.text_color_ip_info_state_not_connect)
                LazyUtils.setTextColorRes(b.textStatus, R.color.text_color_ip_info_state_not_connect)

                b.textProtected.setText(R.string.text_unprotected)
                LazyUtils.setTextColorRes(b.textProtected, R.color.text_color_state_not_connected)
                b.layoutStatusDivider.setBackgroundResource(R.drawable.bg_not_connect_status_card)
                b.textStatus.setText(R.string.text_connect_to_vpn)
                // The unprotected icon replaces the server flag, and the null background removes
                // the stroke that Connecting and Connected apply.
                val unprotectedFlag =R.drawable.ic_unprotected
                b.imageFlag.load(unprotectedFlag)
                b.imageFlag.setBackground(null)
                val connectBtn = fragment.getBinding().buttonConnect
                connectBtn.setBackgroundResource(R.drawable.bg_quick_connect)
                connectBtn.setText(R.string.text_button_quick_connect)

                // A null dot followed by invalidate makes the map redraw without the connected
                // marker. With no mapView, both calls are skipped.
                fragment.mapView?.setConnectedDot(null)
                fragment.mapView?.invalidate()
            }

            HomeViewModel.VpnStateUi.Connecting -> {
                val b = fragment.getBinding()
                b.textTitle.setText(R.string.title_vpn_connecting)
                LazyUtils.setTextColorRes(b.textTitle, R.color.text_title_state_not_connect)
                LazyUtils.setTextColorRes(b.textLabelIpAddress, R.color.text_color_ip_info_state_not_connect)
                LazyUtils.setTextColorRes(b.textIpAddress, R.color.text_color_ip_info_state_not_connect)
                LazyUtils.setTextColorRes(b.textStatus, R.color.text_color_ip_info_state_not_connect)
                LazyUtils.setTextColorRes(b.textTitle, R.color.text_title_state_not_connect)
                b.buttonConnect.setBackgroundResource(R.drawable.bg_connected)
                // The empty label leaves only the button background while the three-dot indicator
                // shows progress.
                b.buttonConnect.setText("")
                b.imageThreeDot.visibility = View.VISIBLE
                b.layoutStatusDivider.setBackgroundResource(R.drawable.bg_not_connect_status_card)
                b.imageFlag.setBackground(null)
                b.textProtected.setText(R.string.text_unprotected)
                LazyUtils.setTextColorRes(b.textProtected, R.color.text_color_state_not_connected)
                b.textStatus.setText(R.string.text_connect_to_vpn)
                // The indicator drawable is started whether it is the framework or the compat
                // animated vector class. Any other drawable stays still.
                val drawable = b.imageThreeDot.getDrawable()
                if (drawable is AnimatedVectorDrawable) {
                    drawable.start()
                } else if (drawable is AnimatedVectorDrawableCompat) {
                    drawable.start()
                }

                // The location text, country name and both flags are filled in only when a current
                // server exists. Without one, they keep their earlier content.
                fragment.viewModel.getCurrentServer()?.let {
                    b.textStatus.text     = fragment.getString(R.string.text_formatted_location, it.name)
                    b.textCountry.text = it.countryName
                    LazyUtils.loadFlag(b.imageCountry, it.flag)
                    LazyUtils.loadFlag(b.imageFlag, it.flag)
                    b.imageFlag.setBackgroundResource(R.drawable.bg_flag_stroke)
                }

            }

            HomeViewModel.VpnStateUi.Connected -> {
                val b = fragment.getBinding()
                // layoutConnected is left out of this list and is animated separately below. Alpha
                // reaches 1 after 200 ms, but a GONE view only becomes VISIBLE after that same
                // delay, so the fade itself is not seen and the view appears at full opacity.
                arrayOf(b.textSpeed, b.textTime, b.textTimeConnected, b.imageCountry, b.imageArrow).forEach {
                    it.animate().alpha(1f).setDuration(200).start()
                    it.postDelayed({
                        it.visibility = View.VISIBLE
                    }, 200)
                }

                b.textTitle.setText(R.string.title_vpn_connected)
                LazyUtils.setTextColorRes(b.textTitle, R.color.text_title_state_connected)
                LazyUtils.setTextColorRes(b.textLabelIpAddress, R.color.text_color_ip_info_state_connected)
                LazyUtils.setTextColorRes(b.textIpAddress, R.color.text_color_ip_info_state_connected)
                LazyUtils.setTextColorRes(b.textStatus, R.color.text_color_ip_info_state_connected)
                b.textProtected.setText(R.string.text_protected)
                LazyUtils.setTextColorRes(b.textProtected, R.color.text_color_state_connected)
                b.imageThreeDot.visibility = View.GONE
                LazyUtils.stopDrawableAnimation(b.imageThreeDot)
                b.layoutStatusDivider.setBackgroundResource(R.drawable.bg_connected_status_card)
                b.buttonConnect.setBackgroundResource(R.drawable.bg_connected)
                b.buttonConnect.setText(R.string.label_button_stop)
                // The map marker comes from the view model's last connected city and country, and
                // invalidate forces the redraw.
                val cname =fragment.viewModel.getLastConnectedCityAndCountry()
                fragment.mapView?.setConnectedDot(cname)
                fragment.mapView?.invalidate()
                fragment.viewModel.getCurrentServer()?.let {
                    b.textStatus.text     = fragment.getString(R.string.text_formatted_location, it.name)
                    b.textCountry.text = it.countryName
                    LazyUtils.loadFlag(b.imageCountry, it.flag)
                    LazyUtils.loadFlag(b.imageFlag, it.flag)
                    b.imageFlag.setBackgroundResource(R.drawable.bg_flag_stroke)
                }
                // The slide-in runs only while the panel is not VISIBLE, so repeated Connected
                // emissions do not restart it.
                if (!b.layoutConnected.isVisible) {
                    val layout = fragment.getBinding().layoutConnected
                    // The panel starts at the map frame's pivotY with alpha 0, before it is
                    // animated.
                    layout.y     = fragment.getBinding().frameMap.pivotY
                    layout.alpha = 0f
                    val buttonConnect = fragment.getBinding().buttonConnect.y
                    val stickpoint = fragment.getBinding().frameMap.y
                    val bottomOffset = DimensionUtils.getDimension(R.dimen.dp_40, fragment)
                    val gradientHieght = fragment.getBinding().viewStatusGradient.height
                    // The target sits above the connect button, less the map's top, a 40dp margin
                    // and the gradient height. For example, a button y of 900, a map y of 100,
                    // 40dp as 120 px and a gradient of 80 give 900 − 100 − 120 − 80 = 600.
                    val targetY = buttonConnect - stickpoint - bottomOffset - gradientHieght
                    // The start action makes the panel VISIBLE so the fade can be seen, and the
                    // end action sets the same value again.
                    layout.animate()
                        .translationY(targetY)
                        .setDuration(200)
                        .alpha(1f)
                        .withStartAction { layout.visibility = View.VISIBLE }
                        .withEndAction   { layout.visibility = View.VISIBLE }
                        .start()
                    // When the panel appears, the tooltip view is hidden and removed from its
                    // container if it still has a parent. A null binding or root skips this step.
                    fragment.tooltipBinding?.root?.let { view ->
                        if (view.parent != null) {
                            view.visibility = View.GONE
                            fragment.tooltipContainer?.removeView(view)
                        }
                    }
                }
            }

            // Idle leaves every view as it is.
            HomeViewModel.VpnStateUi.Idle -> { }
        }
    }
}
