/*
 * Immutable survey models: a Survey holds its question, answers and timing, and each Answer holds
 * its title, submit message and URL.
 */
package com.melvonex.app.survey

/** A survey asked over the player: its answers, question, when it shows and how long it waits. */
data class Survey(
    val answers: List<Answer>,
    val text: String,
    val showTime: Long,
    val isSkippable: Boolean,
    val timeOutInMs: Int,
)

data class Answer(
    val title: String,
    val submitMessage: String,
    val submitUrl: String,
)
