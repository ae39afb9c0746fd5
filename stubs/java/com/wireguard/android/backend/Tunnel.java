/*
 * Stand-in for com.wireguard.android.backend.Tunnel of WireGuard's Android tunnel library
 * (com.wireguard.android:tunnel), which the registry does not serve: a named tunnel that the backend
 * tells of its state changes, with only the members that the app calls.
 */
package com.wireguard.android.backend;

public interface Tunnel {
    enum State { DOWN, TOGGLE, UP }

    String getName();

    void onStateChange(State newState);
}
