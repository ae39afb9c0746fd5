/*
 * Shows a searchable server list and starts a VPN connection from it. When the view model is
 * bound, lifecycle-scoped collectors do three jobs: they feed server lists to the adapter, turn a
 * true vpnToggle into a permission request, and redraw the adapter on refresh signals. Typing in
 * the search field runs the adapter's filter, and a listener then switches between the list and
 * the empty layout by result count. Errors and snackbars go to the parent only when it is a
 * HostBoardListFragment.
 */
package app.staticip

import android.content.Context
import android.net.ConnectivityManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Filter
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import app.ui.binding.ServerSearchBaseBinding as FragmentStaticServerBinding
import extensions.setClickListeners as setSafeClickListeners
import app.ui.effects.launchOnLifecycle as launchWithLifecycle
import app.ui.RefreshTokenViewModel
import app.ui.VpnBaseFragment
import db.ConnectionState
import app.staticip.ServerListAdapter as ServerAdapter
import app.staticip.ServerListViewModel as StaticIPViewModel
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.boardlist.HostBoardListFragment
import com.zalmenex.client.android.ui.home.HomeFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class StaticIPFragment : VpnBaseFragment<FragmentStaticServerBinding, StaticIPViewModel>() {

    @get:LayoutRes
    override val layoutRes: Int get() {
        return R.layout.fragment_static_server
    }

    override val viewModel: StaticIPViewModel by viewModel()

    /**
     * These collectors run while the lifecycle is at least CREATED. Empty lists are skipped, so
     * the adapter keeps the rows it showed before.
     */
    fun StaticIPViewModel.loadData() = launchWithLifecycle(Lifecycle.State.CREATED) {
        launch {
            servers.collect { list ->
                if (list.isNotEmpty()) {
                    adapter.submitList(list)
                }
            }
        }

        launch {
            vpnToggle.collect { toggle ->
                if (toggle) {
                    // Clearing the flag first means each true value leads to one permission
                    // request, and another true is needed for the next one.
                    vpnToggle.value = false
                    requestVpnPermission()
                }
            }
        }

        launch {
            refreshState.collect {
                adapter.refresh()
            }
        }
    }

    override fun setupViews() {
        binding.apply {
            recyclerContent.adapter = adapter
            editSearch.addTextChangedListener(SearchTextWatcher(this))
        }
    }

    fun FragmentStaticServerBinding.initListeners() {
        setSafeClickListeners(binding.imageClearText, buttonConnectToFastest, buttonConnectToNearest)
    }

    fun StaticIPViewModel.collectData() {
        launchWithLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Taps are disabled only while the state is CONNECTING and allowed in every other
                // state. This collector runs only while the lifecycle is at least STARTED.
                connectionState.collect { state ->
                    clickEnabled = state != ConnectionState.CONNECTING
                }
            }
        }
    }

    override fun onSafeClick(v: View) {
        when (v?.id) {
            R.id.imageClearText -> binding.editSearch.setText("")

            // Both connect buttons call the same connectFastest.
            R.id.buttonConnectToFastest,
            R.id.buttonConnectToNearest -> viewModel.connectFastest()
        }
    }

    /**
     * The adapter is built on first use, from setupViews or from the servers collector. Its click
     * handler gets this fragment.
     */
    val adapter: ServerAdapter by lazy {
        ServerAdapter(LocationClickHandler(this))
    }
    val connectivityManager: ConnectivityManager? by lazy {
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    /**
     * A count of 0 shows only the empty layout. Any positive count hides it and shows the title,
     * the list and the load text.
     */
    class FilterResultListener(private val binding: FragmentStaticServerBinding) :
        Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.layoutEmpty.visibility =
                if (count == 0) View.VISIBLE else View.GONE
            binding.textTitleStaticServer.visibility =
                if (count > 0) View.VISIBLE else View.GONE
            binding.recyclerContent.visibility = if (count > 0) View.VISIBLE else View.GONE
            binding.textCurrentLoad.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    inner class SearchTextWatcher(private val binding: FragmentStaticServerBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            // Changes made while the field lacks focus are ignored, so neither the filter nor the
            // icons update for them.
            if (binding.editSearch.hasFocus()) {
                adapter.filter.filter("$p0", FilterResultListener(binding))
                // Empty text shows the search icon. Any other text shows the clear icon.
                if (p0.isNullOrEmpty()) {
                    binding.imageClearText.visibility = View.GONE
                    binding.imageSearch.visibility = View.VISIBLE
                } else {
                    binding.imageClearText.visibility = View.VISIBLE
                    binding.imageSearch.visibility = View.GONE
                }
            }
        }

    }

    override fun showError(error: RefreshTokenViewModel.UiState) {
        (parentFragment as? HostBoardListFragment)?.showError(error)
    }

    override fun toggleVpn() {
        // After the base toggle, this connects, asks every HomeFragment among the parent's
        // children to refresh, and then pops this fragment.
        super.toggleVpn()
        viewModel.vpnBehaviorManager.connect()
        parentFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<HomeFragment>()
            ?.forEach { it.refreshState() }
        popBackStackDefault(this)
    }

    override fun bindViews(binding: FragmentStaticServerBinding) = binding.initListeners()

    /**
     * Both collector groups start here, once the view model is bound.
     */
    override fun onViewModelBound(viewModel: StaticIPViewModel) {
        viewModel.loadData()
        viewModel.collectData()
    }

    /** Shows the servers again, with the chosen one's new state. */
    fun reloadServers() = adapter.refresh()

    /**
     * The server list is loaded again once the VPN has started.
     */
    override fun onVpnStarted() {
        viewModel.loadServers()
    }

    override fun showSnackbar(message: String?) {
        (parentFragment as? HostBoardListFragment)?.showSnackbar(message)
    }

    companion object {
        const val NONE = 0
    }
}
