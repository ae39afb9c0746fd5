/*
 * Koin definition that exposes the cache DAO by resolving AppDatabase from the scope and calling
 * cacheDao(). The DAO therefore comes from whatever database instance the scope holds.
 */
package app.di;

import org.koin.core.scope.Scope;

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
        Scope scope = (Scope) obj;
        return ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).cacheDao();
    }
}
