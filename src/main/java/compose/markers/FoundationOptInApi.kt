package compose.markers

import androidx.compose.foundation.ExperimentalFoundationApi

/**
 * Marker with no members, annotated only with ExperimentalFoundationApi.
 */
@ExperimentalFoundationApi
public interface FoundationOptInApi
