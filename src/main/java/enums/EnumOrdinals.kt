package enums

/** The ordinals 1 to count of an enumeration that is kept as plain ints. */
object EnumOrdinals {
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
