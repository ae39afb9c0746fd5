package app.flags;

/**
 * Singleton whose get() returns the ConsentSettings from a delegate that CoroutineUtils.memoize
 * builds over ConsentSettingsDefaults. flush() calls read() on the object the delegate returns.
 */
public final class ConsentSettingsProvider implements Provider {
    public static final ConsentSettingsProvider INSTANCE = new ConsentSettingsProvider();

    public final Provider delegate = support.CoroutineUtils.memoize(new InstanceProvider(new ConsentSettingsDefaults()));

    @Override
    public final Object get() {
        return (ConsentSettings) this.delegate.get();
    }

    public static void flush() {
        ((ConsentSettings) INSTANCE.delegate.get()).read();
    }
}
