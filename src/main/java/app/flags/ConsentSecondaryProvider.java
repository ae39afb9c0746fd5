/*
 * Singleton whose get() returns the ConsentSecondarySettings from a delegate that
 * CoroutineUtils.memoize builds over ConsentSecondaryDefaults. The cast fails if the delegate
 * yields another type.
 */
package app.flags;

public final class ConsentSecondaryProvider implements Provider {
    public static final ConsentSecondaryProvider INSTANCE = new ConsentSecondaryProvider();

    public final Provider delegate = support.CoroutineUtils.memoize(new InstanceProvider(new ConsentSecondaryDefaults()));

    @Override
    public final Object get() {
        return (ConsentSecondarySettings) this.delegate.get();
    }
}
