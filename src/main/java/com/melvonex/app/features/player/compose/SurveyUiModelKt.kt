@file:JvmName("SurveyUiModelKt")

package com.melvonex.app.features.player.compose

import mc.a_2
import survey.PublicSurvey
import survey.PublicSurveyAnswer

/**
 * Two fixed surveys shown at 5000 and 10000 ms, each with two answers, skippable, and 10 seconds
 * to answer.
 */
internal fun createDebugSurvey() = listOf(
    SurveyUiModel(
        answers = a_2.f(
            listOf(
                AnswerUiModel(
                    title = "answer1",
                    submitMessage = "submit answer1",
                    submitUrl = "https://submitUrl1.com",
                ),
                AnswerUiModel(
                    title = "answer2",
                    submitMessage = "submit answer2",
                    submitUrl = "https://submitUrl2.com",
                ),
            ),
        ),
        question = "Default Question1?",
        showPositionInMillis = 5000,
        canSkip = true,
        answerDurationSeconds = 10,
    ),
    SurveyUiModel(
        answers = a_2.f(
            listOf(
                AnswerUiModel(
                    title = "answer1",
                    submitMessage = "submit answer1",
                    submitUrl = "https://submitUrl1.com",
                ),
                AnswerUiModel(
                    title = "answer2",
                    submitMessage = "submit answer2",
                    submitUrl = "https://submitUrl2.com",
                ),
            ),
        ),
        question = "Default Question2?",
        showPositionInMillis = 10000,
        canSkip = true,
        answerDurationSeconds = 10,
    ),
)

private fun List<PublicSurveyAnswer>.toUiModel() = map {
    AnswerUiModel(
        title = it.title,
        submitMessage = it.submitMessage,
        submitUrl = it.submitUrl,
    )
}

/**
 * Maps fields one to one, with no checks, so a server survey with no answers or a zero position
 * still gives an invalid model.
 */
internal fun PublicSurvey.toUiModel() = SurveyUiModel(
    answers = a_2.f(answers.toUiModel()),
    question = question,
    showPositionInMillis = showPositionInMillis,
    canSkip = canSkip,
    answerDurationSeconds = answerDurationSeconds,
)

/**
 * Keeps order and size, invalid surveys included.
 */
internal fun List<PublicSurvey>.toUiModels() = map { it.toUiModel() }
