/*
 * Stand-in for de.blinkt.openvpn.VpnProfile of the ics-openvpn engine, which can't be had here:
 * an OpenVPN profile (its .ovpn configuration, DNS and the apps kept out of the tunnel), with only
 * the members that the app calls. Serializable, as the real one: the app saves it with an ObjectOutputStream.
 */
package de.blinkt.openvpn;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class VpnProfile implements Serializable {
    private static final long serialVersionUID = 1L;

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
