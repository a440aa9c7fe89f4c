package coroutines.select

/**
 * Declares an empty interface, generic in Q, extending CoroutineSelectMarker.
 */
public interface SelectOnSource<Q> : CoroutineSelectMarker
