/*
 * Wraps a Long that holds a unit type and a float value as an inline class. The low 32 bits store
 * the float's raw bits, and bits 32–39 select an entry in the units table (0 unspecified, 1 sp, 2
 * em). Equality, hashing and text all work on the raw Long.
 */
package app.ui.units

@JvmInline
value class PackedUnit private constructor(private val packed: Long) {
    override fun equals(other: Any?): Boolean {
        return equalsPacked(this.packed, other)
    }

    override fun hashCode(): Int {
        return hashPacked(this.packed)
    }

    override fun toString(): String {
        return describePacked(this.packed)
    }

    companion object {
        private val units = arrayOf(UnitType(UnitType.unspecified()), UnitType(UnitType.sp()),
            UnitType(UnitType.em()))

        public val unspecified: Long = ValuePacker.pack(
            type = 0, value = Float.NaN
        )

        fun fromPacked(packed: Long): PackedUnit {
            return PackedUnit(packed)
        }

        public fun pack(packed: Long): Long {
            return packed
        }

        public fun equalsPacked(packed: Long, other: Any?): Boolean {
            if (other !is PackedUnit) return false
            return packed == other.packed
        }

        public fun isSame(a: Long, b: Long): Boolean {
            return a == b
        }

        fun typeBits(packed: Long): Long {
            return (packed and 0xFF00000000L)
        }

        fun unitOf(packed: Long): Long {
            // An index of 3 or more throws ArrayIndexOutOfBoundsException, because the table has
            // only three entries.
            return units[(typeBits(packed) ushr 32).toInt()].bits()
        }

        fun getValue(packed: Long): Float {
            // Masks to the low 32 bits: for example, 0x1_3F800000 yields the float bits
            // 0x3F800000, which is 1.0, with type index 1.
            return Float.fromBits((packed and 4294967295u.toLong()).toInt())
        }

        fun hashPacked(packed: Long): Int {
            return packed.hashCode()
        }

        public fun describePacked(packed: Long): String {
            val unit = unitOf(packed)

            return when {
                unit == UnitType.unspecified() -> "Unspecified"
                unit == UnitType.sp() -> "${getValue(packed)}.sp"
                unit == UnitType.em() -> "${getValue(packed)}.em"
                else -> "Invalid"
            }
        }
    }
}
