package com.melvonex.android.core.utils.exceptions

/** The server refused playback; the message, if any, says why. */
class PlaybackForbiddenException(msg: String? = null) : Exception(msg)
