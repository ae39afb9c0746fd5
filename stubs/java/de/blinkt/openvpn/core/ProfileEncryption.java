/*
 * Stand-in for de.blinkt.openvpn.core.ProfileEncryption of the ics-openvpn engine (as the app's fork
 * of it names its members), which can't be had here. The real one encrypts saved profiles with a key
 * from the Android keystore; this one writes them as they are.
 */
package de.blinkt.openvpn.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ProfileEncryption {
    private static final ProfileEncryption INSTANCE = new ProfileEncryption();

    private ProfileEncryption() {
    }

    public static ProfileEncryption getInstance(Context context) {
        return INSTANCE;
    }

    public FileOutputStream openStream(Context context, File file) throws IOException {
        return new FileOutputStream(file);
    }
}
