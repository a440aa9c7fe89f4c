/*
 * Parcelable Circuit screen with a url, nullable title and UserContentType, which Parcelize must
 * support.
 */
package com.melvonex.screens

import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import unnamed.UserContentType

@Parcelize
data class UserContentScreen(
    val url: String,
    val title: String?,
    val userContentType: UserContentType
) : Screen
