package app.trace

/**
 * Creates a RefCounter with the given initial count and a NoOp Trace.
 *
 * @param initialCount the initial count
 */
fun create(initialCount: Int): RefCounter {
  // With the no-op trace, the counter skips building trace strings.
  return createTraced(initialCount, Trace.NoOpTrace)
}

/**
 * Creates a RefCounter with the given initial count and Trace.
 *
 * @param initialCount the initial count
 * @param trace the Trace for recording RefCounter operations
 */
fun createTraced(initialCount: Int, trace: Trace): RefCounter {
  return RefCounter(initialCount, trace)
}
