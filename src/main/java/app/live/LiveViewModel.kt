/*
 * Exposes live states as a flow and starts a fetch on each click.
 */
package app.live

import kotlinx.coroutines.flow.Flow

interface LiveViewModel {

    val liveState: Flow<LiveState>

    suspend fun onLiveVideoClicked(liveId: String?, language: String?)

}
