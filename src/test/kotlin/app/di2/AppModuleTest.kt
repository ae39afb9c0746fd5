package app.di2

import androidx.lifecycle.ViewModel
import com.zalmenex.client.android.AppTestRunner
import com.zalmenex.stub.api.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.isViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module

/** Every view model of the app module, made by the Koin graph the Application starts. */
@RunWith(AppTestRunner::class)
class AppModuleTest {
    private val server = ApiServer()

    @Before
    fun start() {
        server.start()
        System.setProperty("zalmenex.api.url", server.baseUrl)
    }

    @After
    fun stop() = server.close()

    @Test
    fun everyRegisteredViewModelIsCreatedWithItsDependencies() {
        val koin = GlobalContext.get()
        // Module.definitions is Kotlin-internal; its public JVM getter is what the Java module itself calls.
        @Suppress("UNCHECKED_CAST")
        val definitions = Module::class.java.getMethod("getDefinitions").invoke(AppModule.appModule) as Set<BeanDefinition<*>>
        assertEquals(36, definitions.size)
        for (definition in definitions) {
            assertTrue("${definition.primaryType} is not marked a view model", definition.isViewModel())
            val instance: Any = koin.get(definition.primaryType, null, null)
            assertTrue("${definition.primaryType} made ${instance::class}", definition.primaryType.isInstance(instance))
            assertTrue("${definition.primaryType} is not a ViewModel", instance is ViewModel)
        }
    }
}
