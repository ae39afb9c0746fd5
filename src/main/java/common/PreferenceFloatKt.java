package common;

/** The kind of a CountryItem in the location lists, kept as its ordinal plus one. */
public final class PreferenceFloatKt {

    private static final String[] TYPE_NAMES = {"TITLE", "RECENT", "RECOMMENDED", "COUNTRY"};

    private PreferenceFloatKt() {
    }

    public static int typeValueOf(String name) {
        for (int i = 0; i < TYPE_NAMES.length; i++) {
            if (TYPE_NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No item type " + name);
    }

    public static String typeName(int type) {
        return TYPE_NAMES[type - 1];
    }

    public static String typeToString(int type) {
        return type == 0 ? "null" : typeName(type);
    }
}
