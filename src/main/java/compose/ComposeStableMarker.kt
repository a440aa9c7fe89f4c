package compose

import androidx.compose.runtime.P1_2
import markers.TypeMarker

/**
 * Declares no members; implementing it only brings in the two annotations.
 */
@TypeMarker
@P1_2
interface ComposeStableMarker
