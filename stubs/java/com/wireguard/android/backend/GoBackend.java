/*
 * Stand-in for com.wireguard.android.backend.GoBackend of WireGuard's Android tunnel library
 * (com.wireguard.android:tunnel), which the registry does not serve and whose wireguard-go tunnel
 * needs a native library and a tun device. This one keeps the running tunnel in memory: setState
 * brings a tunnel up with its configuration (starting the backend's VpnService, as the real one
 * does) or takes it down, and reports the new state through the tunnel's onStateChange, as the real
 * backend does. Only the members that the app calls.
 */
package com.wireguard.android.backend;

import android.content.Context;
import android.content.Intent;

import com.wireguard.config.Config;

import java.util.Collections;
import java.util.Set;

public final class GoBackend {
    private final Context context;
    private Tunnel currentTunnel;
    private Config currentConfig;

    public GoBackend(Context context) {
        this.context = context;
    }

    public synchronized Set<String> getRunningTunnelNames() {
        return currentTunnel == null ? Collections.emptySet() : Collections.singleton(currentTunnel.getName());
    }

    public synchronized Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception {
        Tunnel.State original = tunnel == currentTunnel ? Tunnel.State.UP : Tunnel.State.DOWN;
        if (state == Tunnel.State.TOGGLE) {
            state = original == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        }
        if (state == original && (state == Tunnel.State.DOWN || config == currentConfig)) {
            return original;
        }
        if (state == Tunnel.State.UP) {
            if (config == null) {
                throw new IllegalArgumentException("A tunnel needs a configuration to come up");
            }
            if (currentTunnel != null) {
                Tunnel previous = currentTunnel;
                currentTunnel = null;
                currentConfig = null;
                previous.onStateChange(Tunnel.State.DOWN);
            }
            context.startService(new Intent(context, VpnService.class));
            currentTunnel = tunnel;
            currentConfig = config;
        } else {
            currentTunnel = null;
            currentConfig = null;
        }
        tunnel.onStateChange(state);
        return state;
    }

    /** The VpnService whose tun device the real backend hands to wireguard-go. */
    public static class VpnService extends android.net.VpnService {
    }
}
