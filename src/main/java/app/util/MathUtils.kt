/*
 * Static helpers returning the largest or smallest of one required value plus any number of extra
 * values.
 */
package app.util

class MathUtils() : MathUtilsBase() {
    companion object {
        @JvmStatic
        fun max(f: Float, vararg other: Float): Float {
            // Starting from the required argument means an empty vararg returns it unchanged;
            // max(3f, 7f, 5f) gives 7f.
            var max = f
            for (f2 in other) {
                // Any NaN argument makes the result NaN.
                max = Math.max(max, f2)
            }
            return max
        }

        @JvmStatic
        fun max(i: Int, vararg other: Int): Int {
            var max = i
            for (i2 in other) {
                max = Math.max(max, i2)
            }
            return max
        }

        @JvmStatic
        fun min(f: Float, vararg other: Float): Float {
            var min = f
            for (f2 in other) {
                min = Math.min(min, f2)
            }
            return min
        }
    }
}
