package compose.markers

import androidx.compose.foundation.C_2

/**
 * Marker with no members, annotated only with C_2.
 */
@C_2
public interface StableFoundationApi
