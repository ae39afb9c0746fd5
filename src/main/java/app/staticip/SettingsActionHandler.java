/*
 * Snackbar action callback, wrapped as a one-argument Kotlin lambda, that opens the auto-connect
 * settings from the static server screen.
 */
package app.staticip;

import android.view.View;

import com.zalmenex.client.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.BaseFragment;

public final class SettingsActionHandler extends Lambda implements Function1 {
    public SettingsActionHandler(StaticIPFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object data) {
        this.invoke((View) data);
        return Unit.INSTANCE;
    }

    private void invoke(View view) {
        // The tapped view is not used; the fragment alone is enough to navigate.
        BaseFragment.Companion.navigate(this.fragment, R.id.boardList_to_settings_auto_connect, null, null, null, true, true);
    }

    public final StaticIPFragment fragment;
}
