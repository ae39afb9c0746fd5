/*
 * A base bottom-sheet dialog that inflates a data-binding layout, binds it to the view lifecycle,
 * and calls the subclass hooks in this order: setupViews, onBindingCreated, then onViewModelReady.
 * While the fragment is at least STARTED, it collects the view model's refreshing and uiState
 * flows, and each uiState goes to onError. Clicks reach onViewClicked only while the fragment is
 * resumed and at most once per 300 ms. onCreateDialog removes the dim, tints the navigation bar
 * and attaches a type-0 ShowListener that expands the sheet to full height.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.ui.effects.LifecycleScopeHelper
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalmenex.client.android.R
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding, V : RefreshTokenViewModel> :
    BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned only in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
        private set

    /**
     * True between onPause and onResume; onClick drops clicks while it is set.
     */
    var paused = false
    /**
     * Starts at 0, so the first click always passes the 300 ms check.
     */
    private var lastClickTime: Long = 0

    @get:LayoutRes
    abstract val layoutRes: Int

    abstract val viewModel: V

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the returned root view itself.
        this.binding = DataBindingUtil.inflate(inflater, this.layoutRes, container, false, null)
        this.binding.setLifecycleOwner(getViewLifecycleOwner())
        setupViews()
        onBindingCreated(binding)
        // Extension call with viewModel as receiver, made after the binding and views are ready.
        this.viewModel.onViewModelReady()
        LifecycleScopeHelper.launchWhen(this, Lifecycle.State.STARTED) { scope ->
            val refreshingFlow = this.viewModel.refreshing.asSharedFlow()
            scope.launch {
                // Each value is collected and discarded, which keeps the flow subscribed only
                // while the fragment is started.
                refreshingFlow.collect { }
            }
            LifecycleScopeHelper.collectEvent(
                scope,
                this.viewModel.uiState.asSharedFlow()
            ) { uiState -> onError(uiState) }
        }
        return binding.root
    }

    final override fun onResume() {
        super.onResume()
        this.paused = false
    }

    final override fun onPause() {
        super.onPause()
        this.paused = true
    }

    // Debounces clicks to one per 300 ms
    final override fun onClick(view: View?) {
        if (paused) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Only accepted clicks update lastClickTime, so dropped clicks never extend the window:
        // clicks at 1000, 1250 and 1300 ms run, drop and run (300 is not below 300).
        if (currentTimeMillis - lastClickTime < 300) {
            return
        }
        lastClickTime = currentTimeMillis
        onViewClicked(view)
    }

    open fun onBindingCreated(binding: B) {}

    open fun onError(error: RefreshTokenViewModel.UiState) {}

    open fun onViewClicked(view: View?) {}

    /**
     * Declared as an extension on V, so overrides can use view-model members without a qualifier.
     */
    open fun V.onViewModelReady() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val onCreateDialog = super.onCreateDialog(savedInstanceState)
        // Type 0 selects the full-height branch, which casts the fragment back to this class.
        onCreateDialog.setOnShowListener(ShowListener(this, 0))
        val window = onCreateDialog.window
        if (window != null) {
            // A dim amount of 0 leaves the content behind the sheet undimmed.
            window.setDimAmount(0.0f)
            val requireContext = window.getContext()
            window.setNavigationBarColor(
                ContextCompat.getColor(
                    requireContext,
                    R.color.colorPrimary
                )
            )
        }
        return onCreateDialog
    }

    open fun setupViews() {}

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
