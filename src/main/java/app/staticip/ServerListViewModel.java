/*
 * Holds the state of the static server screen: the server list, loading flags, the VPN connection
 * state and two triggers the screen reacts to. It starts its background work through
 * requestRefresh. Construction starts loading the servers and observing loading right away. Later
 * loads go through loadServers, and a selection goes through SelectServerAction, either from a tap
 * or from connectFastest.
 */
package app.staticip;

import kotlin.collections.EmptyList;

import app.vpn.behavior.VpnBehaviorManager;
import app.util.CoroutineUtils;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.data.repository.MapRepository;
import app.data.repository.ServerRepository;
import app.settings.AppPreference;
import app.ui.Event;
import app.ui.RefreshTokenViewModel;

public final class ServerListViewModel extends RefreshTokenViewModel {
    public final AppPreference appPreference;
    public final StateFlow vpnState;
    public final ServerRepository serverRepository;
    public final MutableStateFlow loading;
    public final MutableStateFlow loadingFlag;
    public final MapRepository mapRepository;
    public final MutableStateFlow<java.util.List<app.model.StaticServer>> servers;
    public final StateFlow loadingState;

    public ServerListViewModel(AppPreference appPreference, MapRepository mapRepository, ServerRepository serverRepository, VpnBehaviorManager vpnBehaviorManager) {
        super();
        this.mapRepository = mapRepository;
        this.serverRepository = serverRepository;
        this.appPreference = appPreference;
        this.vpnState = vpnBehaviorManager.getConnectionState();
        this.vpnBehaviorManager = vpnBehaviorManager;
        // Starts empty, so connectFastest does nothing until the load action fills the list.
        this.servers = CoroutineUtils.createState(EmptyList.INSTANCE);
        MutableStateFlow loadingEvent = CoroutineUtils.createState(new Event(false));
        this.loading = loadingEvent;
        this.loadingFlag = CoroutineUtils.createState(false);
        // loadingState is a read-only view of loadingFlag for observers.
        this.loadingState = FlowKt.asStateFlow(this.loadingFlag);
        // In Java, field initializers such as vpnToggle and refreshState run before this
        // constructor body, so both already exist when these actions start.
        requestRefresh(true, new LoadStaticServersAction(this, null));
        requestRefresh(true, new ObserveLoadingAction(this, null));
    }

    public final VpnBehaviorManager vpnBehaviorManager;
    /** Set when a server is chosen: the screen then connects and returns home. */
    public final MutableStateFlow<Boolean> vpnToggle = CoroutineUtils.createState(false);
    /** Bumped when the chosen server changes, so the list shows it again. */
    public final MutableStateFlow<Integer> refreshState = CoroutineUtils.createState(0);

    public final StateFlow<db.ConnectionState> getConnectionState() {
        return vpnState;
    }

    public final void loadServers() {
        requestRefresh(true, new LoadStaticServersAction(this, null));
    }

    /** Chooses the least loaded static server. */
    public final void connectFastest() {
        // A linear scan where the strict < keeps the first of several equal loads. Example: loads
        // 40, 25, 25 pick the first 25; an empty list leaves best null, and nothing is requested.
        java.util.List<app.model.StaticServer> list = servers.getValue();
        app.model.StaticServer best = null;
        for (app.model.StaticServer server : list) {
            if (best == null || server.currentLoad < best.currentLoad) best = server;
        }
        if (best != null) requestRefresh(false, new SelectServerAction(this, best, null));
    }
}
