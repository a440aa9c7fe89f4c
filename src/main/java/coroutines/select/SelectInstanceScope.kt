package coroutines.select

import kotlinx.coroutines.g1_2

/**
 * Combines a select instance with g1_2 and adds no members.
 */
public interface SelectInstanceScope<R> : SelectInstance<R>, g1_2
