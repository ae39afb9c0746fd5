package app.di;

import com.zalmenex.client.data.local.room.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DaoProvider extends Lambda implements Function2 {
    public static final DaoProvider INSTANCE = new DaoProvider();

    public DaoProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gg.b_2 scope = (gg.b_2) obj;
        return ((AppDatabase) scope.a(null, Reflection.getOrCreateKotlinClass(AppDatabase.class), null)).cacheDao();
    }
}
