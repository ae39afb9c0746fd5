/*
 * Stateless factory that creates a new IntroPagerAdapter on each invoke. It serves as a lazy
 * initializer.
 */
package com.zalmenex.client.android.ui.intro

import intro.IntroPagerAdapter

internal object IntroAdapterFactory : Function0<IntroPagerAdapter> {

    override fun invoke(): IntroPagerAdapter {
        return IntroPagerAdapter()
    }
}
