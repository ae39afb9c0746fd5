/*
 * Builds ConfigList messages from its default instance; the int constructor ignores its argument.
 */
package app.flags;

public final class ConfigListBuilder extends MessageBuilder implements MessageOrBuilder {
    public ConfigListBuilder() {
        super(ConfigList.getDefaultInstance());
    }

    public ConfigListBuilder(int ignored) {
        super(ConfigList.getDefaultInstance());
    }
}
