/*
 * Gives each thread its own java.util.Random, created on that thread's first call.
 */
package kotlin.random

import java.util.Random

class b_2 : AbstractPlatformRandom() {

    override fun f(): Random {
        return c.get()
    }

    private val c = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

}
