/*
 * Stand-in for de.blinkt.openvpn.core.ProfileManager of the ics-openvpn engine (as the app's fork of
 * it names its members), which can't be had here: the temporary profile that the app connects with.
 */
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

public final class ProfileManager {
    /** The real manager's temporary profile (setTemporaryProfile). */
    public static volatile VpnProfile currentProfile;

    private ProfileManager() {
    }

    static VpnProfile get(String uuid) {
        VpnProfile profile = currentProfile;
        return profile != null && profile.uuid.toString().equals(uuid) ? profile : null;
    }
}
