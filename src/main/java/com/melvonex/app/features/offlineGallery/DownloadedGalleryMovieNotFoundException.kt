package com.melvonex.app.features.offlineGallery

import L.Keep2

/**
 * Carries no message or cause, so callers can tell it apart only by its type.
 */
@Keep2
class DownloadedGalleryMovieNotFoundException : Exception()
