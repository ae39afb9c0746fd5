/*
 * Reports whether a class is supported and returns the MessageInfo for it.
 */
package app.flags;

public interface MessageInfoFactory {
    boolean isSupported(Class type);
    MessageInfo getMessageInfo(Class type);
}
