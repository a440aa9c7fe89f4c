/*
 * Parcelable circuitx AndroidScreen key that needs non-null uid and title strings.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize
import androidx.compose.runtime.Immutable

@Parcelize
@Immutable
data class ShareMovieScreen(val uid: String, val title: String) : AndroidScreen
