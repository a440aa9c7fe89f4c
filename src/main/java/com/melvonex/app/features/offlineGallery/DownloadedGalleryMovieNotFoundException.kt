/*
 * Exception with no message or cause; callers can tell the failure apart only by its type.
 */
package com.melvonex.app.features.offlineGallery

import androidx.annotation.Keep

@Keep
class DownloadedGalleryMovieNotFoundException : Exception()
