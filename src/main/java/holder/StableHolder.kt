package holder

import androidx.compose.runtime.Immutable

/**
 * Hands a value to a composable as stable, so a page is skipped while its holder stays the same.
 */
@Immutable
class StableHolder<T>(val value: T)
