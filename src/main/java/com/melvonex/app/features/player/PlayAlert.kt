/*
 * Carries an alert's optional text, duration, logo and description as a Parcelable value.
 */
package com.melvonex.app.features.player

import androidx.annotation.Keep
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PlayAlert(
    val text: String?,
    val duration: Long?,
    val logo: String?,
    val description: String?
) : Parcelable
