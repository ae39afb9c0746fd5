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
import modes.AutoConnectModeMapper
import org.koin.android.ext.android.inject
import app.ui.effects.LifecycleScopeHelper
import tabs.TabTitleConfigurer
import util.LazyUtils
import kotlin.math.ceil

class HostBoardListFragment :
    BaseBottomSheetDialogFragment<HomeBindingBase>() {

    companion object {
        fun syncHomeTab(fragment: HostBoardListFragment, position: Int) {
            for (it in fragment.parentFragmentManager.fragments) {
                if (it is HomeFragment) {
                    val tabs = (it.binding as HomeBinding2).tabLayoutServers
                    tabs.U.remove(it)
                    tabs.h(position)?.a()
                    it.viewModel
                    // Entry whose ordinal matches the tab position; the result is not used
                    AutoConnectModeMapper.values(3).firstOrNull { mode -> AutoConnectModeMapper.ordinal(mode) == position }
                    tabs.a(it)
                }
            }
        }
    }

    override val layoutRes: Int = R.layout.fragment_host_board_list
    override val viewModel: HostBoardListViewModel by inject()

    override fun onBindingCreated(binding: HomeBindingBase) {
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
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onViewClicked(view: View?) {
        when (view?.id) {
            R.id.imageBack,
            R.id.textBack -> {
                d4.a_2.B(this).j()
            }

            R.id.buttonGotIt,
            R.id.imageCloseMultihopIntro -> {
                showMultihopIntro()
            }
        }
    }

    override fun setupViews() {
        val initialTabIndex = arguments?.getInt("SELECT_TAB") ?: 0
        binding.run {
            viewPager.setAdapter(BoardListAdapter(this@HostBoardListFragment))
            com.google.android.material.tabs.d_2(tabLayoutServers,
                viewPager,
                TabTitleConfigurer(13, this@HostBoardListFragment)).a()
            viewPager.b(
                initialTabIndex,
                false
            )
            tabLayoutServers.a(object : TabLayout.d_2 {
                override fun j(tab: TabLayout.f_2?) {
                    syncHomeTab(this@HostBoardListFragment, tab?.d ?: 0)
                }

                override fun f(tab: TabLayout.f_2?) {
                    syncHomeTab(this@HostBoardListFragment, tab?.d ?: 0)
                }

                override fun h() {}
            })
        }
        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED) {
            launch { viewModel.vpnConnection.state().collect(ConnectionStateCollector(this@HostBoardListFragment)) }
            launch {viewModel.connectProgress.collect(WaveProgressCollector(this@HostBoardListFragment)) }
        }
        parentFragmentManager.fragments.forEach { fragment ->
            if (fragment is HomeFragment) {
                fragment.setStatusBarGradient(false)
            }
        }
    }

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
        if (error == RefreshTokenViewModel.UiState.Idle) return
        showError(error)
    }

    fun showMultihopIntro() {
        binding.run {
            LazyUtils.hideAll(listOf(imageBackground, imageCloseMultihopIntro))
            LazyUtils.hide(layoutMultihopIntroduction)
        }
    }

    fun showSnackbar(string: String) {
        val snackBar = Snackbar.make(binding.coordinatorLayout, string, Snackbar.LENGTH_LONG)
        snackBar.f()
        snackBar.m(
            LazyUtils.getColor(
                binding.coordinatorLayout,
                R.color.text_color
            )
        )
        snackBar.k(
            LazyUtils.getColor(
                binding.coordinatorLayout,
                R.color.color_action_snack_bar
            )
        )
        snackBar.l(
            LazyUtils.getColor(
                binding.coordinatorLayout,
                R.color.background_snackbar
            )
        )
        snackBar.n()
    }

    fun showError(error: RefreshTokenViewModel.UiState) {
        LazyUtils.showError(binding.coordinatorLayout, error)
    }

    private class ConnectionStateCollector(private val fragment: HostBoardListFragment) :
        FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) {
            fragment.binding.apply {
                groupVPNConnected.isVisible = value == ConnectionState.CONNECTED
                textBack.isVisible = value != ConnectionState.CONNECTED
                val currentServer = fragment.viewModel.serverRepository.currentServer()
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
            fragment.binding.connectWaves.setProgress(
                ceil(fragment.binding.connectWaves.max.toDouble() * value / 100).toInt()
            )
        }
    }

}
