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
    public final MutableStateFlow servers;
    public final StateFlow loadingState;

    public ServerListViewModel(AppPreference appPreference, MapRepository mapRepository, ServerRepository serverRepository, VpnBehaviorManager vpnBehaviorManager) {
        super();
        this.mapRepository = mapRepository;
        this.serverRepository = serverRepository;
        this.appPreference = appPreference;
        this.vpnState = vpnBehaviorManager.getConnectionState();
        this.servers = CoroutineUtils.createState(EmptyList.INSTANCE);
        MutableStateFlow loadingEvent = CoroutineUtils.createState(new Event(false));
        this.loading = loadingEvent;
        this.loadingFlag = CoroutineUtils.createState(false);
        this.loadingState = FlowKt.asStateFlow(this.loadingFlag);
        requestRefresh(true, new LoadStaticServersAction(this, null));
        requestRefresh(true, new ObserveLoadingAction(this, null));
    }
}
