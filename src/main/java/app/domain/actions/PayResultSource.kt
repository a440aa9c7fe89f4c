/*
 * Single<*> leaves each implementation free to choose its result type.
 */
package app.domain.actions

import io.reactivex.Single

/**
 * A legacy use case whose inputs are set as properties before execute() runs the request.
 */
interface PayResultSource {
    fun execute(): Single<*>
}
