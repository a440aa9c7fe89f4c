/*
 * Survey shown at a playback position, with its answers, a skip option and an answer time limit.
 * isValid requires answers, a question and a positive position.
 */
package com.melvonex.app.features.player.compose

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import kotlinx.collections.immutable.persistentListOf

@Stable
@Parcelize
data class SurveyUiModel(
    val answers: List<AnswerUiModel>,
    val question: String,
    val showPositionInMillis: Long,
    val canSkip: Boolean,
    val answerDurationSeconds: Int,
) : Parcelable {
    val isValid: Boolean
        get() = answers.isNotEmpty() && question.isNotEmpty() && showPositionInMillis > 0

    companion object {
        /**
         * Default survey in the contract's State. Its zero position and empty lists make isValid
         * false.
         */
        val EMPTY = SurveyUiModel(persistentListOf(), "", 0, true, 10)
    }
}
