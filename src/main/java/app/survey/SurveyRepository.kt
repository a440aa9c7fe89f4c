/*
 * Declares the suspending call that submits an answer URL and returns the resulting SurveyAnswer.
 */
package app.survey

interface SurveyRepository {

    suspend fun submitAnswer(url: String): SurveyAnswer

}
