package app.flags;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class StringFormatter {
    /**
     * Substitutes the arguments into the placeholders of the template. Arguments left over
     * once the placeholders run out are appended in square braces. A null argument becomes
     * "null"; an argument whose toString() throws is logged and replaced by a description of
     * the failure.
     */
    public static String format(
            @CheckForNull String template, @CheckForNull Object... args) {
        int flag;

        // convert each argument to a string without letting toString() failures escape
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectToString = androidx.appcompat.widget.z0_2.f(arg.getClass().getName(), "@",
                            Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                    "Exception during lenientFormat for ".concat(objectToString), e);
                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = arg;
        }

        // substitute the arguments into the placeholders
        StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
        int templateStart = 0;
        int placeholderStart;
        for (flag = 0; flag < args.length
                && (placeholderStart = template.indexOf("", templateStart)) != -1; flag++) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[flag]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (flag < args.length) {
            builder.append(" [");
            builder.append(args[flag++]);
            while (flag < args.length) {
                builder.append(", ");
                builder.append(args[flag++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }
}
