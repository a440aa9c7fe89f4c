/*
 * Sends to the given URL through SurveyApi and wraps the returned answer text, using an empty
 * string when the answer is null.
 */
package app.survey

import com.melvonex.android.data.features.survey.SurveyApi
import javax.inject.Inject

/** Sends a survey answer to the URL the title's survey gave for it. */
class SurveyRepositoryImpl @Inject constructor(private val surveyApi: SurveyApi) : SurveyRepository {
    override suspend fun submitAnswer(url: String): SurveyAnswer =
        SurveyAnswer(surveyApi.sendSurveyAnswer(url).answer.orEmpty())
}
