/*
 * Turns the DataStore's stream of whole Preferences snapshots into a stream of a single key's
 * value. observe wraps provideDataStore().data in PreferenceFlow, and each collection wraps the
 * caller's collector in PreferenceFlowCollector, which maps every snapshot to that key's value or
 * the default.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class PreferenceStore {
    abstract fun provideDataStore(): DataStore<Preferences>

    /**
     * provideDataStore is called once here, when the flow is created, not on each collection.
     */
    fun <T> observe(key: Preferences.Key<T>, defaultValue: T): Flow<T?> {
        return PreferenceFlow(provideDataStore().data, key, defaultValue)
    }

    private class PreferenceFlow<T>(
        private val flow: Flow<Preferences>,
        private val key: Preferences.Key<T>,
        private val defaultValue: T?
    ) : Flow<T?> {
        override suspend fun collect(collector: FlowCollector<T?>) {
            flow.collect(PreferenceFlowCollector(collector, key, defaultValue))
        }

        private class PreferenceFlowCollector<T>(
            private val collector: FlowCollector<T?>,
            private val key: Preferences.Key<T>,
            private val defaultValue: T?
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A missing key yields defaultValue; a value is emitted for every snapshot, so a
                // write to any other key repeats the same value.
                val v = value[key] ?: defaultValue
                collector.emit(v)
            }
        }
    }
}
