/*
 * Base screen that inflates a data-binding layout, runs the subclass hooks in a fixed order and,
 * while started, watches the view model's loading flag and UI state. A Loading state wipes stored
 * preferences, stops any running VPN and shows a session dialog leading to login; SessionExpired
 * stops the VPN and navigates to go_to_new_version_fragment; other states show an error on the
 * root view. Clicks pass a pause and time guard, and system-bar insets become padding.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.settings.EncryptedPreference
import app.extensions.displayError
import app.ui.effects.LifecycleScopeHelper
import androidx.core.content.ContextCompat
import app.views.SessionExpireDialogFragment
import de.blinkt.openvpn.core.VpnStatus
import com.zalmenex.client.android.R
import com.zalmenex.client.vpn.manager.InternetService
import com.zalmenex.client.vpn.openvpn.OVPNService
import com.zalmenex.client.vpn.wireguard.WireguardService
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class BaseFragment<B : ViewDataBinding, V : RefreshTokenViewModel> : Fragment(), View.OnClickListener {

    companion object {

        fun navigate(
            g: BaseFragment<*,*>,
            id: Int,
            bundle: Bundle? = null,
            popUpTo: Int? = null,
            popInclusive: Boolean? = null,
            animated: Boolean = true,
            forward:Boolean=true
        ) {
            // Forward slides in from the right and out to the left, and backward swaps the sides;
            // -1 for all four is the NavOptions default of no animation resource.
            val (enter,exit,popEnter,popExit)=if (animated){
                
            if (forward){
                listOf(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right)
            }else{
                listOf(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left)

            }
            }else{
                listOf(
                    -1,
                    -1,
                    -1,
                    -1
                    )
            }
            try {
                // A pop target is set only when both popUpTo and popInclusive are given; -1 is the
                // builder's value for no pop-up destination.
                val (popId,inclusive) = when {
                    popUpTo != null && popInclusive != null -> popUpTo to popInclusive
                    else -> -1 to false
                }
                // Any exception thrown while navigating, such as an action unknown to the current
                // destination, is caught and dropped, so the call then does nothing.
                g.findNavController()
                    .navigate(
                        id,
                        bundle,
                        NavOptions.Builder()
                            .setPopUpTo(popId, inclusive)
                            .setEnterAnim(enter)
                            .setExitAnim(exit)
                            .setPopEnterAnim(popEnter)
                            .setPopExitAnim(popExit)
                            .build()
                    )
            } catch (e: Exception) {
            }
        }


        fun popBackStackDefault(g: BaseFragment<*,*>, integer: Int? = null) {
            // Passing null as the flag sends popBackStack down its plain branch, so even
            // popBackStackDefault(g, 5) pops just the top entry.
            g.popBackStack(integer, null)
        }
    }

    lateinit var binding: B
    /**
     * Set true in onResume and false in onPause; onClick drops clicks while it is false.
     */
    var clickEnabled = false
    /**
     * Time in milliseconds of the last accepted click; dropped clicks leave it unchanged.
     */
    var lastClickTime = 0L

    open val pageType: Int = 1
    private val insetsEnabled = true

    protected val preference: EncryptedPreference by inject()


    abstract val layoutRes: Int
    abstract val viewModel: V

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutRes, group, false)

        binding.lifecycleOwner = viewLifecycleOwner

        activity?.window?.setBackgroundDrawableResource(R.color.colorPrimary)

        // Hooks run in this order, once per view creation, after the binding and its lifecycle
        // owner are set, so they can use both.
        setupViews()
        setUpViews()
        bindViews(binding)
        setUpBinding(binding)
        onBindingCreated(binding)
        setClickListeners(binding)
        // Only the system-bar insets reach applyWindowInsets; the listener returns the insets
        // unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applyWindowInsets(v, insets.getInsets(WindowInsetsCompat.Type.systemBars()))
            insets
        }

        // The collectors are handed to LifecycleScopeHelper with STARTED as the state they are
        // bound to.
        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED){
            val loading = viewModel.refreshing.asStateFlow()

            launch { loading.collect {
                onLoadingChanged(it)
            } }
            LifecycleScopeHelper.collectEvent(this, viewModel.uiState.asStateFlow()) { state ->
                when (state) {
                    is RefreshTokenViewModel.UiState.Idle -> {}

                    is RefreshTokenViewModel.UiState.Loading -> {
                        // Preferences are cleared before the dialog appears; dismissing it then
                        // runs LoginNavigationAction for this fragment.
                        preference.preferences.edit().clear().apply()
                        val dialog = SessionExpireDialogFragment().apply { onDismissCallback = { LoginNavigationAction(this@BaseFragment).invoke() } }
                        context?.let { disconnectVpn(it) }
                        dialog.show(parentFragmentManager, null)
                    }
                    is RefreshTokenViewModel.UiState.SessionExpired -> {
                        context?.let { disconnectVpn(it) }
                        // Pops up to nav_main inclusively, so no entry of the main graph stays on
                        // the back stack after this jump.
                        navigate(this@BaseFragment,R.id.go_to_new_version_fragment,popUpTo = R.id.nav_main,popInclusive = true)
                    }
                    else -> {
                        showError(state)
                    }
                }
            }
        }

        onBindingReady(binding)
        return binding.root
    }

    // Stops every VPN service that may still be running.
    private fun disconnectVpn(context: Context) {
        // Auto-connect is cancelled first, then each service is checked on its own, so OpenVPN and
        // WireGuard both get a stop request if both are running.
        InternetService.cancelAutoConnect(context)
        if (VpnStatus.isActive()) {
            ContextCompat.startForegroundService(context, OVPNService.create(context))
        }
        if (WireguardService.running.get()) {
            val intent = Intent(context, WireguardService::class.java)
            intent.action = "ACTION_DISCONNECT_VPN"
            ContextCompat.startForegroundService(context, intent)
        }
    }


    open fun showError(error: RefreshTokenViewModel.UiState) {
        binding.root.displayError(error)
    }

    open fun onBindingReady(binding: B) {}

    override fun onResume() {
        super.onResume()
        clickEnabled = true
    }

    override fun onPause() {
        super.onPause()
        clickEnabled = false
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view-model hooks run in this fixed order; the first two receive the typed V, the
        // rest the RefreshTokenViewModel base type.
        onViewModelAttached(viewModel)
        onViewModelBound(viewModel)
        observeState(viewModel)
        collectState(viewModel)
        observeViewModel(viewModel)
        onViewModelReady(viewModel)
    }

    // The screens name their set-up steps in several ways; each is called once, in this order.
    open fun setUpViews() {}
    open fun bindViews(binding: B) {}
    open fun setUpBinding(binding: ViewDataBinding) {}
    open fun onBindingCreated(binding: B) {}
    open fun setClickListeners(binding: ViewDataBinding) {}
    open fun observeState(viewModel: RefreshTokenViewModel) {}
    open fun collectState(viewModel: RefreshTokenViewModel) {}
    open fun observeViewModel(viewModel: RefreshTokenViewModel) {}
    open fun onViewModelReady(viewModel: RefreshTokenViewModel) {}
    open fun onViewClicked(view: View?) {}

    open fun setupViews(){}

    open fun onLoadingChanged(isLoading: Boolean) {}

    open fun onSafeClick(view: View) {}

    open fun onViewModelAttached(viewModel: V) {}

    open fun onViewModelBound(viewModel: V) {}

    // Ignores clicks while paused and clicks within 300 ms of the previous one.
    final override fun onClick(view: View) {
        if (!clickEnabled) return
        val now = System.currentTimeMillis()
        // Example: a click at 1000 ms is accepted, one at 1200 ms is dropped (200 < 300), and one
        // at 1350 ms passes because it is measured from 1000.
        if (now - lastClickTime < 300) return
        lastClickTime = now
        onSafeClick(view)
        onViewClicked(view)
    }

    open fun applyWindowInsets(v: View, insets: Insets) {
        // Example: insets top 24 and bottom 48 with getInsetsEnabled false give the root padding
        // (0, 0, 0, 48), while topInsetView still gets top 24; side insets are never applied.
        val top = if (getInsetsEnabled()) insets.top else 0
        val bottom = insets.bottom
        v.setPadding(0, top, 0, bottom)
        topInsetView?.setPadding(0, insets.top, 0, 0)
    }

    /**
     * Optional view that always receives the full top inset as padding, whatever getInsetsEnabled
     * returns.
     */
    var topInsetView: View? = null

    fun popBackStack(integer: Int? = null, b: Boolean? = null) {
        // A targeted pop needs both the destination id and the inclusive flag; with either one
        // null, only the top entry is popped.
        if (integer != null && b != null) {
            findNavController().popBackStack(integer, b)
        } else {
            findNavController().popBackStack()
        }
    }

    open fun getInsetsEnabled(): Boolean = insetsEnabled



    // Views tagged with a string resource name get that string as text or hint.
    fun localizeViews(group: ViewGroup?) {
        if (group == null) return
        try {

            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child is ViewGroup) {
                    localizeViews(child)
                } else if (child.tag != null) {
                    val label = child.tag.toString()
                    // getIdentifier returns 0 for an unknown name and getString(0) then throws;
                    // each recursion level has its own try, so this skips only the remaining
                    // children of the innermost group.
                    val resId = resources.getIdentifier(label, "string", context?.packageName)
                    // EditText is checked first because it is itself a TextView, and it gets a
                    // hint instead of text.
                    if (child is EditText) {
                        child.hint = getString(resId)
                    } else if (child is TextView) {
                        child.text = getString(resId)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    // The screens' short forms of the companion's navigation and of the binding.
    fun navigate(id: Int) = navigate(this, id)
    /**
     * These forward to the companion with this fragment, so navigate(id) animates forward with no
     * pop target.
     */
    fun popBackStackDefault() = popBackStackDefault(this)
    /**
     * Throws if called before onCreateView has assigned the lateinit binding.
     */
    fun requireBinding(): B = binding
}
