/*
 * Thread-safe integer counter. Increments and decrements change the volatile field b atomically
 * through a shared AtomicIntegerFieldUpdater, and each call reports its new value to a Trace
 * unless that trace is the no-op instance.
 */
package app.trace

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class RefCounter internal constructor(initialCount: Int, private val trace: Trace) {

  // The field name is looked up by the updater below.
  @Volatile
  var b = initialCount
    private set;

  fun increment(): Int {
    val incrementAndGet = countUpdater.incrementAndGet(this)
    // The identity check avoids building the event string when the trace is the shared no-op
    // object.
    if (trace !== Trace.NoOpTrace) {
      trace.record("incAndGet():$incrementAndGet")
    }
    return incrementAndGet
  }

  fun decrement(): Int {
    val decrementAndGet = countUpdater.decrementAndGet(this)
    if (trace !== Trace.NoOpTrace) {
      trace.record("decAndGet():$decrementAndGet")
    }
    return decrementAndGet
  }

  override fun toString(): String {
    return "$b"
  }

  private companion object {
    private val countUpdater = AtomicIntegerFieldUpdater.newUpdater(
      RefCounter::class.java, "b")
  }
}
