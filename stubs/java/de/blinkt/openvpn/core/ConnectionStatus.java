/*
 * Stand-in for de.blinkt.openvpn.core.ConnectionStatus of the ics-openvpn engine, which can't be had
 * here: the levels that the engine's connection states fall into, with only the levels it reaches.
 */
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_START,
    LEVEL_NOTCONNECTED
}
