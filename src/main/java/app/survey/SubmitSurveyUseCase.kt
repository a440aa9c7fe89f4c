/*
 * Forwards a survey answer URL to the repository and returns the SurveyAnswer it produces.
 */
package app.survey

import javax.inject.Inject

class SubmitSurveyUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository
) {

    suspend fun submit(url: String) = surveyRepository.submitAnswer(url)

}
