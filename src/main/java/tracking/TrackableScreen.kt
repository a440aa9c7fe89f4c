package tracking

/**
 * Marks a screen that reports its own screen views.
 */
interface TrackableScreen
