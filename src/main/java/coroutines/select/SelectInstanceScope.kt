package coroutines.select

import kotlinx.coroutines.Waiter

/**
 * Combines a select instance with Waiter and adds no members.
 */
public interface SelectInstanceScope<R> : SelectInstance<R>, Waiter
