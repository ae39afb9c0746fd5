package com.zalmenex.client.android

import com.zalmenex.client.standin.AndroidKeyStoreStandIn
import org.junit.runners.model.FrameworkMethod
import org.koin.core.context.stopKoin
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import java.lang.reflect.Method

/**
 * Robolectric runner for the app's tests. StringJNI, which binds the native stand-in library, is loaded once
 * by the JVM's class loader and shared by every sandbox (a JNI library binds to one class loader). Each test
 * gets the device keystore stand-in, and the Koin that the test's Application started is stopped after it.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("com.zalmenex.client.data.util.StringJNI")
            .build()

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = Lifecycle::class.java

    class Lifecycle : DefaultTestLifecycle() {
        override fun beforeTest(method: Method) {
            AndroidKeyStoreStandIn.install()
        }

        override fun afterTest(method: Method) {
            stopKoin()
        }
    }
}
