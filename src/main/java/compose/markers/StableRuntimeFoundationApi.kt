package compose.markers

import androidx.compose.foundation.C_2
import androidx.compose.runtime.P1_2

/**
 * Marker with no members carrying both C_2 and P1_2.
 */
@C_2
@P1_2
public interface StableRuntimeFoundationApi
