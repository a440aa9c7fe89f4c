/*
 * Circuit screen key carrying a title, a list of media and a starting index.
 */
package com.melvonex.screens

import com.slack.circuitx.android.AndroidScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlbumScreen(val title: String, val medias: List<AlbumItem>, val index: Int) : AndroidScreen
