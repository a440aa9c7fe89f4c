package markers2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * Implementers must satisfy both CoroutineScope and SendChannel, with T passed to SendChannel.
 */
public interface ChannelMarker<T> : CoroutineScope, SendChannel<T>
