/*
 * Handles a tap on a static server in the list for StaticIPFragment, wrapped as a one-argument
 * Kotlin function the adapter can call. A tap first hides the keyboard, then passes an enabled
 * check, a 300 ms debounce and a connectivity check before anything else happens. After that it
 * does one of three things: it shows a snackbar pointing to the auto-connect settings, it asks the
 * view model to select the server and reloads the list, or it leaves the screen when that server
 * is already connected. The snackbar and the no-internet error are drawn on the window of the
 * parent HostBoardListFragment's dialog, so nothing is shown when the fragment has no such parent.
 */
package app.staticip;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import app.ui.binding.ServerSearchBaseBinding;
import app.util.CoroutineUtils;
import app.model.StaticServer;
import app.settings.SettingsKt;
import app.ui.BaseFragment;
import app.ui.RefreshTokenViewModel;
import util.LazyUtils;
import db.ConnectionState;

import com.google.android.material.snackbar.Snackbar;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.boardlist.HostBoardListFragment;
import com.zalmenex.client.vpn.manager.InternetService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference to {@code StaticIPFragment.onLocationClick}.
 */
public final class LocationClickHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public LocationClickHandler(StaticIPFragment receiver) {
        // FunctionReferenceImpl keeps the arity of 1 and the receiver fragment, and invoke reads
        // the fragment back from this.receiver.
        super(1, receiver, StaticIPFragment.class, "onLocationClick", "onLocationClick(Lcom/zalmenex/client/data/model/domain/StaticServer;)V", 0);
    }

    @Override
    public final Object invoke(Object data) {
        this.invoke((StaticServer) data);
        return Unit.INSTANCE;
    }

    private void invoke(StaticServer server) {
        StaticIPFragment fragment = (StaticIPFragment) this.receiver;
        long serverId = server.serverId;
        ServerSearchBaseBinding binding = (fragment.getBinding());
        AppCompatEditText editSearch = binding.editSearch;
        // The keyboard is hidden before any guard, so even a tap that is then ignored closes it.
        LazyUtils.hideKeyboard(editSearch);
        if (!fragment.getClickEnabled()) return;
        long now = System.currentTimeMillis();
        // ignore clicks that follow the previous one within 300 ms
        if (now - fragment.getLastClickTime() < 300L) return;
        // The timestamp is saved before the connectivity checks, so a tap later dropped for a null
        // ConnectivityManager still starts a new window. Example: last click at 1000 and a tap at
        // 1250 gives 250 < 300, so it is ignored and the stamp stays; a tap at 1300 gives 300 and
        // is accepted.
        fragment.setLastClickTime(now);
        ConnectivityManager connectivityManager = fragment.getConnectivityManager();
        if (connectivityManager == null) return;
        int networkType = CoroutineUtils.getNetworkType(connectivityManager);
        // A network type of exactly 3 takes the else branch, which only shows the no-internet
        // error; every other value goes on to the auto-connect and selection logic.
        if (networkType != 3) {
            // When auto-connect is allowed under the stored mode, choosing a server here is
            // refused: a snackbar offers a shortcut to the auto-connect settings and the method
            // returns without selecting anything.
            if (InternetService.AutoConnectScheduler.canAutoConnect(connectivityManager, SettingsKt.getAutoConnectMode(fragment.getViewModel().appPreference))) {
                Fragment parent = fragment.getParentFragment();
                HostBoardListFragment hostFragment = null;
                if (parent instanceof HostBoardListFragment) hostFragment = (HostBoardListFragment) parent;
                if (hostFragment != null) {
                    Dialog dialog = hostFragment.getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                String message = decorView.getResources().getString(R.string.message_disable_auto_connect);
                                Snackbar snackbar = Snackbar.make(decorView, (CharSequence) message, 0);
                                snackbar.getView();
                                int resId = R.color.text_color;
                                snackbar.setTextColor(LazyUtils.getColor(decorView, resId));
                                resId = R.color.color_action_snack_bar;
                                snackbar.setActionTextColor(LazyUtils.getColor(decorView, resId));
                                resId = R.color.background_snackbar;
                                snackbar.setBackgroundTint(LazyUtils.getColor(decorView, resId));
                                resId = R.string.action_open_settings;
                                // The action runs SettingsActionHandler, which navigates from this
                                // fragment.
                                LazyUtils.setAction(snackbar, resId, new SettingsActionHandler(fragment));
                                snackbar.show();
                            }
                        }
                    }
                }
                // Returns even when there is no host dialog window, so in that case the tap has no
                // visible effect.
                return;
            }
            Long storedId = fragment.getViewModel().serverRepository.getStoredLong();
            // The server is selected again unless it is the stored one and the VPN is also
            // CONNECTED, and a null stored id always counts as different. Example: stored 42,
            // tapped 42 and CONNECTED pops the back stack; tapping 43, or any state other than
            // CONNECTED, leads to selection.
            if (storedId == null || storedId.longValue() != serverId || fragment.getViewModel().vpnState.getValue() != ConnectionState.CONNECTED) {
                ServerListViewModel viewModel = fragment.getViewModel();
                viewModel.requestRefresh(false, new SelectServerAction(viewModel, server, null));
                // The list is reloaded right after the selection request is handed over, without
                // waiting for it.
                fragment.reloadServers();
            } else {
                BaseFragment.Companion.popBackStackDefault(fragment, null);
            }
        } else {
            Fragment parent = fragment.getParentFragment();
            HostBoardListFragment hostFragment = null;
            if (parent instanceof HostBoardListFragment) hostFragment = (HostBoardListFragment) parent;
            if (hostFragment == null) return;
            Dialog dialog = hostFragment.getDialog();
            if (dialog == null) return;
            Window window = dialog.getWindow();
            if (window == null) return;
            View decorView = window.getDecorView();
            if (decorView == null) return;
            // The error is shown on the host dialog's decor view, and each null step in the chain
            // above ends the method without showing anything.
            LazyUtils.showError(decorView, new RefreshTokenViewModel.UiState.WithMessageResId(R.string.msg_no_internet));
        }
    }
}
