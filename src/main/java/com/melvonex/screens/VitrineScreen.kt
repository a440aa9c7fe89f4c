/*
 * Declares a Circuit screen with no arguments as a single parcelable object, so every reference to
 * it is equal.
 */
package com.melvonex.screens

import android.os.Parcelable
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data object VitrineScreen : Screen, Parcelable
