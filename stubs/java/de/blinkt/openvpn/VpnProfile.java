/*
 * Stand-in for de.blinkt.openvpn.VpnProfile of the ics-openvpn engine, which can't be had here:
 * an OpenVPN profile, with only the members that the app calls.
 */
package de.blinkt.openvpn;

import java.util.UUID;

public class VpnProfile {
    public boolean temporary;
    public int version;
    public UUID uuid = UUID.randomUUID();
}
