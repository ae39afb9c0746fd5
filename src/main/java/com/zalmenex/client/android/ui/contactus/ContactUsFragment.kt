/*
 * Runs a contact form screen in which the user picks a topic from a list that slides over a
 * blurred background, types a message and sends it through ContactUsViewModel. The topic list is
 * shown and hidden by toggling three views together: the blur image, the close icon and the list
 * frame. Back presses go to a callback that closes an open topic list first and only otherwise
 * leaves the screen. That callback is registered in onResume and removed in onDestroyView. Binding
 * the view model starts loadData with STARTED as the lifecycle state and then requests the topics.
 */
package com.zalmenex.client.android.ui.contactus

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.ui.BaseFragment
import com.zalmenex.client.android.R
import contactus.ContactUsViewModel
import contactus.TopicsAdapter
import app.ui.effects.launchOnLifecycle
import app.ui.binding.ServerPickerBindingBase as FragmentContactUsBinding
import androidx.databinding.ViewDataBinding
import com.zalmenex.client.android.ui.account.buttonSelectTopic
import com.zalmenex.client.android.ui.account.buttonSend
import com.zalmenex.client.android.ui.account.editSearch
import com.zalmenex.client.android.ui.account.frameLayout
import com.zalmenex.client.android.ui.account.frameListTopic
import com.zalmenex.client.android.ui.account.header
import app.ui.binding.imageBack
import com.zalmenex.client.android.ui.account.imageBlur
import com.zalmenex.client.android.ui.account.imageCloseBottomSheet
import app.ui.binding.textVpnConnected
import contactus.loadData
import extensions.applyBlur as blurBackground
import extensions.setClickListeners as clickListenersOf
import extensions.hide as gone
import extensions.hideAll as goneAll
import extensions.show as visible
import extensions.showAll as visibleAll
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactUsFragment : BaseFragment<FragmentContactUsBinding, ContactUsViewModel>() {
    override val layoutRes: Int = R.layout.fragment_contact_us

    override val viewModel: ContactUsViewModel by viewModel()

    /**
     * Built on first access, which happens in setupViews. It receives an updater that wraps this
     * fragment.
     */
    internal val adapter by lazy { TopicsAdapter(ContactUsContentUpdater(this)) }

    /**
     * Created enabled (true), so it takes back presses as soon as it is registered.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.frameListTopic.isVisible) {
                hideTopicList()
            } else {
                popBackStack()
            }
        }
    }

    override fun setupViews() {
        with(binding.serverRecycler) {
            setHasFixedSize(true)
            adapter = this@ContactUsFragment.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered with the fragment as lifecycle owner, so the dispatcher ties the callback to
        // this fragment's lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onDestroyView() {
        // Removed here because the handler reads binding, which belongs to the view that is being
        // destroyed.
        backPressedCallback.remove()
        super.onDestroyView()
    }

    /**
     * These are exactly the views whose ids onSafeClick handles.
     */
    override fun setClickListeners(binding: ViewDataBinding) = with(binding as FragmentContactUsBinding) {
        clickListenersOf(
            buttonSelectTopic,
            imageCloseBottomSheet,
            buttonSend,
            imageBlur,
            header.textVpnConnected,
            header.imageBack
        )
    }

    override fun onViewModelBound(viewModel: ContactUsViewModel) = with(viewModel) {
        // loadData receives the view model as its receiver and is launched with
        // Lifecycle.State.STARTED.
        launchOnLifecycle(Lifecycle.State.STARTED) {
            loadData(this)
        }
        // Called directly, outside the launched block, once each time a view model is bound.
        fetchTopics()
    }

    fun hideTopicList() {
        with(binding) {
            // Reverses the buttonSelectTopic branch, so the blur, the close icon and the list
            // always change visibility together.
            listOf(imageBlur, imageCloseBottomSheet).goneAll()
            frameListTopic.gone()
        }
    }

    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.imageBack -> popBackStack()
            R.id.buttonSend -> {
                // A null text becomes an empty string, so sendMessage always receives a non-null
                // value.
                viewModel.sendMessage(binding.editSearch.text?.toString().orEmpty())
            }

            R.id.buttonSelectTopic -> {
                with(binding) {
                    // The blur is drawn from frameLayout before the overlay views are made
                    // visible.
                    imageBlur.blurBackground(backgroundView = frameLayout, isAlpha = true)
                    listOf(imageBlur, imageCloseBottomSheet).visibleAll()
                    frameListTopic.visible()
                }
            }

            R.id.textVpnConnected -> {
                // Pops back to home and keeps home on the stack, because inclusive is false.
                popBackStack(R.id.home, false)
            }

            // Tapping the close icon or the blurred backdrop both close the list.
            R.id.imageCloseBottomSheet,
            R.id.imageBlur -> {
                hideTopicList()
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loadingLayout.setLoading(isLoading)
    }
}
