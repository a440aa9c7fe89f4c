package annotation

import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Marker interface for UI-related declarations.
 */
@ExperimentalComposeUiApi
interface UiMarker
