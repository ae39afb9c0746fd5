package com.zalmenex.client.android.ui.webview

import android.view.View
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import app.ui.BaseFragment
import app.ui.binding.ConnectingBinding
import app.ui.effects.LifecycleScopeHelper
import app.webview.WebViewLoadData
import app.webview.WebViewModel
import com.zalmenex.client.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Shows the page of ARG_LINK under the title ARG_TITLE (terms, privacy policy, FAQ answers), with the VPN's state. */
class WebViewFragment : BaseFragment<ConnectingBinding, WebViewModel>() {
    override val layoutRes: Int = R.layout.fragment_webview
    val viewModelLazy: Lazy<WebViewModel> = viewModel()
    override val viewModel: WebViewModel get() = viewModelLazy.value

    override fun setupViews() {
        binding.textTitle.text = arguments?.getString("ARG_TITLE")
        binding.imageClose.setOnClickListener(this)
        binding.webView.webChromeClient = WebViewProgressClient(this)
        binding.webView.webViewClient = WebViewClient()
        arguments?.getString("ARG_LINK")?.let { binding.webView.loadUrl(it) }
    }

    override fun onViewModelBound(viewModel: WebViewModel) {
        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED) { WebViewLoadData(this@WebViewFragment) }
    }

    override fun onSafeClick(view: View) {
        if (view.id == R.id.imageClose) popBackStack()
    }
}
