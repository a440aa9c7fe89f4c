package compose.markers

import androidx.compose.foundation.C_2
import androidx.compose.runtime.Stable

/**
 * Marker with no members carrying both C_2 and Stable.
 */
@C_2
@Stable
public interface StableRuntimeFoundationApi
