/*
 * Resolves the billing manager from Koin through the given component callbacks, for use as a lazy
 * value's initializer.
 */
package com.zalmenex.client.android.ui.home

import org.koin.android.ext.android.getKoin

import android.content.ComponentCallbacks

import app.purchase.BillingManager as AppRepository


class DependencyLazy(private val callbacks: ComponentCallbacks) : () -> Any? {
    override fun invoke(): Any? {

        return callbacks.getKoin().get<AppRepository>()

    }
}
