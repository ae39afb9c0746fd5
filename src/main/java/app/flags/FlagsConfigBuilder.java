/*
 * Builder for ConfigItem. Each setter calls copyOnWrite first, so edits land on the builder's own
 * copy rather than on a shared instance. It then applies the ConfigItem static setter, which also
 * sets the presence bit.
 */
package app.flags;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagsConfigBuilder extends GeneratedMessageLite.Builder<ConfigItem, FlagsConfigBuilder> implements MessageLiteOrBuilder {
    public FlagsConfigBuilder() {
        super(ConfigItem.getDefaultInstance());
    }

    public FlagsConfigBuilder(int ignored) {
        super(ConfigItem.getDefaultInstance());
    }

    public final void setTimestamp(long timestamp) {
        copyOnWrite();
        ConfigItem.setTimestamp((ConfigItem) this.instance, timestamp);
    }

    /**
     * A null key throws inside ConfigItem.setKey after copyOnWrite has already run.
     */
    public final void setKey(String key) {
        copyOnWrite();
        ConfigItem.setKey((ConfigItem) this.instance, key);
    }
}
