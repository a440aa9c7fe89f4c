/*
 * Resolves the Timber tree anew for every call, so a tagged Logger can be kept in a field and
 * reused. The companion object is itself an untagged Logger, which is why calls on the class name
 * work without an instance.
 */
package logging

import timber.log.Timber

/**
 * The app's logging facade over Timber. `Logger.d(...)`, `Logger.tag("X").i(...)` and
 * `Logger.tree.log(...)` all reach the trees planted in Timber; `log`, `debug` and `logFormatted`
 * log at debug level, `info` at info, `warning` at warn and `error` at error level.
 */
open class Logger internal constructor(private val tagName: String?) {

    /**
     * Timber.tag sets a tag for the next logging call only, so it is applied again on every call
     * rather than stored.
     */
    private fun tree(): Timber.Tree = if (tagName == null) Timber.Forest else Timber.tag(tagName)

    /**
     * Returns a new Logger each time; the receiver's own tag is neither kept nor combined with the
     * new one.
     */
    fun tag(tag: String): Logger = Logger(tag)

    fun v(message: String, vararg args: Any?) = tree().v(message, *args)
    fun d(message: String, vararg args: Any?) = tree().d(message, *args)
    fun d(t: Throwable) = tree().d(t)
    fun i(message: String, vararg args: Any?) = tree().i(message, *args)
    fun w(message: String, vararg args: Any?) = tree().w(message, *args)
    fun w(t: Throwable, message: String, vararg args: Any?) = tree().w(t, message, *args)
    fun e(message: String, vararg args: Any?) = tree().e(message, *args)
    fun e(t: Throwable) = tree().e(t)
    fun e(t: Throwable, message: String, vararg args: Any?) = tree().e(t, message, *args)

    fun log(message: String, vararg args: Any?) = d(message, *args)
    fun debug(message: String, vararg args: Any?) = d(message, *args)
    fun logFormatted(message: String, vararg args: Any?) = d(message, *args)
    fun info(message: String, vararg args: Any?) = i(message, *args)
    fun warning(message: String, vararg args: Any?) = w(message, *args)
    fun error(message: String, vararg args: Any?) = e(message, *args)
    fun error(t: Throwable, message: String, vararg args: Any?) = e(t, message, *args)
    fun logException(t: Throwable) = e(t)

    /**
     * instance and tree simply return the companion, so both route to Timber.Forest with no tag.
     */
    companion object : Logger(null) {
        val instance: Logger get() = this
        val tree: Logger get() = this
    }
}
