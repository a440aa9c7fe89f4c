/*
 * The params are untyped and positional, so callers must follow the order that each implementation
 * expects.
 */
package source

import io.reactivex.Maybe

/** A legacy use case whose one result may be absent: a Maybe built from positional params. */
interface PlaybackSource {
    fun execute(vararg params: Any): Maybe<Any>
}
