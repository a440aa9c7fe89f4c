/*
 * UI model for a survey: its question, the position in milliseconds at which to show it, the
 * seconds allowed to answer, whether it can be skipped, and its answers.
 */
package app.ui.model

import app.list.ItemList
import app.list.emptyItemList

data class UiSurvey(
    val question: String = "",
    val showPositionInMillis: Long = 0L,
    val answerDurationSeconds: Int = 0,
    val canSkip: Boolean = false,
    val answers: ItemList = emptyItemList()
) {
    companion object {
        val EMPTY = UiSurvey()
    }
}
