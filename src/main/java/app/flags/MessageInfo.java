/*
 * Describes a message type: its flags, whether it follows proto2 rules, and an instance of it.
 */
package app.flags;

public interface MessageInfo {
    int getFlags();
    boolean isProto2();
    com.google.protobuf.MessageLite getInfo();
}
