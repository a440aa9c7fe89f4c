package app.trace

/**
 * Hook for recording trace points.
 */
open class Trace {
  /**
   * Records a trace point. Does nothing by default.
   */
  open fun record(event: Any) {}

  /**
   * Shared instance, compared by identity in RefCounter.
   */
  object NoOpTrace : Trace()
}
