package androidx.appcompat.widget;

// R8's outlined string concatenation, called under this name by the decompiled code
public final class z0_2 {
    private z0_2() {
    }

    public static String e(String prefix, Object value) {
        return prefix + value;
    }

    public static String f(String first, String second, String third) {
        return first + second + third;
    }
}
