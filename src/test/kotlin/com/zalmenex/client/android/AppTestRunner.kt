package com.zalmenex.client.android

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric runner for the app's tests: StringJNI, which binds the native stand-in library, is loaded once
 * by the JVM's class loader and shared by every sandbox (a JNI library binds to one class loader).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("com.zalmenex.client.data.util.StringJNI")
            .build()
}
