/*
 * One answer in the player's survey dialog. PlayerViewModel submits its submitUrl when it is
 * clicked.
 */
package com.melvonex.app.features.player.compose

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class AnswerUiModel(
    val title: String,
    val submitMessage: String,
    val submitUrl: String,
) : Parcelable
