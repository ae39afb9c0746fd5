package app.di2;

import app.data.repository.MapRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import location.LocationViewModel;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LocationViewModelFactory extends Lambda<LocationViewModel> implements Function2<Scope, DefinitionParameters, LocationViewModel> {
    public static final LocationViewModelFactory INSTANCE = new LocationViewModelFactory();

    public LocationViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final LocationViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LocationViewModel((MapRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MapRepository.class), null, null));
    }
}
