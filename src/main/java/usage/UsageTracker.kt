package usage

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the app-wide time-limit state that screens check before they open. */
@Singleton
class UsageTracker @Inject constructor() {
    /** Not blocked until a limit is reached; nothing in the tree sets a limit yet. */
    @JvmField
    val state = MutableStateFlow(UsageState(isBlocked = false))
}
