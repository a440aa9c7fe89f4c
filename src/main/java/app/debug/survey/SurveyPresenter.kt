/*
 * Declares survey URL submission and a countdown state whose fields default to -1.
 */
package app.debug.survey

interface SurveyPresenter {
    suspend fun submitSurvey2(url: String)

    data class CountDown(
        val totalSeconds: Long = -1L,
        val remainingSeconds: Long = -1L,
    )
}
