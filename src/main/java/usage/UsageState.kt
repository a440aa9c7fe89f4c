package usage

/** The time-limit state: [isBlocked] while the user may not watch or download. */
data class UsageState(@JvmField val isBlocked: Boolean)
