/*
 * Circuit screen with no state that is parcelable, so every navigation shares one instance.
 */
package com.melvonex.app.features.vitrine.debug

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
object KidsLockDebugScreen : Screen
