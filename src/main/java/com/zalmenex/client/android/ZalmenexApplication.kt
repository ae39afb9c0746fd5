package com.zalmenex.client.android

import android.app.Application
import app.di.AppModules
import app.di.vpnModule
import app.di.billingModule
import app.di2.AppModule
import app.di2.authModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** The program's start: Koin with every module the app defines. */
class ZalmenexApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@ZalmenexApplication)
            modules(AppModules.dataModule, AppModules.domainModule, vpnModule, AppModule.appModule, authModule, billingModule)
        }
    }
}
