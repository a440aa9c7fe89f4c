package markers2

import kotlinx.coroutines.J_2
import kotlinx.coroutines.channels.x_2

/**
 * Implementers must satisfy both J_2 and x_2, with T passed to x_2.
 */
public interface ChannelMarker<T> : J_2, x_2<T>
