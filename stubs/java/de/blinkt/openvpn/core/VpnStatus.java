/*
 * Stand-in for de.blinkt.openvpn.core.VpnStatus of the ics-openvpn engine (as the app's fork of it
 * names its members), which can't be had here: the engine's current state and level, handed to the
 * state listeners on every change, and the reasons a connection ended, handed to them too. Only the
 * members that the app calls.
 */
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VpnStatus {
    public interface StateListener {
        void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level, Intent intent);

        /** Why the app ended or refused a connection. */
        default void onReason(Throwable reason) {
        }
    }

    private static final String TAG = "OpenVPN";
    private static final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;

    private VpnStatus() {
    }

    public static void addStateListener(StateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }

    /** The engine's updateStateString: a new state, its message and level. */
    public static void logState(String state, String message, int localizedResId, ConnectionStatus level) {
        lastLevel = level;
        Log.i(TAG, state + " " + message);
        for (StateListener listener : listeners) {
            listener.updateState(state, message, localizedResId, level, null);
        }
    }

    public static void logReason(Throwable reason) {
        Log.i(TAG, "Disconnected: " + reason.getClass().getSimpleName());
        for (StateListener listener : listeners) {
            listener.onReason(reason);
        }
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Whether a tunnel is up or on its way up. */
    public static boolean isActive() {
        return lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED;
    }
}
