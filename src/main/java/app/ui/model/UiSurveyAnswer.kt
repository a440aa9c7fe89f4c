/*
 * One survey answer choice: its title, the message shown after submitting, and the submit URL.
 */
package app.ui.model

data class UiSurveyAnswer(
    val title: String = "",
    val submitMessage: String = "",
    val submitUrl: String = ""
)
