/*
 * Mirrors a WebView's loading progress onto the fragment's progress bar. The bar stays visible
 * while progress is below 100 and is hidden 100 ms after progress reaches 100.
 */
package com.zalmenex.client.android.ui.webview;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;


import compat.ProgressBarCompat;

import app.ui.binding.ConnectingBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewProgressClient extends WebChromeClient {
    public final WebViewFragment fragment;

    public WebViewProgressClient(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        ProgressBar progressBar = ((ConnectingBinding) this.fragment.getBinding()).progressBar;
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 24 the progress is set directly on the bar; from 24 on, ProgressBarCompat sets
        // it.
        if (sdkInt < 24) {
            progressBar.setProgress(progress);
        } else {
            ProgressBarCompat.setProgress(progressBar, progress);
        }
        if (progress == 100) {
            // 8 is View.GONE. The 100 ms delay lets the full bar show briefly before it
            // disappears.
            progressBar.postDelayed(() -> progressBar.setVisibility(8), 100L);
        } else {
            Intrinsics.checkNotNullExpressionValue(progressBar, "onProgressChanged$lambda$1");
            // 0 is View.VISIBLE, so any progress under 100 shows the bar again after an earlier
            // load hid it.
            progressBar.setVisibility(0);
        }
    }
}
