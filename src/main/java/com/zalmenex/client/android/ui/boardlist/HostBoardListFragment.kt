/*
 * Shows the server board list as a bottom-sheet dialog with a tab strip bound to a pager, and
 * mirrors the selected tab onto the tabs of any HomeFragment in the parent fragment manager.
 * setupViews builds the pager, jumps to the tab given by the SELECT_TAB argument, and starts
 * collecting the view model's connection state and connect progress into two private collectors
 * that update the connected banner and the wave progress. Opening the sheet turns off the
 * HomeFragment status bar gradient, and cancel or dismiss turns it back on.
 */
package com.zalmenex.client.android.ui.boardlist

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.ui.BaseBottomSheetDialogFragment
import app.ui.RefreshTokenViewModel
import app.ui.binding.HomeBinding2
import app.ui.binding.HomeBindingBase
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.home.HomeFragment
import db.ConnectionState
import hostboard.BoardListAdapter
import hostboard.BoardListKeyListener
import app.boardlist.stats.HostBoardListViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import app.ui.effects.LifecycleScopeHelper
import tabs.TabTitleConfigurer
import util.LazyUtils
import kotlin.math.ceil

class HostBoardListFragment :
    BaseBottomSheetDialogFragment<HomeBindingBase, HostBoardListViewModel>() {

    companion object {
        /**
         * Selects the tab at position on every HomeFragment found. The HomeFragment is removed as
         * a tab listener around the select, so this programmatic select does not call back into
         * it. The binding cast throws if the binding is not a HomeBinding2.
         */
        fun syncHomeTab(fragment: HostBoardListFragment, position: Int) {
            for (it in fragment.parentFragmentManager.fragments) {
                if (it is HomeFragment) {
                    val tabs = (it.binding as HomeBinding2).tabLayoutServers
                    tabs.removeOnTabSelectedListener(it)
                    // getTabAt returns null for a position out of range, and then no tab is
                    // selected.
                    tabs.getTabAt(position)?.select()
                    it.viewModel
                    tabs.addOnTabSelectedListener(it)
                }
            }
        }
    }

    override val layoutRes: Int = R.layout.fragment_host_board_list
    override val viewModel: HostBoardListViewModel by inject()

    override fun onBindingCreated(binding: HomeBindingBase) {
        // The safe call leaves the key listener unset when there is no dialog.
        dialog?.setOnKeyListener(BoardListKeyListener(this))
        LazyUtils.setOnClickListeners(
            this,
            binding.imageBack,
            binding.textBack,
            binding.imageCloseMultihopIntro,
            binding.buttonGotIt,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dim amount of 0 leaves the screen behind the sheet undimmed.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onViewClicked(view: View?) {
        when (view?.id) {
            R.id.imageBack,
            R.id.textBack -> {
                findNavController().popBackStack()
            }

            R.id.buttonGotIt,
            R.id.imageCloseMultihopIntro -> {
                showMultihopIntro()
            }
        }
    }

    override fun setupViews() {
        // Missing arguments or a missing key both give tab 0.
        val initialTabIndex = arguments?.getInt("SELECT_TAB") ?: 0
        binding.run {
            viewPager.setAdapter(BoardListAdapter(this@HostBoardListFragment))
            // The mediator creates the tabs from the pager's adapter and keeps the tab and page
            // selection in step.
            TabLayoutMediator(tabLayoutServers,
                viewPager,
                TabTitleConfigurer(13, this@HostBoardListFragment)).attach()
            // Passing false jumps straight to the starting page without scrolling through the
            // pages before it.
            viewPager.setCurrentItem(
                initialTabIndex,
                false
            )
            // Selecting or reselecting a tab sends its position to the home screen's tabs. A null
            // tab maps to position 0.
            tabLayoutServers.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    syncHomeTab(this@HostBoardListFragment, tab?.position ?: 0)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    syncHomeTab(this@HostBoardListFragment, tab?.position ?: 0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
        }
        // Each flow is collected in its own child launch, because collect suspends until its flow
        // ends and would otherwise block the second collection.
        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED) {
            launch { viewModel.vpnConnection.connectionState.collect(ConnectionStateCollector(this@HostBoardListFragment)) }
            launch {viewModel.connectProgress.collect(WaveProgressCollector(this@HostBoardListFragment)) }
        }
        // Turns off the home screen's status bar gradient while the sheet is open. onCancel and
        // onDismiss turn it back on.
        parentFragmentManager.fragments.forEach { fragment ->
            if (fragment is HomeFragment) {
                fragment.setStatusBarGradient(false)
            }
        }
    }

    /**
     * Restores the status bar gradient that setupViews turned off.
     */
    override fun onCancel(dialog: DialogInterface) {
        parentFragmentManager
            .fragments
            .forEach { navigator ->
                if (navigator is HomeFragment) {
                    navigator.setStatusBarGradient(true)
                }
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentFragmentManager
            .fragments
            .forEach { navigator ->
                if (navigator is HomeFragment) {
                    navigator.setStatusBarGradient(true)
                }
            }
    }

    override fun onError(error: RefreshTokenViewModel.UiState) {
        // Idle is not an error state, so nothing is shown for it.
        if (error is RefreshTokenViewModel.UiState.Idle) return
        showError(error)
    }

    /**
     * Hides the intro overlay together with its background and close icon. Both intro controls
     * reach this method.
     */
    fun showMultihopIntro() {
        binding.run {
            LazyUtils.hideViews(listOf(imageBackground, imageCloseMultihopIntro))
            LazyUtils.hideView(layoutMultihopIntroduction)
        }
    }

    fun showSnackbar(string: String?) {
        // A null message becomes an empty string. The text, action and background colors are all
        // set before show.
        val snackBar = Snackbar.make(binding.coordinatorLayout, string.orEmpty(), Snackbar.LENGTH_LONG)
        snackBar.view
        snackBar.setTextColor(
            LazyUtils.getColor(
                binding.coordinatorLayout,
                R.color.text_color
            )
        )
        snackBar.setActionTextColor(
            LazyUtils.getColor(
                binding.coordinatorLayout,
                R.color.color_action_snack_bar
            )
        )
        snackBar.setBackgroundTint(
            LazyUtils.getColor(
                binding.coordinatorLayout,
                R.color.background_snackbar
            )
        )
        snackBar.show()
    }

    fun showError(error: RefreshTokenViewModel.UiState) {
        LazyUtils.showError(binding.coordinatorLayout, error)
    }

    private class ConnectionStateCollector(private val fragment: HostBoardListFragment) :
        FlowCollector<ConnectionState> {
        /**
         * The connected group is shown only when the state is CONNECTED, and the back text only
         * when it is not. The server name and flag are set only when connected and a current
         * server exists. Otherwise they keep their previous values.
         */
        override suspend fun emit(value: ConnectionState) {
            fragment.binding.apply {
                groupVpnConnected.isVisible = value == ConnectionState.CONNECTED
                textBack.isVisible = value != ConnectionState.CONNECTED
                val currentServer = fragment.viewModel.serverRepository.getCurrentServer()
                if (value == ConnectionState.CONNECTED && currentServer != null) {
                    textVpnConnected.text = currentServer.countryName
                    LazyUtils.loadFlag(imageFlag, currentServer.flag)
                }
            }
        }
    }

    private class WaveProgressCollector(private val fragment: HostBoardListFragment) :
        FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Scales a percent onto the wave view's max and rounds up. For example, with max 360
            // and value 33, 360 × 33 / 100 = 118.8, which gives 119.
            fragment.binding.connectWaves.setProgress(
                ceil(fragment.binding.connectWaves.max.toDouble() * value / 100).toInt()
            )
        }
    }

}
