/*
 * Base for coroutine use cases that take one params value of type P.
 */
package usecase

/** A use case run in a coroutine; subclasses narrow the result type. */
abstract class SuspendUseCase<P> {
    abstract suspend fun execute(params: P): Any?
}
