package app.flags;

public final class FlagsConfigBuilder extends MessageBuilder implements MessageOrBuilder {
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

    public final void setKey(String key) {
        copyOnWrite();
        ConfigItem.setKey((ConfigItem) this.instance, key);
    }
}
