package extensions;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;

/** Koin helpers called by the app's modules. */
public final class KoinExtensions {
    private KoinExtensions() {
    }

    /** Marks a definition as a view model (Koin 3.0's setIsViewModel). */
    public static void addViewModel(BeanDefinition<?> definition) {
        ModuleExtKt.setIsViewModel(definition);
    }
}
