/*
 * Computes a value from an argument on the first request and caches it for all later calls on the
 * same instance, whatever argument those calls pass.
 */
package com.talbevio.smartviewsdk

@Suppress("UNCHECKED_CAST")
public abstract class LazyValue<T, A>(creator: (A) -> T) {
    private var initializer: ((A) -> T)? = creator

    @Volatile
    private var value: Any? = null

    // Double-checked locking: the creator runs once, then is released.
    fun getValue(thiz: A): T {
        val cached = value
        if (cached != null) {
            return cached as T
        }

        return synchronized(this) {
            val current = value
            if (current != null) {
                current as T
            } else {
                val typedGet = initializer!!
                val created = typedGet.invoke(thiz)
                value = created
                initializer = null
                created
            }
        }
    }
}
