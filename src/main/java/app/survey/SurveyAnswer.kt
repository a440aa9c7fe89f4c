/*
 * Holds one survey answer's text, with a shared EMPTY instance for use as a default.
 */
package app.survey

data class SurveyAnswer(val answer: String) {
    companion object {
        val EMPTY = SurveyAnswer("")
    }
}
