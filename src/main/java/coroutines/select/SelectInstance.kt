/*
 * Declares a select contract, contravariant in R, exposing a coroutine context, a boolean clause
 * attempt and a completion call.
 */
package coroutines.select

import kotlinx.coroutines.w0_2
import kotlin.coroutines.CoroutineContext

@w0_2
public interface SelectInstance<in R> {

    public val context: CoroutineContext

    public fun trySelect(clauseObject: Any, result: Any?): Boolean

    public fun completeSelect(internalResult: Any?)
}
