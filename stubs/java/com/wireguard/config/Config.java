/*
 * Stand-in for com.wireguard.config.Config of WireGuard's Android tunnel library
 * (com.wireguard.android:tunnel), which the registry does not serve: a tunnel's configuration,
 * with only the members that the app calls.
 */
package com.wireguard.config;

public final class Config {
}
