/*
 * Closed set of connection states that consumers tell apart by subclass. The states without data
 * each have one shared INSTANCE and no equals override, so they compare by identity. ErrorState
 * carries a VpnProfile and ServerState carries a Config.
 */
package app.model;

import com.wireguard.config.Config;

import de.blinkt.openvpn.VpnProfile;

public abstract class ConnectionState {

    public static final class Connected extends ConnectionState {
        public static final Connected INSTANCE = new Connected();
    }

    public static final class Connecting extends ConnectionState {
        public static final Connecting INSTANCE = new Connecting();
    }

    public static final class Disconnected extends ConnectionState {
        public static final Disconnected INSTANCE = new Disconnected();
    }

    public static final class ErrorState extends ConnectionState {
        public final VpnProfile error;

        /**
         * The profile is stored as given; null is not rejected.
         */
        public ErrorState(VpnProfile vpnProfile) {
            this.error = vpnProfile;
        }
    }

    public static final class Idle extends ConnectionState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Paused extends ConnectionState {
        public static final Paused INSTANCE = new Paused();
    }

    public static final class Reconnecting extends ConnectionState {
        public static final Reconnecting INSTANCE = new Reconnecting();
    }

    public static final class ServerState extends ConnectionState {
        public final Config server;

        /**
         * The config is stored as given; null is not rejected.
         */
        public ServerState(Config server) {
            this.server = server;
        }
    }
}
