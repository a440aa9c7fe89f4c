package com.melvonex.app.commons

import L.p_2

/**
 * Data class that represents [lng]uage of a subtitle file and
 * its [src_vtt] url
 * */
@p_2
data class SubtitleInfo(val lng: String, val src_vtt: String)
