/*
 * Stand-in for the ics-openvpn engine's handle on a running OpenVPN process (OpenVPNManagement, as
 * the app's fork of it names its members), which can't be had here: stops the tunnel.
 */
package de.blinkt.openvpn.core;

import android.os.RemoteException;

public interface OpenVPNManagement {
    void stop() throws RemoteException;
}
