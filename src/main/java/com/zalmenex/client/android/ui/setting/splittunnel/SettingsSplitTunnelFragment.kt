/*
 * Lists apps with checkboxes for split tunnelling and stores the checked ones when the screen
 * pauses. observeState first calls vm.loadApps and then collects the state: Loading drives the
 * loading view and Value hands the app list to the adapter. setupViews attaches the same lazily
 * built adapter to the RecyclerView. onPause reads the checked items back from that adapter and
 * saves their package names.
 */
package com.zalmenex.client.android.ui.setting.splittunnel

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.model.ListAdapterViewModel
import app.protocol.settings.NotesViewModel
import app.protocol.settings.NotesViewModel.SplitTunnelState
import app.ui.binding.*
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.binding.ListBaseBinding
import app.ui.effects.LifecycleScopeHelper
import app.ui.ext.setBackListener
import com.zalmenex.client.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsSplitTunnelFragment : BaseFragment<ListBaseBinding, NotesViewModel>() {

    /**
     * Built once per fragment instance, so setupViews, the state collector and onPause all share
     * one adapter and its current list.
     */
    private val adapter by lazy { ListAdapterViewModel() }
    override val viewModel: NotesViewModel by viewModel()

    override val layoutRes: Int = R.layout.fragment_setting_split_tunnel

    override fun observeState(viewModel: RefreshTokenViewModel) {
        (viewModel as NotesViewModel).let { vm ->
            vm.loadApps()

            // loadApps is called just before this collector starts, so the first Loading and Value
            // states can reach the views.
            LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED) {
                vm.state.collect { state ->
                    with(requireBinding() as ListBaseBinding) {
                        when (state) {
                            is SplitTunnelState.Loading -> {
                                viewModelLoading.setLoading(state.isLoading)
                            }

                            is SplitTunnelState.Value -> {
                                adapter.submitList(state.apps)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setupViews() {
        with(requireBinding() as ListBaseBinding) {
            // Setup RecyclerView
            recyclerApps.adapter = adapter
        }
    }

    override fun bindViews(binding: ListBaseBinding) {
        with(binding as ListBaseBinding) {
            // Setup back button and VPN click listeners
            setBackListener(
                header.imageBack,
                header.textVpnConnected
            )
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        with(requireBinding() as ListBaseBinding) {
            // Drives the same loading view as the Loading branch in observeState.
            viewModelLoading.setLoading(isLoading)
        }
    }

    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.imageBack -> popBackStackDefault()
            R.id.textVpnConnected -> popBackStack(R.id.home, false)
        }
    }

    override fun onPause() {
        // Skipped while the list is empty, so leaving before any Value arrives doesn't save an
        // empty selection; with three apps listed and two checked, the two checked package names
        // are saved.
        if (adapter.currentList.isNotEmpty()) {
            val selectedApps = adapter.currentList
                .filter { it.isChecked }
                .map { it.packageName }
            viewModel.saveSelectedApps(selectedApps)
        }
        // The selection is saved before the base class's pause handling runs.
        super.onPause()
    }
}
