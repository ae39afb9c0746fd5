package mappers;

/** Enum values kept as their ordinal plus one (0 stands for null). */
public final class AutoConnectModeMapper {

    private AutoConnectModeMapper() {
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }
}
