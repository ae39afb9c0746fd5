/*
 * Protobuf-lite message holding prefix, name, suffix, enabled and mode. Each field has a presence
 * bit: 1 prefix, 2 name, 4 enabled, 8 mode and 16 suffix. Only readers are exposed here.
 * dynamicMethod gives the runtime the default instance, new instances, FlagsConfigEditor builders
 * and schema info, which includes ModeVerifier.INSTANCE.
 */
package app.flags;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagsConfig extends GeneratedMessageLite<FlagsConfig, FlagsConfigEditor> implements MessageLiteOrBuilder {
    private int bits;
    private boolean enabled;
    private int mode;
    private String prefix = "";
    private String name = "";
    private String suffix = "";

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Ordinal 0 reports the message as always initialized; ordinals without a case return
        // null.
        switch (methodToInvoke.ordinal()) {
            case 0: // IS_INITIALIZED
                return (byte) 1;
            case 2: // NEW_MESSAGE_INFO
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.INSTANCE, "", "", "", ""});
            case 3: // NEW_MUTABLE_INSTANCE
                return new FlagsConfig();
            case 4: // NEW_BUILDER
                return new FlagsConfigEditor();
            case 5: // GET_DEFAULT_INSTANCE
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static FlagsConfig getDefaultInstance() { return DEFAULT_INSTANCE; }

    private static final FlagsConfig DEFAULT_INSTANCE;

    static {
        // Registered at class load so the runtime can look up the default by class.
        FlagsConfig flagsConfig = new FlagsConfig();
        DEFAULT_INSTANCE = flagsConfig;
        GeneratedMessageLite.registerDefaultInstance(FlagsConfig.class, flagsConfig);
    }

    public final boolean hasEnabled() { return (this.bits & 4) != 0; }
    public final boolean hasName() { return (this.bits & 2) != 0; }
    public final boolean hasSuffix() { return (this.bits & 16) != 0; }
    public final boolean hasMode() { return (this.bits & 8) != 0; }

    public final int getMode() {
        // Shifts the stored mode up by one: stored 2 gives 3. A stored value outside 0 to 4, such
        // as 7 or -1, falls back to 1, the same result as stored 0.
        switch (this.mode) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
            default: return 1;
        }
    }

    public final String getPrefix() {
        return this.prefix;
    }

    public final String getSuffix() {
        return this.suffix;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasPrefix() {
        return (this.bits & 1) != 0;
    }
}
