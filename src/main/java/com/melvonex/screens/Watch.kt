/*
 * Parcelable value pairing a watch flag with a display text and an integer percent.
 */
package com.melvonex.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Watch(val isWatch: Boolean, val text: String, val percent: Int) : Parcelable
