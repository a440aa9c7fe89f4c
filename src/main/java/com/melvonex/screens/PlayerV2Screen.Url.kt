package com.melvonex.screens

import android.os.Parcelable
import unnamed.ScreenMarker

/**
 * Sealed, so every Url implementation lives in this module and must itself be Parcelable.
 */
@ScreenMarker
sealed interface Url : Parcelable
