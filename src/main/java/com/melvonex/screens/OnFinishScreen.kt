/*
 * A parcelable circuitx AndroidScreen with no fields; its one object instance is its only value.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data object OnFinishScreen : AndroidScreen
