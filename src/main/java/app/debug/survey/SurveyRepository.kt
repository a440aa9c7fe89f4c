/*
 * Implements survey submission by lazily fetching the use case, logging the URL, and logging any
 * exception instead of rethrowing it.
 */
package app.debug.survey

import logging.Logger
import app.survey.SubmitSurveyUseCase
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class SurveyRepository @Inject constructor(
    private val submitSurveyAnswerUseCase: Lazy<SubmitSurveyUseCase>,
) : SurveyPresenter {

    private val countDownState = MutableStateFlow(SurveyPresenter.CountDown())

    override suspend fun submitSurvey2(url: String) {
        Logger.d("submitSurvey(), url=[%s]", url)
        runCatching {
            // Lazy.get() creates the use case on first submission, not at injection.
            submitSurveyAnswerUseCase.get().submit(url)
        }.exceptionOrNull()?.let {
            Logger.e(it, "While submitSurvey")
        }
    }
}
