/*
 * Shows the user's devices in a list and lets them disconnect one through a confirm overlay.
 * Tapping a device stores it in the DownloadViewModel and opens the overlay; the confirm button
 * closes the overlay and sends a disconnect request through the same view model. The view model
 * state is collected while the fragment is at least STARTED. The device count comes from settings
 * and drives the title and the empty-state views. A back-press callback is added in onResume and
 * removed in onPause, and it closes the overlay before it leaves the screen.
 */
package com.zalmenex.client.android.ui.devices

import app.ui.binding.textVpnConnected
import app.ui.binding.imageBack
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import registry.ModuleRegistry
import app.download.ConfirmDisconnectLambda
import app.download.DeviceAdapter
import app.download.DevicesCollectLambda
import app.download.DownloadViewModel
import app.download.RefreshLambda
import app.model.Device
import app.settings.getDeviceCount
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.binding.ServerListBaseBinding
import app.ui.effects.LifecycleScopeHelper
import util.LazyUtils
import org.koin.androidx.viewmodel.ViewModelOwner
import com.zalmenex.client.android.ui.account.*
import com.zalmenex.client.android.R

class DevicesFragment : BaseFragment<ViewDataBinding, DownloadViewModel>() {

    private val layoutId = R.layout.fragment_devices

    override val layoutRes: Int get() = layoutId

    /**
     * NONE does no locking, so this is only correct while viewModel is first read from a single
     * thread.
     */
    private val viewModelLazy: Lazy<DownloadViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ModuleRegistry.getViewModel(
            this, { ViewModelOwner(viewModelStore, this) }, DownloadViewModel::class
        )
    }

    override val viewModel: DownloadViewModel get() = viewModelLazy.value

    override fun collectState(viewModel: RefreshTokenViewModel) {

        // The base class passes a RefreshTokenViewModel, and any other subtype throws
        // ClassCastException here.
        val downloadViewModel = viewModel as DownloadViewModel

        LifecycleScopeHelper.launchOnLifecycle(
            this, Lifecycle.State.STARTED, DevicesCollectLambda(downloadViewModel, this, null)
        )
    }

    override fun setClickListeners(binding: ViewDataBinding): Unit =
        with(binding as ServerListBaseBinding) {

        LazyUtils.setOnClickListeners(
            this@DevicesFragment,
            layoutTitle.imageBack,
            buttonConfirm,
            imageCloseBottomSheet,
            imageFirst,
            layoutTitle.textVpnConnected,
        )
    }

    override fun setupViews() {

        with(getBinding() as ServerListBaseBinding) {

            // The pull spinner is cleared at once, before the request is made, so it does not stay
            // shown while the refresh runs.
            refreshLayout.setOnRefreshListener {
                refreshLayout.isRefreshing = false
                getViewModel().requestRefresh(true, RefreshLambda(getViewModel(), null))
            }
            // The adapter is created with the fragment, not the view, so the same instance is
            // attached each time the view is set up.
            recyclerList.adapter = adapter
            // Uses the count saved in settings, so the title and empty state show before any
            // refresh result arrives.
            updateDeviceCount(getViewModel().settings.getDeviceCount())
        }
    }

    /**
     * The empty-state views follow the count: 0 shows textEmpty and imageEmpty, and 3 hides both.
     */
    fun updateDeviceCount(devicesCount: Int) {

        with(getBinding() as ServerListBaseBinding) {

            val devicesString = getString(
                R.string.title_number_devices, devicesCount, 6
            )

            layoutTitle.textTitle.text = devicesString
            textEmpty.isVisible = devicesCount == 0
            imageEmpty.isVisible = devicesCount == 0
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {

        with(getBinding() as ServerListBaseBinding) {

            // Called with false on every change, whether loading starts or stops; only the two
            // views below depend on isLoading.
            LazyUtils.setBlurredImage(
                imageBlurLoading, frameLayout, false
            )

            bgLoading.isVisible = isLoading
            imageBlurLoading.isVisible = isLoading
        }
    }

    /**
     * Enabled from the start, so while it is registered it handles every back press: it closes an
     * open confirm overlay, or else pops the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {

            if ((getBinding() as ServerListBaseBinding).layoutConfirmDisconnect
                    .isVisible
            ) {
                hideConfirmDialog()
            }
            else {
                popBackStackDefault(this@DevicesFragment)
            }
        }
    }

    /**
     * The bound reference lets the adapter call onDisconnectClick with the device that was tapped.
     */
    internal val adapter = DeviceAdapter(::onDisconnectClick)

    private fun onDisconnectClick(device: Device) {

        // Set before the overlay opens, so it is already in place when buttonConfirm sends the
        // disconnect request.
        getViewModel().selectedDevice = device

        with(getBinding() as ServerListBaseBinding) {

            LazyUtils.setBlurredImage(
                imageFirst, layoutInformation, true
            )

            LazyUtils.showView(layoutConfirmDisconnect)

            LazyUtils.showViews(
                ModuleRegistry.listOf(imageFirst, imageCloseBottomSheet)
            )
        }
    }

    override fun onResume() {

        super.onResume()

        // Added with this fragment as lifecycle owner, and onPause removes it, so it only
        // intercepts back presses while the fragment is resumed.
        activity
            ?.onBackPressedDispatcher
            ?.addCallback(this, backPressedCallback)
    }

    override fun onPause() {

        backPressedCallback.remove()
        super.onPause()
    }

    override fun onSafeClick(v: View) {

        when (v?.id) {

            R.id.imageBack -> popBackStackDefault(this)

            R.id.buttonConfirm -> {

                // The overlay closes first, then the disconnect request is sent through the view
                // model.
                hideConfirmDialog()

                val downloadViewModel = getViewModel()
                downloadViewModel.requestRefresh(
                    true, ConfirmDisconnectLambda(downloadViewModel, null)
                )
            }

            // These close the overlay without sending any request.
            R.id.imageCloseBottomSheet, R.id.imageBlur -> hideConfirmDialog()

            // Pops back to the home destination; false keeps home itself on the stack.
            R.id.textVpnConnected -> popBackStack(R.id.home, false)
        }
    }

    override fun onViewModelReady(event: RefreshTokenViewModel) {

        val downloadViewModel = getViewModel()
        // Each time the view model is ready, the device list is refreshed.
        downloadViewModel.requestRefresh(true, RefreshLambda(downloadViewModel, null))
    }

    /**
     * The reverse of onDisconnectClick's show steps; selectedDevice keeps its value.
     */
    fun hideConfirmDialog() {

        with(getBinding() as ServerListBaseBinding) {

            LazyUtils.hideView(layoutConfirmDisconnect)

            LazyUtils.hideViews(
                ModuleRegistry.listOf(imageFirst, imageCloseBottomSheet)
            )
        }
    }
}
