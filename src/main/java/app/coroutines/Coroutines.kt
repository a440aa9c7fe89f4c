/*
 * Reimplements coroutine start-up helpers on top of the standard library's internal continuation
 * classes, suppressing visibility checks to reach them. intercepted hands ContinuationImpl
 * instances to their interceptor and leaves other continuations as they are.
 * startCoroutineUninterceptedOrReturn runs a suspend lambda at once on the calling thread after
 * probing and wrapping its completion. createCoroutineUnintercepted instead returns an unstarted
 * continuation that runs the lambda when resumed. Wrapping picks a restricted, context-free class
 * for EmptyCoroutineContext and a context-carrying class otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * The JVM name differs from the Kotlin name; continuations that are not ContinuationImpl come back
 * unchanged.
 */
@JvmName("interceptedEx")
fun Continuation<Any?>.intercepted(): Continuation<Any?> =
    (this as? ContinuationImpl)?.intercepted() ?: this

// //////////////////////////// Intrinsics ///////////////////////////////////

fun <R> (suspend R.() -> Any?).startCoroutineUninterceptedOrReturn(
    receiver: R,
    completion: Continuation<Any?>,
): Any? {
    // The completion is probed first and then wrapped; the returned value is either the lambda's
    // result or COROUTINE_SUSPENDED.
    val newCompletion = probeCoroutineCreated(completion).wrapWithContextImpl()
    @Suppress("UNCHECKED_CAST")
    return (this as Function2<R, Continuation<Any?>, Any?>).invoke(
        receiver,
        newCompletion
    )
}

/**
 * RestrictedContinuationImpl accepts only EmptyCoroutineContext, so any other context needs
 * ContinuationImpl, which keeps the context and supports interception.
 */
private fun Continuation<Any?>.wrapWithContextImpl(): Continuation<Any?> {
    val context = this.context
    return if (context === EmptyCoroutineContext) ImmediateCompletion(this) else ContextCompletion(
        this,
        context
    )
}

fun <R> (suspend R.() -> Any?).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<Any?>,
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    // A compiled suspend lambda already extends BaseContinuationImpl, so create builds its state
    // machine directly; other function objects get the hand-written two-state wrapper below.
    return if (this is BaseContinuationImpl)
        create(receiver, probeCompletion)
    else createCoroutineFromSuspendFunction(probeCompletion) {
        (this as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, it)
    }
}

/**
 * Creates a coroutine for a suspending function with a receiver.
 * [probeCoroutineCreated] is not called inside this function: the caller
 * passes an already probed completion.
 */
private inline fun createCoroutineFromSuspendFunction(
    completion: Continuation<Any?>,
    crossinline block: (Continuation<Any?>) -> Any?,
): Continuation<Any?> {
    val context = completion.context
    // label == 0 when coroutine is not started yet (initially) or label == 1 when it was
    return if (context === EmptyCoroutineContext)
        object : RestrictedContinuationImpl(completion) {
            // Goes 0 before start, 1 after block has run, and 2 once finished, so any further
            // resume hits error.
            private var label = 0

            @Suppress("UNCHECKED_CAST")
            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        // getOrThrow rethrows a failure passed to the first resume before block
                        // runs; if block returns COROUTINE_SUSPENDED, this is resumed again later
                        // with label 1.
                        label = 1; result.getOrThrow(); block(this)
                    } // runs the block, may return or suspend
                    1 -> {
                        // The second resume carries the suspended block's outcome, which becomes
                        // this coroutine's result.
                        label = 2; result.getOrThrow()
                    } // this is the result if the block had suspended
                    else -> error("This coroutine had already completed")
                }
        }
    else
        object : ContinuationImpl(completion, context) {
            /**
             * Same state machine as above, but ContinuationImpl keeps the non-empty context so the
             * coroutine can be intercepted.
             */
            private var label = 0

            @Suppress("UNCHECKED_CAST")
            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1; result.getOrThrow(); block(this)
                    } // runs the block, may return or suspend
                    1 -> {
                        label = 2; result.getOrThrow()
                    } // this is the result if the block had suspended
                    else -> error("This coroutine had already completed")
                }
        }
}

/**
 * Pass-through completion for an empty context: it forwards the result, or rethrows the failure,
 * to the wrapped completion.
 */
private class ImmediateCompletion(completion: Continuation<Any?>) :
    RestrictedContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

/**
 * Same pass-through, but it carries a non-empty context.
 */
private class ContextCompletion(completion: Continuation<Any?>, context: CoroutineContext) :
    ContinuationImpl(completion, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
