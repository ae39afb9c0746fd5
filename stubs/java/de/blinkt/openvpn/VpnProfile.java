/*
 * Stand-in for de.blinkt.openvpn.VpnProfile of the ics-openvpn engine, which can't be had here:
 * an OpenVPN profile (its .ovpn configuration, DNS and the apps kept out of the tunnel), with only
 * the members that the app calls.
 */
package de.blinkt.openvpn;

import java.util.List;
import java.util.UUID;

public class VpnProfile {
    public final String name;
    public final String config;
    public String dns;
    public List<String> excludedApps;
    public boolean temporary;
    public int version;
    public UUID uuid = UUID.randomUUID();

    public VpnProfile(String name, String config) {
        this.name = name;
        this.config = config;
    }
}
