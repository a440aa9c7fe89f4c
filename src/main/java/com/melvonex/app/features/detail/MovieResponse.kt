package com.melvonex.app.features.detail

import com.melvonex.app.survey.Answer
import com.melvonex.app.survey.Survey
import java.util.concurrent.TimeUnit

private fun List<MovieResponse.WatchAction.SurveyDto.AnswerDto>.toAnswers(): List<Answer> {
    return map {
        Answer(
            it.title ?: "",
            it.submitMessage ?: "",
            it.submitUrl ?: "",
        )
    }
}

fun MovieResponse.WatchAction.SurveyDto.toSurvey(): Survey {
    // A missing answer list gives a survey with no answers rather than failing.
    val answers = answersList?.toAnswers() ?: emptyList()

    return Survey(
        answers = answers,
        text = question?.title ?: "",
        showTime = info?.askPositionInSeconds?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
                ?: -1L,
        isSkippable = info?.isSkippable == true,
        timeOutInMs = info?.timeOutInSeconds ?: -1,
    )
}

fun List<MovieResponse.WatchAction.SurveyDto>.toSurveys(): List<Survey> {
    return map { it.toSurvey() }
}
