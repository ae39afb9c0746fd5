package registry

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.koin.getViewModel
import kotlin.reflect.KClass

/** Koin 3.1's `Fragment.getViewModel(owner = ..., clazz = ...)`, which Koin 3.0 lacks. */
object ModuleRegistry {
    fun <T : ViewModel> getViewModel(fragment: Fragment, owner: () -> ViewModelOwner, clazz: KClass<T>): T {
        val viewModelOwner = owner()
        return fragment.getKoin().getViewModel(
            ViewModelParameter(clazz, null, null, null, viewModelOwner.store, viewModelOwner.stateRegistry)
        )
    }

    fun <T> listOf(vararg items: T): List<T> = kotlin.collections.listOf(*items)

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): android.os.Bundle = androidx.core.os.bundleOf(*pairs)
}
