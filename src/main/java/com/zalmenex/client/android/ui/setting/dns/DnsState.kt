package com.zalmenex.client.android.ui.setting.dns

import com.zalmenex.client.data.model.dto.DnsServer

/** The DNS screen's state: loading, or the kept custom DNS (null for the default one). */
sealed interface DnsState {
    data class Loading(val isLoading: Boolean) : DnsState
    data class Value(val savedSettings: DnsServer?) : DnsState
}
