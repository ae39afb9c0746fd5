/*
 * A singleton factory that builds a new WireguardLogManager on every invocation and returns it
 * typed as Any.
 */
package com.zalmenex.client.vpn.wireguard

import app.vpn.wireguard.WireguardLogManager
import kotlin.jvm.internal.Lambda

object SharedStateFactory : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return WireguardLogManager()
    }
}
