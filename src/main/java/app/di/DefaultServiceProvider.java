/*
 * Koin definition that ignores both the scope and the parameters. It returns a newly constructed
 * ConfigRepositoryImpl on each invocation, with nothing injected.
 */
package app.di;

import config.ConfigRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DefaultServiceProvider extends Lambda implements Function2 {
    public static final DefaultServiceProvider INSTANCE = new DefaultServiceProvider();

    public DefaultServiceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new ConfigRepositoryImpl();
    }
}
