/*
 * Recovers a DataStore from corrupt data by returning whatever replacement value the supplied
 * callback builds from the CorruptionException.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import callbacks.ClickCallback

class ReplaceDataCorruptionHandler<T>(
    private val produceNewData:
        ClickCallback<CorruptionException, T>,
) : CorruptionHandler<T> {

    override suspend fun handleCorruption(
        e: CorruptionException,
    ): T = produceNewData(e)
}
