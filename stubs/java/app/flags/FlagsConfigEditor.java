/*
 * Stand-in for the generated protobuf-lite builder of Google Play services measurement's flags-config
 * message (com.google.android.gms:play-services-measurement-impl, obfuscated there, not served by the
 * registry): the builder type that app/flags/FlagsConfig creates for NEW_BUILDER.
 */
package app.flags;

import com.google.protobuf.GeneratedMessageLite;

public final class FlagsConfigEditor extends GeneratedMessageLite.Builder<FlagsConfig, FlagsConfigEditor> {
    public FlagsConfigEditor() {
        super(FlagsConfig.getDefaultInstance());
    }
}
