/*
 * Carries the values of a view-stats send; empty gives blank strings and a zero period.
 */
package app.stats

data class SendViewStats(val type: String,
                         val formAction: String,
                         val frmId: String,
                         val visitCallPeriod: Int
) {

    companion object {
        val empty = SendViewStats("", "", "", 0)
    }

}
