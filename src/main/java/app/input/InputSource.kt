/*
 * Wraps an input-kind integer. toString names 1 and 2, and shows "Error" for any other value.
 */
package app.input

@JvmInline
value class InputSource(val value: Int) {

    companion object {
        private const val TOUCH = 1
        private const val KEYBOARD = 2


        /**
         * These return raw Ints, not InputSource instances.
         */
        val touch get() = TOUCH
        val keyboard get() = KEYBOARD
    }


    override fun toString(): String {
        return when (value) {
            TOUCH -> "Touch"
            KEYBOARD -> "Keyboard"
            else -> "Error"
        }
    }
}
