package compose.markers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Stable

/**
 * Marker with no members carrying both ExperimentalFoundationApi and Stable.
 */
@ExperimentalFoundationApi
@Stable
public interface RuntimeStableApi
