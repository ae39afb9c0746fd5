package app.tasks;

import android.os.Bundle;

import app.boardlist.BoardListFragment;
import app.model.CountryItem;
import app.ui.BaseFragment;

import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.setting.autoconnect.SettingsAutoConnectFragment;

/**
 * A posted step of a screen, chosen by [which]: 3 = the board list opens a country's cities once the keyboard is down;
 * 4 = the auto-connect server picker opens them, where the city tapped becomes the auto-connect server.
 */
public final class IndexedRunnable implements Runnable {
    public final int which;
    public final Object target;
    public final Object arg;

    public IndexedRunnable(int which, Object target, Object arg) {
        this.which = which;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (which == 3) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_COUNTRY", (CountryItem) arg);
            BaseFragment.Companion.navigate((BoardListFragment) target, R.id.countryDetail, bundle, null, null, true, true);
        } else if (which == 4) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_COUNTRY", (CountryItem) arg);
            bundle.putBoolean("EXTRA_AUTO_CONNECT", true);
            BaseFragment.Companion.navigate((SettingsAutoConnectFragment) target, R.id.countryDetail, bundle, null, null, true, true);
        }
    }
}
