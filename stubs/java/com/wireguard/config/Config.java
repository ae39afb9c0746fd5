/*
 * Stand-in for com.wireguard.config.Config of WireGuard's Android tunnel library
 * (com.wireguard.android:tunnel), which the registry does not serve: a tunnel's configuration in
 * wg-quick form, parsed into its sections, with only the members that the app calls.
 */
package com.wireguard.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Config {
    private final Map<String, String> interfaceSection = new LinkedHashMap<>();
    private final Map<String, String> peerSection = new LinkedHashMap<>();

    /** Reads a configuration in wg-quick form: an [Interface] and a [Peer] section of "Key = value" lines. */
    public static Config parse(InputStream stream) throws IOException {
        Config config = new Config();
        Map<String, String> section = null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equalsIgnoreCase("[Interface]")) {
                section = config.interfaceSection;
            } else if (line.equalsIgnoreCase("[Peer]")) {
                section = config.peerSection;
            } else {
                int equals = line.indexOf('=');
                if (section == null || equals < 0) {
                    throw new IOException("Bad configuration line: " + line);
                }
                section.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
            }
        }
        if (!config.interfaceSection.containsKey("PrivateKey") || !config.peerSection.containsKey("PublicKey")) {
            throw new IOException("A configuration needs an interface key and a peer key");
        }
        return config;
    }

    public Map<String, String> getInterface() {
        return interfaceSection;
    }

    public Map<String, String> getPeer() {
        return peerSection;
    }
}
