/*
 * Koin factory lambda that builds a SimpleViewModel with no dependencies, so it succeeds whatever
 * else the scope defines.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import simple.SimpleViewModel;

public final class SimpleViewModelFactory extends Lambda<SimpleViewModel> implements Function2<Scope, DefinitionParameters, SimpleViewModel> {
    public static final SimpleViewModelFactory INSTANCE = new SimpleViewModelFactory();

    public SimpleViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final SimpleViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Neither the scope nor the parameters are used; each call returns a new instance, and
        // AppModule registers this factory with Kind.Factory.
        return new SimpleViewModel();
    }
}
