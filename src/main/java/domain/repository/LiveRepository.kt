/*
 * A suspending call, so callers need a coroutine, and they pass the locale in themselves.
 */
package domain.repository

import app.model.Live

/** Where a live channel's current stream and notices come from. */
interface LiveRepository {
    suspend fun loadLiveInfo(id: String, locale: String): Live
}
