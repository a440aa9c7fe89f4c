package com.melvonex.app.features.player.compose

import android.os.Parcelable
import androidx.compose.runtime.Stable
import uc.c_2

/**
 * One survey answer; submitUrl is where choosing it is reported.
 */
@Stable
@c_2
data class AnswerUiModel(
    val title: String,
    val submitMessage: String,
    val submitUrl: String,
) : Parcelable
