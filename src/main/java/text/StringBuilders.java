package text;

// R8's outlined StringBuilder construction, called under this name by the decompiled code
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
