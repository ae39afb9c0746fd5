/*
 * A zero-argument function that fetches the BookRepository from the Koin container of the given
 * ComponentCallbacks each time it is called.
 */
package com.zalmenex.client.vpn.wireguard

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import app.data.repository.BookRepository
import kotlin.jvm.internal.Lambda

class StateHolderResolver(private val callbacks: ComponentCallbacks) : Lambda<BookRepository>(0), Function0<BookRepository> {
    override fun invoke(): BookRepository {
        return callbacks.getKoin().get()
    }
}
