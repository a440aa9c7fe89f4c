/*
 * Sealed PopResult marker, so implementations must be in this module and package.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.PopResult

sealed interface UpdateOverlayResult : PopResult
