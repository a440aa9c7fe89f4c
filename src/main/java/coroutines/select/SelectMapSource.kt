package coroutines.select

/**
 * Declares an empty interface, generic in P and Q, extending CoroutineSelectMarker.
 */
public interface SelectMapSource<P, Q> : CoroutineSelectMarker
