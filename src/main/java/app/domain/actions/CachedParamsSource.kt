/*
 * Provides a PayResultSource whose execute succeeds at once with an empty list of PayResult.
 */
package app.domain.actions

import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject

class CachedParamsSource @Inject constructor(private val repository: AppRepository) : PayResultSource {
    private var cache = hashMapOf<Any, Any>()
    private var cachedValue = ""
    override fun execute(): Single<List<PayResult>> {
        // Single.just holds a ready value, so each subscriber gets the result with no delay.
        return Single.just(emptyList())
    }


}
