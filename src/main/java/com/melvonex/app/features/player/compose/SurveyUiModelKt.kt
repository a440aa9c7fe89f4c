/*
 * Maps domain surveys to the player's survey UI models and supplies two fixed debug surveys.
 * Fields are copied one to one under new names, except the answer timeout, which is converted from
 * milliseconds to whole seconds.
 */
@file:JvmName("SurveyUiModelKt")

package com.melvonex.app.features.player.compose

import com.melvonex.app.survey.Answer
import com.melvonex.app.survey.Survey
import kotlinx.collections.immutable.toImmutableList

/**
 * Two sample surveys at 5 s and 10 s, each with two answers, skippable, with 10 s to answer. Both
 * have a positive position, so both pass isValid.
 */
internal fun createDebugSurvey() = listOf(
    SurveyUiModel(
        answers = listOf(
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
            ).toImmutableList(),
        question = "Default Question1?",
        showPositionInMillis = 5000,
        canSkip = true,
        answerDurationSeconds = 10,
    ),
    SurveyUiModel(
        answers = listOf(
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
            ).toImmutableList(),
        question = "Default Question2?",
        showPositionInMillis = 10000,
        canSkip = true,
        answerDurationSeconds = 10,
    ),
)

/**
 * Copies each answer's fields unchanged and keeps the list order.
 */
private fun List<Answer>.toUiModel() = map {
    AnswerUiModel(
        title = it.title,
        submitMessage = it.submitMessage,
        submitUrl = it.submitUrl,
    )
}

/**
 * The timeout conversion is integer division: 10500 ms gives 10 seconds, and anything under 1000
 * ms gives 0.
 */
internal fun Survey.toUiModel() = SurveyUiModel(
    answers = answers.toUiModel().toImmutableList(),
    question = text,
    showPositionInMillis = showTime,
    canSkip = isSkippable,
    answerDurationSeconds = timeOutInMs / 1000,
)

internal fun List<Survey>.toUiModels() = map { it.toUiModel() }
