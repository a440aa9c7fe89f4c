/*
 * Holds a form type, action, id and call period in seconds; EMPTY gives blank strings and a zero
 * period.
 */
package app.model

data class SendView(
    val type: String,
    val formAction: String,
    val formId: String,
    val callPeriodSeconds: Int
) {
    companion object {
        val EMPTY = SendView(
            type = "",
            formAction = "",
            formId = "",
            callPeriodSeconds = 0
        )
    }
}
