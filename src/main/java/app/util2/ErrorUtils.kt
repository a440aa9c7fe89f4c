/*
 * Holds a file-private concurrent map and fail, which throws IllegalStateException with its
 * message.
 */
package app.util2

import java.util.concurrent.ConcurrentHashMap

private val cache = ConcurrentHashMap<Any, Any>()

fun fail(message: String = "should not be called"): Nothing = error(message)
