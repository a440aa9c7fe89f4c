package coroutines.select

/**
 * Declares an empty, non-generic interface extending CoroutineSelectMarker.
 */
public interface SelectScopeMarker : CoroutineSelectMarker
