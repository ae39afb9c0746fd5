/*
 * Protobuf-lite message carrying a key, a value, a timestamp, a ratio, a score and nested
 * ConfigItem entries. The static mutators are called by FlagsConfigBuilder after copyOnWrite, and
 * each one sets or clears the matching presence bit. The repeated list is copied on write.
 * dynamicMethod hands the protobuf runtime the default instance, new instances, builders and
 * schema info.
 */
package app.flags;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;
import java.util.List;

public final class ConfigItem extends GeneratedMessageLite<ConfigItem, FlagsConfigBuilder> implements MessageLiteOrBuilder {
    private static final ConfigItem DEFAULT_INSTANCE;
    /**
     * Presence mask: 1 is key, 2 value, 4 timestamp, 8 ratio and 16 score. Each has* method tests
     * one bit, and each set or clear call flips one bit.
     */
    private int bits;
    private double score;
    private long timestamp;
    private String key = "";
    private String value = "";
    private float ratio;
    private Internal.ProtobufList<ConfigItem> items = emptyProtobufList();

    public static FlagsConfigBuilder newBuilder() {
        // The builder starts from the shared default instance and copies it on the first write.
        return (FlagsConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKey(ConfigItem configItem, String key) {
        // getClass() throws NullPointerException on a null key before any field changes, so the
        // message is left as it was.
        key.getClass();
        configItem.bits |= 1;
        configItem.key = key;
    }

    public static void setValue(ConfigItem configItem, String value) {
        value.getClass();
        configItem.bits |= 2;
        configItem.value = value;
    }

    public static void clearValue(ConfigItem configItem) {
        // -3 is ~2 and clears only the value bit: bits 7 becomes 5. The value is reset to the
        // default instance's value.
        configItem.bits &= -3;
        configItem.value = DEFAULT_INSTANCE.value;
    }

    public static void setTimestamp(ConfigItem configItem, long value) {
        configItem.bits |= 4;
        configItem.timestamp = value;
    }

    public static void clearTimestamp(ConfigItem configItem) {
        // -5 is ~4 and clears only the timestamp bit: bits 7 becomes 3.
        configItem.bits &= -5;
        configItem.timestamp = 0;
    }

    public static void addItem(ConfigItem configItem, ConfigItem value) {
        Internal.ProtobufList<ConfigItem> items = configItem.items;
        // The list may be unmodifiable, as the initial emptyProtobufList() is, so it is swapped
        // for a mutable copy before the first add.
        if (!items.isModifiable()) {
            configItem.items = GeneratedMessageLite.mutableCopy(items);
        }
        configItem.items.add(value);
    }

    public static void addAllItems(ConfigItem configItem, ArrayList values) {
        Internal.ProtobufList<ConfigItem> items = configItem.items;
        if (!items.isModifiable()) {
            configItem.items = GeneratedMessageLite.mutableCopy(items);
        }
        AbstractMessageLite.addAll(values, configItem.items);
    }

    public static void clearItems(ConfigItem configItem) {
        // The field is pointed at a fresh empty list rather than cleared in place, so a list
        // returned earlier by getItemsList is not altered.
        configItem.items = emptyProtobufList();
    }

    public static void setScore(ConfigItem configItem, double score) {
        configItem.bits |= 16;
        configItem.score = score;
    }

    public static void clearScore(ConfigItem configItem) {
        configItem.bits &= -17;
        configItem.score = 0;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Answers protobuf runtime requests by ordinal. 0 reports the message as always
        // initialized, 2 builds schema info, 3 makes a new instance, 4 makes a builder and 5
        // returns the default instance. Any other ordinal returns null.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;

            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ConfigItem.class});

            case 3:
                return new ConfigItem();

            case 4:
                return new FlagsConfigBuilder(0);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }

    public final String getValue() {
        return this.value;
    }

    public final List getItemsList() {
        // Returns the live field, not a copy.
        return this.items;
    }

    public static ConfigItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasScore() {
        return (this.bits & 16) != 0;
    }

    public final boolean hasRatio() {
        return (this.bits & 8) != 0;
    }

    public final double getScore() {
        return this.score;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasTimestamp() {
        return (this.bits & 4) != 0;
    }

    public final boolean hasKey() {
        return (this.bits & 1) != 0;
    }

    public final boolean hasValue() {
        return (this.bits & 2) != 0;
    }

    static {
        // Created and registered once at class load; newBuilder and clearValue both read it.
        ConfigItem defaultInstance = new ConfigItem();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigItem.class, defaultInstance);
    }

    public final String getKey() {
        return this.key;
    }
}
