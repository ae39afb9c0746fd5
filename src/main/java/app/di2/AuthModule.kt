package app.di2

import app.accountlimitreached.ui.AccountLimitReachedViewModel
import app.purchase.PurchaseViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/** The sign-in side's objects that the app module lacks: the Google/Play link and the account-limit screen's model. */
val authModule = module {
    single { PurchaseViewModel(androidApplication(), get()) }
    factory { AccountLimitReachedViewModel(get()) }
}
