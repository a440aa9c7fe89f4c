/*
 * Circuit screen key with a name, a link and an optional avatar.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class CrewScreen(val name: String, val link: String, val avatar: String?) : AndroidScreen
