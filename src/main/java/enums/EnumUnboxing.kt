package enums

/** R8's unboxed form of a small enum: its values are the ints 1..n, and a value's ordinal is one less. */
object EnumUnboxing {
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
