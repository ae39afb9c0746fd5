/*
 * State holder for the board list screen, built from the map, server, preference and VPN-behaviour
 * dependencies it is given. It loads locations through requestRefresh with a
 * GetLocationsCoroutine, both on construction and whenever getLocations is called. The
 * auto-connect flag is written through one mutable flow and exposed read-only. Connection status
 * comes straight from the VPN behaviour manager rather than from a stored flow.
 */
package app.boardlist;

import kotlin.jvm.internal.Intrinsics;

import app.data.repository.MapRepository;
import app.data.repository.ServerRepository;
import app.settings.AppPreference;
import app.ui.RefreshTokenViewModel;
import app.util.CoroutineUtils;
import app.vpn.behavior.VpnBehaviorManager;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BoardListViewModel extends RefreshTokenViewModel {
  public final AppPreference appPreference;
  /**
   * Writable source of the auto-connect flag, starting false; the read-only flow below reflects
   * every value set here.
   */
  public final MutableStateFlow autoConnectFlow;
  public final StateFlow autoConnectLiveData;
  public final MutableStateFlow connectionState;
  public final MapRepository mapRepository;
  public final ServerRepository serverRepository;
  public final VpnBehaviorManager vpnBehaviorManager;

  public BoardListViewModel(AppPreference appPreference, MapRepository mapRepository, ServerRepository serverRepository, VpnBehaviorManager vpnBehaviorManager) {
    super();
    Intrinsics.checkNotNullParameter(mapRepository, "mapRepository");
    Intrinsics.checkNotNullParameter(vpnBehaviorManager, "vpnBehaviorManager");
    Intrinsics.checkNotNullParameter(serverRepository, "serverRepository");
    Intrinsics.checkNotNullParameter(appPreference, "appPreference");
    this.mapRepository = mapRepository;
    this.vpnBehaviorManager = vpnBehaviorManager;
    this.serverRepository = serverRepository;
    this.appPreference = appPreference;
    // Starts as an empty list.
    this.connectionState = CoroutineUtils.toStateFlow(EmptyList.INSTANCE);
    MutableStateFlow mutableState = CoroutineUtils.toStateFlow(Boolean.FALSE);
    this.autoConnectFlow = mutableState;
    this.autoConnectLiveData = FlowKt.asStateFlow(mutableState);
    // Locations are requested as soon as the view model exists, so the screen does not need to
    // call getLocations first; getLocations repeats the same request.
    requestRefresh(true, new GetLocationsCoroutine(this, null));
  }

  /** Set when a location is chosen: the screen then connects and returns home. */
  public final MutableStateFlow<Boolean> connected = CoroutineUtils.toStateFlow(Boolean.FALSE);

  public final MutableStateFlow<Boolean> getConnectionFlag() {
    return connected;
  }

  public final StateFlow<db.ConnectionState> getConnectingState() {
    // Returns the manager's flow on each call; this class keeps no copy.
    return vpnBehaviorManager.getConnectionState();
  }

  public final MapRepository getRepository() {
    return mapRepository;
  }

  public final void getLocations() {
    requestRefresh(true, new GetLocationsCoroutine(this, null));
  }
}
