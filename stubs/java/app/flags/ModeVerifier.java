/*
 * Stand-in for the generated protobuf-lite enum verifier of the mode field of Google Play services
 * measurement's flags-config message (com.google.android.gms:play-services-measurement-impl, obfuscated
 * there, not served by the registry): app/flags/FlagsConfig names it in its message info. The field's
 * numbers are 0 to 4 (FlagsConfig.getMode()).
 */
package app.flags;

import com.google.protobuf.Internal;

public final class ModeVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new ModeVerifier();

    @Override
    public boolean isInRange(int number) {
        return number >= 0 && number <= 4;
    }
}
