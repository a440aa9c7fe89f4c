/*
 * Declares an empty marker interface that requires opting into experimental foundation APIs.
 */
package annotations

import androidx.compose.foundation.ExperimentalFoundationApi

@ExperimentalFoundationApi
interface ImmutableMarker
