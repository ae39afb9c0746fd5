package app.di2

import androidx.lifecycle.ViewModel
import com.zalmenex.client.android.ApiStandIn
import com.zalmenex.client.android.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.isViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module

/** Every view model of the app module, made by the Koin graph the Application starts. */
@RunWith(AppTestRunner::class)
class AppModuleTest {
    @get:Rule
    val api = ApiStandIn()
    private val server get() = api.server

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
