/*
 * Use case contract that returns an RxJava Single of any type from untyped vararg params.
 */
package usecase

import io.reactivex.Single

/**
 * A legacy use case: one repository request built from positional params.
 */
interface UseCase {
    fun execute(vararg params: Any): Single<*>
}
