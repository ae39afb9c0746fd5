package app.di;

import android.content.Context;

import androidx.room.Room;

import com.zalmenex.client.data.local.room.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

/** Opens the app's Room database, running DatabaseCallback when it is first created. */
public final class DatabaseFactory extends Lambda implements Function2 {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    public DatabaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Context context = ModuleExtKt.androidContext((Scope) scope);
        return Room.databaseBuilder(context, AppDatabase.class, "zalmenex.db").addCallback(new DatabaseCallback()).build();
    }
}
