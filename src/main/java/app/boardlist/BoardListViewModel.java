package app.boardlist;

import app.data.repository.MapRepository;
import app.data.repository.ServerRepository;
import app.settings.AppPreference;
import app.ui.RefreshTokenViewModel;
import app.util.CoroutineUtils;
import app.vpn.behavior.VpnBehaviorManager;

import pb.v_2;

import app.flow.k_2;
import app.flow.r_2;

public final class BoardListViewModel extends RefreshTokenViewModel {
  public final AppPreference appPreference;
  public final r_2 autoConnectFlow;
  public final k_2 autoConnectLiveData;
  public final r_2 connectionState;
  public final MapRepository mapRepository;
  public final ServerRepository serverRepository;
  public final VpnBehaviorManager vpnBehaviorManager;

  public BoardListViewModel(AppPreference appPreference, MapRepository mapRepository, ServerRepository serverRepository, VpnBehaviorManager vpnBehaviorManager) {
    super();
    ac.j_2.f(mapRepository, "mapRepository");
    ac.j_2.f(vpnBehaviorManager, "vpnBehaviorManager");
    ac.j_2.f(serverRepository, "serverRepository");
    ac.j_2.f(appPreference, "appPreference");
    this.mapRepository = mapRepository;
    this.vpnBehaviorManager = vpnBehaviorManager;
    this.serverRepository = serverRepository;
    this.appPreference = appPreference;
    this.connectionState = CoroutineUtils.toStateFlow(v_2.n);
    r_2 mutableState = CoroutineUtils.toStateFlow(Boolean.FALSE);
    this.autoConnectFlow = mutableState;
    this.autoConnectLiveData = new k_2<>(mutableState);
    requestRefresh(true, new GetLocationsCoroutine(this, null));
  }
}
