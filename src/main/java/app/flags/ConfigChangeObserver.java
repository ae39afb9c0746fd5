/*
 * Reacts to content changes for a ConfigStore. Under the store's lock it drops the cached value
 * and runs the store's refresh task. It then notifies every registered listener, so listeners run
 * only after the cache has been cleared.
 */
package app.flags;

import android.database.ContentObserver;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConfigChangeObserver extends ContentObserver {
    public final ConfigStore owner;

    public ConfigChangeObserver(ConfigStore owner) {
        super((Handler) null);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        ConfigStore store = this.owner;
        synchronized (store.lock) {
            store.cache = null;
            store.refresh.run();
        }
        // store.lock is released before listeners run; they are notified while the store's own
        // monitor is held instead.
        synchronized (store) {
            Iterator it = ((ArrayList) store.listeners).iterator();
            while (it.hasNext()) {
                ((ConfigListener) it.next()).onConfigChanged();
            }
        }
    }
}
