/*
 * Stand-in for de.blinkt.openvpn.core.OpenVPNService of the ics-openvpn engine (as the app's fork of it
 * names its members), which can't be had here: its OpenVPN process needs a native binary and a tun
 * device. Like the real service it is a VpnService that listens to VpnStatus, shows its state in a
 * foreground notification and, given a profile by the intent's profileUUID extra (startOpenVPN), starts
 * the tunnel. This one parses the profile's .ovpn configuration (a remote, dev tun and the CA), then
 * moves through the engine's states (WAIT, AUTH, GET_CONFIG, ASSIGN_IP, CONNECTED) one message at a
 * time on the main looper, and back to EXITING when stopped. Only the members that the app calls.
 */
package de.blinkt.openvpn.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import de.blinkt.openvpn.VpnProfile;

import java.util.ArrayList;
import java.util.List;

public abstract class OpenVPNService extends VpnService implements VpnStatus.StateListener {
    private static final String CHANNEL_ID = "openvpn_newstat";
    private static final int NOTIFICATION_ID = 1337;
    private static final String[][] CONNECTING_STATES = {
            {"WAIT", "LEVEL_CONNECTING_NO_SERVER_REPLY_YET"},
            {"AUTH", "LEVEL_CONNECTING_SERVER_REPLIED"},
            {"GET_CONFIG", "LEVEL_CONNECTING_SERVER_REPLIED"},
            {"ASSIGN_IP", "LEVEL_CONNECTING_SERVER_REPLIED"},
            {"CONNECTED", "LEVEL_CONNECTED"},
    };

    /** What the app's service is doing: 1 connecting or connected, 2 and 3 reconnecting. */
    public static volatile int serviceState = 1;

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected volatile OpenVPNManagement vpnManagerRemote;

    protected abstract String getProfileName();

    protected abstract Intent createDisconnectIntent();

    /** Called on every state the engine reaches. */
    public void onStateChanged(String state) {
    }

    @Override
    public void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level, Intent intent) {
        onStateChanged(state);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnStatus.addStateListener(this);
        return Service.START_STICKY;
    }

    /** Starts the tunnel of the profile that the intent names. */
    protected void startOpenVPN(Intent intent, int startId) {
        VpnProfile profile = ProfileManager.get(intent.getStringExtra(getPackageName() + ".profileUUID"));
        if (profile == null) {
            VpnStatus.warn("No profile to connect with");
            VpnStatus.logState("NOPROCESS", "No process running.", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
            return;
        }
        List<String> remotes;
        try {
            remotes = parseRemotes(profile.config);
        } catch (IllegalArgumentException e) {
            VpnStatus.error("Error reading config file", e);
            VpnStatus.logState("NOPROCESS", "No process running.", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
            return;
        }
        final boolean[] running = {true};
        vpnManagerRemote = () -> {
            if (running[0]) {
                running[0] = false;
                vpnManagerRemote = null;
                VpnStatus.logState("EXITING", "SIGINT", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
            }
        };
        for (String[] step : CONNECTING_STATES) {
            String message = step[0].equals("CONNECTED") ? "SUCCESS," + remotes.get(0) : "";
            mainHandler.post(() -> {
                if (running[0]) {
                    VpnStatus.logState(step[0], message, 0, ConnectionStatus.valueOf(step[1]));
                }
            });
        }
    }

    /** Ends the tunnel here when the remote handle could not. */
    protected void handleRemoteFailure() {
        OpenVPNManagement management = vpnManagerRemote;
        vpnManagerRemote = null;
        if (management != null) {
            VpnStatus.logState("NOPROCESS", "No process running.", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        }
    }

    /** Shows the state in the service's foreground notification. */
    protected void publishState(String message, String tickerText, long when, ConnectionStatus level, Intent intent) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "VPN status", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        builder.setContentTitle(getProfileName())
                .setContentText(message)
                .setTicker(tickerText)
                .setOngoing(true)
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .addAction(0, "Disconnect", PendingIntent.getService(this, 0, createDisconnectIntent(), flags));
        if (when != 0) {
            builder.setWhen(when);
        }
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, flags));
        }
        startForeground(NOTIFICATION_ID, builder.build());
    }

    /** Stops listening, leaves the foreground and stops the service. */
    protected void cleanupService() {
        VpnStatus.removeStateListener(this);
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        VpnStatus.removeStateListener(this);
        super.onDestroy();
    }

    /** The remotes of an .ovpn configuration, which also needs a tun device and a CA. */
    private static List<String> parseRemotes(String config) {
        List<String> remotes = new ArrayList<>();
        boolean tun = false;
        boolean ca = false;
        for (String raw : config.split("\n")) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            String[] words = line.split("\\s+");
            if (words[0].equals("remote")) {
                if (words.length < 2) {
                    throw new IllegalArgumentException("remote needs a host");
                }
                remotes.add(words[1] + ":" + (words.length > 2 ? words[2] : "1194"));
            } else if (words[0].equals("dev")) {
                tun = words.length > 1 && words[1].startsWith("tun");
            } else if (words[0].equals("<ca>")) {
                ca = true;
            }
        }
        if (remotes.isEmpty() || !tun || !ca) {
            throw new IllegalArgumentException("The configuration needs a remote, dev tun and a <ca>");
        }
        return remotes;
    }
}
