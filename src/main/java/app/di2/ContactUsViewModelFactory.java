package app.di2;

import app.data.repository.UserRepository;
import app.vpn.behavior.VpnBehaviorManager;
import contactus.ContactUsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ContactUsViewModelFactory extends Lambda<ContactUsViewModel> implements Function2<Scope, DefinitionParameters, ContactUsViewModel> {
    public static final ContactUsViewModelFactory INSTANCE = new ContactUsViewModelFactory();

    public ContactUsViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ContactUsViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ContactUsViewModel((UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null));
    }
}
