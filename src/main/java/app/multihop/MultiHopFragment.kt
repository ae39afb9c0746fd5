/*
 * Drives a screen for choosing an entry and an exit country for a two-hop VPN connection and
 * starting it. The view model holds the chosen pair and a state flow. When the view model is
 * bound, the fragment loads countries and saved history, and it redraws both location rows
 * whenever state is emitted. Tapping a row opens a location picker, and the picker's choice comes
 * back through the back stack entry's saved state under "NAVIGATION_RESULT". Connecting first
 * checks the auto-connect mode, then either shows a settings prompt or saves history and requests
 * VPN permission.
 */
package app.multihop

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import app.ui.Event
import app.ui.requestRefresh as launchRequest
import app.ui.VpnBaseFragment
import com.google.android.material.snackbar.Snackbar
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.boardlist.HostBoardListFragment
import com.zalmenex.client.android.ui.home.HomeFragment
import com.zalmenex.client.vpn.manager.InternetService
import app.ui.binding.BaseMainBinding
import app.ui.binding.HomeBindingBase as HostBoardListBinding
import app.ui.effects.collectOnLifecycle
import kotlinx.coroutines.flow.asStateFlow
import app.model.ApiResult
import app.model.MultiNode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.getAutoConnectMode
import extensions.getColorCompat as colorOf
import utils.getAllFragment
import util.LazyUtils.loadFlag
import extensions.addAction as setActionListener
import extensions.setClickListeners as setOnSafeClick
import extensions.show
import extensions.showAll
import extensions.applyBlur

class MultiHopFragment : VpnBaseFragment<BaseMainBinding, MultiHopViewModel>() {

    override val viewModel: MultiHopViewModel by viewModel()
    override val layoutRes: Int = R.layout.fragment_multi_hop

    /**
     * Records which row opened the picker, so the result observed in onBindingReady is applied to
     * that side. It is set in openLocationSelector before navigating.
     */
    private var selectEntryLocation = false

    private val adapter = MultiHopAdapter(::onMultiHopClick)
    private val connectivityManager by lazy {
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    override fun onBindingReady(binding: BaseMainBinding) {
        binding as BaseMainBinding

        setOnSafeClick(
            binding.textWhatIsMultihop,
            binding.imageQuestion,
            binding.buttonConnect,
            binding.layoutEntryLocation,
            binding.layoutExitLocation
        )

        val entryLiveData = findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("NAVIGATION_RESULT")
        // A null result is ignored. So is a result equal to the country already chosen on the
        // other side: while editing the entry row, picking the current exit country's name changes
        // nothing.
        entryLiveData?.observe(viewLifecycleOwner) {
            val countryView = if (selectEntryLocation) binding.layoutEntryLocation else binding.layoutExitLocation
            if (it != null
                &&
                (selectEntryLocation && viewModel.exitCountry?.name != it
                        ||
                        !selectEntryLocation && viewModel.entryCountry?.name != it)
            ) {
                // The view model is updated and the rows redrawn at the midpoint of the fade,
                // while the row is invisible.
                twinkleCountryView(countryView, binding.imageFlagEntry) {
                    viewModel.installEntryOrExitCountry(selectEntryLocation, it)
                    updateCountryViews(binding, viewModel)
                }
            }
        }
    }

    override fun onSafeClick(v: View) {
        when (v?.id) {
            R.id.textWhatIsMultihop, R.id.imageQuestion -> showMultihopIntro()
            R.id.layoutExitLocation -> openLocationSelector(false)
            R.id.layoutEntryLocation -> openLocationSelector(true)
            R.id.buttonConnect -> {
                val entryCountry = viewModel.entryCountry
                val exitCountry = viewModel.exitCountry
                // The pair is added to the recent list, and that list is shown, only when both
                // countries are set. The connect attempt below runs either way.
                if (entryCountry != null && exitCountry != null) {
                    setRecentConnectionsVisible(true)
                    adapter.setItem(MultiNode(entryCountry, exitCountry))
                }
                connectOrPromptSettings()
            }
        }
    }

    fun MultiHopViewModel.onViewModelAttached() {
        collectOnLifecycle(state.asStateFlow()) {
            updateCountryViews(binding as BaseMainBinding, this@onViewModelAttached)
        }

        launchRequest(true) {
            // On any non-success result the whole load returns early, so state is not emitted and
            // neither country is set.
            val countries = when (val countriesResult = repository.getCountries()) {
                is ApiResult.Success -> countriesResult.data
                else -> return@launchRequest
            }
            val list = repository.getMultiHopHistory()
            // The first history entry sets both hops, and the list is emitted as Loaded. Without
            // history, countries [A, B, C] give entry A and exit B. With fewer than two countries,
            // neither hop is set. State becomes Empty in both of these cases.
            if (list.isNotEmpty()) {
                entryCountry = list.first().entryCountry
                exitCountry = list.first().exitCountry
                state.value = Event(MultiHopViewModel.State.Loaded(list))
            } else {
                if (countries.size > 1) {
                    entryCountry = countries[0]
                    exitCountry = countries[1]
                }
                state.value = Event(MultiHopViewModel.State.Empty)
            }
        }
    }

    override fun toggleVpn() {
        super.toggleVpn()
        viewModel.vpnBehaviorManager.connect()

        // Refreshes every HomeFragment found under the parent before popping back to the home
        // destination.
        parentFragment?.getAllFragment<HomeFragment>()?.forEach { it.refreshState() }

        popBackStackDefault(this, R.id.home)
    }

    override fun onViewModelBound(viewModel: MultiHopViewModel) = viewModel.onViewModelAttached()

    override fun setupViews() {
        (binding as BaseMainBinding).recyclerRecentConnect.adapter = adapter
    }

    private fun onMultiHopClick(multiNode: MultiNode) {
        viewModel.entryCountry = multiNode.entryCountry
        viewModel.exitCountry = multiNode.exitCountry
        connectOrPromptSettings()
    }

    private fun connectOrPromptSettings() {
        val service = connectivityManager
        // When canAutoConnect returns true for the stored mode, no connection is started. A
        // snackbar offering to open auto-connect settings appears only if the parent is a
        // HostBoardListFragment with a dialog window; otherwise nothing happens.
        if (service != null && InternetService.AutoConnectScheduler.canAutoConnect(
                service,
                viewModel.preferences.getAutoConnectMode()
            )
        ) {
            val parent = parentFragment
            val view: View? = when (parent) {
                is HostBoardListFragment -> parent
                else -> null
            }?.dialog?.window?.decorView

            if (view != null) {
                Snackbar.make(
                    view,
                    view.resources.getString(R.string.message_disable_auto_connect),
                    Snackbar.LENGTH_LONG
                ).apply {
                    view
                    setTextColor(view.colorOf(R.color.text_color))
                    setActionTextColor(view.colorOf(R.color.color_action_snack_bar))
                    setBackgroundTint(view.colorOf(R.color.background_snackbar))
                    setActionListener(R.string.action_open_settings) {
                        navigate(this@MultiHopFragment, R.id.boardList_to_settings_auto_connect)
                    }
                }.show()
            }
        } else {
            // The chosen pair is saved to history before VPN permission is requested.
            viewModel.saveMultiHopHistory()
            requestVpnPermission()
        }
    }

    private fun openLocationSelector(entryLocation: Boolean) {
        selectEntryLocation = entryLocation
        // The picker receives which side is being edited, plus the other side's country as the one
        // to leave out.
        navigate(
            this, R.id.boardlist_to_select_entry_location,
            bundleOf(
                "ARG_SELECT_ENTRY_LOCATION" to selectEntryLocation,
                "ARG_IGNORE_LOCATION" to if (selectEntryLocation) viewModel.exitCountry else viewModel.entryCountry
            )
        )
    }

    private fun showMultihopIntro() {
        (parentFragment as? HostBoardListFragment)?.let {
            val hostBinding = it.binding as HostBoardListBinding
            listOf(hostBinding.imageBackground, hostBinding.imageCloseMultihopIntro).showAll()
            hostBinding.layoutMultihopIntroduction.show()
            hostBinding.imageBackground.applyBlur(hostBinding.layoutRoot, false)
        }
    }

    /** Blinks the location row, then runs [action] (the row's new country). */
    private fun twinkleCountryView(countryView: View, flag: View, action: () -> Unit) {
        // Fades the row out over 150 ms, runs action once it is fully transparent, then fades it
        // back in over 150 ms.
        countryView.animate().alpha(0f).setDuration(150).withEndAction {
            action()
            countryView.animate().alpha(1f).setDuration(150)
        }
    }

    private fun setRecentConnectionsVisible(isVisible: Boolean) {
        (binding as BaseMainBinding).textRecentConnections.visibility = if (isVisible) View.VISIBLE else View.GONE
        (binding as BaseMainBinding).recyclerRecentConnect.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * A null country clears that row's text and passes a null flag to loadFlag. This is called
         * from the state collector and after each accepted picker result.
         */
        fun updateCountryViews(binding: BaseMainBinding, viewModel: MultiHopViewModel) {
            viewModel.entryCountry.let {
                binding.textOne.text = it?.name
                loadFlag(binding.imageFlagEntry, it?.flag)
            }
            viewModel.exitCountry.let {
                binding.textTwo.text = it?.name
                loadFlag(binding.imageFlagExit, it?.flag)
            }
        }
    }
}
