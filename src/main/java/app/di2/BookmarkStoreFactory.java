package app.di2;

import app.settings.AppPreference;
import intro.BookmarkStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class BookmarkStoreFactory extends Lambda<BookmarkStore> implements Function2<Scope, DefinitionParameters, BookmarkStore> {
    public static final BookmarkStoreFactory INSTANCE = new BookmarkStoreFactory();

    public BookmarkStoreFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final BookmarkStore invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new BookmarkStore((AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null));
    }
}
