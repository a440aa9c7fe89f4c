/*
 * Turns a flow of StoreResponse values into a flow of their payloads by emitting dataOrNull for
 * each response.
 */
package app.flow

import com.dropbox.android.external.store4.StoreResponse as Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<Resource<*>>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(MappedCollector(collector))
    }

    private class MappedCollector(val downstream: FlowCollector<Any?>) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            // Every response gives one emission: a Data response gives its value and any other
            // kind gives null, so nothing is dropped here.
            downstream.emit(value.dataOrNull())
        }
    }
}
