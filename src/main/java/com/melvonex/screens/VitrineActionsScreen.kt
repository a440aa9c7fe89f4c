/*
 * Declares a parcelable Circuit Android screen whose only argument is a click action.
 */
package com.melvonex.screens

import android.os.Parcelable
import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class VitrineActionsScreen(val clickAction: ClickAction): AndroidScreen, Parcelable
