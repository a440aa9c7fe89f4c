package annotation

import androidx.compose.ui.h_2

/**
 * Marker interface for UI-related declarations.
 */
@h_2
interface UiMarker
