/*
 * Empty marker interface annotated as stable for Compose and tagged with TypeMarker.
 */
package compose

import androidx.compose.runtime.Stable
import markers.TypeMarker

@TypeMarker
@Stable
interface ComposeStableMarker
