package app.tasks;

import android.os.Bundle;

import app.boardlist.BoardListFragment;
import app.model.CountryItem;
import app.ui.BaseFragment;

import com.zalmenex.client.android.R;

/** A posted step of a screen, chosen by [which]: 3 = the board list opens a country's cities once the keyboard is down. */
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
        }
    }
}
