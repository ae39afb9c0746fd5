package common;

/** Helpers that the data classes of app.model share for their toString and hashCode. */
public final class PreferenceIntKt {

    private PreferenceIntKt() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder h(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Adds the hash of a field to a hash already multiplied by 31, and multiplies the sum. */
    public static int addHash(Object field, int hash, int multiplier) {
        return (hash + field.hashCode()) * multiplier;
    }

    public static int mixHash(Object field, int hash, int multiplier) {
        return addHash(field, hash, multiplier);
    }

    public static int combineHash(Object field, int hash, int multiplier) {
        return addHash(field, hash, multiplier);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    /** An enum parameter kept as its ordinal plus one: 0 stands for null. */
    public static void checkEnumParameter(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
