package annotations

import androidx.compose.foundation.C_2

/**
 * Marker interface carrying the annotation above for types that implement it.
 */
@C_2
interface ImmutableMarker
