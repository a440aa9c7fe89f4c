/*
 * Singleton circuitx AndroidScreen with no data, so parcelling carries no state.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data object TimesUpScreen : AndroidScreen
