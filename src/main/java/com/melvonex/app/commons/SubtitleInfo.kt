package com.melvonex.app.commons

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Data class that represents [lng]uage of a subtitle file and
 * its [src_vtt] url
 * */
@StabilityInferred(parameters = 0)
data class SubtitleInfo(val lng: String, val src_vtt: String)
