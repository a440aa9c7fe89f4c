/*
 * Wraps an upstream flow and passes on every value except StoreResponse Loading and NoNewData, so
 * collectors skip the progress and no-change signals.
 */
package app.flow

import com.dropbox.android.external.store4.StoreResponse as Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(FilteredCollector(collector))
    }

    /**
     * Stands between the upstream and the real collector for one collect call; a dropped value
     * returns without emitting anything.
     */
    private class FilteredCollector<T>(val downstream: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            when (value) {
                is Resource.Loading, is Resource.NoNewData -> {
                }
                else -> {
                    downstream.emit(value)
                }
            }
        }
    }
}
