/*
 * Shows a searchable list of countries in a RecyclerView and starts a VPN connection to the one
 * the user picks. Typing in the search field runs the adapter's SearchFilter, and
 * FilterResultListener then shows either the list or the empty layout. Picking a country through
 * ItemCallbacks, or pressing either connect button, stores a ServerInfo through the view model.
 * The flows collected in collectData then drive the screen: a true connectionFlag calls toggleVpn,
 * which connects, refreshes sibling HomeFragments and pops this fragment. Snackbars and errors are
 * passed up to the parent HostBoardListFragment.
 */
package app.boardlist

import android.net.ConnectivityManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Filter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.ui.RefreshTokenViewModel
import app.ui.VpnBaseFragment
import app.ui.binding.LocationSearchBindingBase
import app.ui.effects.launchOnLifecycle
import extensions.setClickListeners as debounceClick
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.boardlist.HostBoardListFragment
import com.zalmenex.client.android.ui.home.HomeFragment
import com.zalmenex.client.data.model.domain.Country
import com.zalmenex.client.data.model.domain.ServerInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

class BoardListFragment : VpnBaseFragment<LocationSearchBindingBase, BoardListViewModel>() {

    /**
     * Built lazily on first access, so setupViews, collectData and SearchTextWatcher all work with
     * this one adapter instance.
     */
    val adapter by lazy { BoardListAdapter(CountryClickReference(this)) }

    override val viewModel: BoardListViewModel by viewModel()

    /**
     * The safe cast gives null when there is no context, for example once the fragment is
     * detached.
     */
    val connectivityManager by lazy {
        context?.getSystemService("connectivity") as? ConnectivityManager
    }

    /**
     * The same three views are the ones onSafeClick handles by id.
     */
    override fun setClickListeners(dataBinding: ViewDataBinding) {
        val bindingBase = dataBinding as LocationSearchBindingBase
        debounceClick(
            (binding as LocationSearchBindingBase).imageClearText,
            bindingBase.buttonConnectToFastest,
            bindingBase.buttonConnectToNearest
        )
    }

    override fun observeState(baseViewModel: RefreshTokenViewModel) {

        val viewModel = baseViewModel as BoardListViewModel

        // collectData starts three child collectors in the scope that launchOnLifecycle provides
        // for the CREATED state.
        launchOnLifecycle(Lifecycle.State.CREATED) { collectData(viewModel, this@BoardListFragment) }
    }

    override val layoutRes = R.layout.fragment_board_list

    /**
     * If the parent is not a HostBoardListFragment, the message is dropped without an error.
     */
    override fun showSnackbar(message: String?) {
        (parentFragment as? HostBoardListFragment)?.showSnackbar(message)
    }

    /**
     * The order matters: connect first, then refresh the HomeFragments so they can read the new
     * state, and only then leave this screen.
     */
    override fun toggleVpn() {
        super.toggleVpn()
        viewModel.vpnBehaviorManager.connect()
        // If there is no parent fragment, the refresh is skipped and the back-stack pop still
        // runs.
        parentFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<HomeFragment>()
            ?.forEach(HomeFragment::refreshState)

        popBackStackDefault(this)
    }

    override fun showError(error: RefreshTokenViewModel.UiState) {
        (parentFragment as? HostBoardListFragment)?.showError(error)
    }

    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.imageClearText -> {
                (binding as LocationSearchBindingBase).editSearch.setText("")
            }

            // Both buttons take this branch, so each one connects to the first recommended
            // country.
            R.id.buttonConnectToFastest,
            R.id.buttonConnectToNearest -> {
                (viewModel.connectFastest())
            }
        }
    }

    override fun setupViews() {
        val binding = binding as LocationSearchBindingBase
        // The adapter is attached before the watcher, so the first filter request already has an
        // adapter to act on.
        binding.recyclerContent.adapter = adapter
        binding.editSearch.addTextChangedListener(SearchTextWatcher(binding, this))
    }

    /** Connects to the location just saved: VPN permission first, then the connection (toggleVpn). */
    fun connectToServer() {
        requestVpnPermission()
    }

    /**
     * Reloads the location list once the VPN has started.
     */
    override fun onVpnStarted() {
        (viewModel.getLocations())
    }


    inner class ItemCallbacks {
        /**
         * A null country does nothing. Otherwise the chosen server is saved and connected is set
         * to true; the fragment itself starts no connection here.
         */
        fun selectOption(country: Country?) {
            country?.let {
                viewModel.run {
                    serverRepository.saveServerInfo(ServerInfo(it))
                    connected.value = true
                }
            }
        }
    }

    companion object {
        /**
         * Because this is 0, the two checks in onFilterComplete are exact opposites. A count of 0
         * shows only the empty layout, and a count of 3 shows only the list.
         */
        const val UNSET_VALUE = 0
    }

    class FilterResultListener(val binding: LocationSearchBindingBase) : Filter.FilterListener {
        override fun onFilterComplete(p0: Int) {
            binding.layoutEmpty.setVisibility(if (p0 == 0) View.VISIBLE else View.GONE)
            binding.recyclerContent.setVisibility(if (p0 > UNSET_VALUE) VISIBLE else GONE)
        }

    }

    class SearchTextWatcher(
        val binding: LocationSearchBindingBase,
        val fragment: BoardListFragment
    ) :
        TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val editSearch = binding.editSearch
            // While the field has no focus, a text change neither filters the list nor swaps the
            // icons.
            if (editSearch.hasFocus()) {

                val adapter = fragment.adapter
                adapter.SearchFilter().filter(
                    editable.toString(),
                    FilterResultListener(binding)
                )

                // An empty query shows the search icon, and any typed character swaps it for the
                // clear button.
                if (editable == null || editable.isEmpty()) {
                    binding.imageClearText.visibility = GONE
                    binding.searchImage.visibility = VISIBLE
                } else {
                    binding.imageClearText.visibility = VISIBLE
                    binding.searchImage.visibility = GONE
                }
            }


        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }

}
