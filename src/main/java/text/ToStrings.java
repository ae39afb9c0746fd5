package text;

// R8's outlined end of a data class's toString(), called under this name by the decompiled code
public final class ToStrings {
    private ToStrings() {
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
