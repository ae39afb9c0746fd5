package tasks;

import android.os.Bundle;

import app.model.CountryItem;

import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.setting.autoconnect.SettingsAutoConnectFragment;

import app.ui.BaseFragment;

/**
 * Posted after a country of the auto-connect server picker is tapped (case 4): opens the country's cities,
 * where the city tapped becomes the auto-connect server.
 */
public final class SearchFocusRunnable implements Runnable {
    public final int which;
    public final Object target;
    public final Object item;

    public SearchFocusRunnable(int which, Object target, Object item) {
        this.which = which;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void run() {
        if (this.which == 4) {
            SettingsAutoConnectFragment fragment = (SettingsAutoConnectFragment) this.target;
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_COUNTRY", (CountryItem) this.item);
            bundle.putBoolean("EXTRA_AUTO_CONNECT", true);
            BaseFragment.Companion.navigate(fragment, R.id.countryDetail, bundle, null, null, true, true);
        }
    }
}
