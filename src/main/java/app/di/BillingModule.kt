@file:JvmName("BillingModule")

package app.di

import app.purchase.BillingManager
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/** Google Play Billing: one billing manager for the whole app (purchase flows, the Play account's subscriptions). */
val billingModule = module {
    single { BillingManager(androidApplication()) }
}
