/*
 * Carries a send result with its message; EMPTY counts as FAILED, not as a success.
 */
package app.model

data class SendComment(val message: String, val type: SendCommentResult) {
    enum class SendCommentResult {
        SUCCESSFUL, FAILED
    }

    companion object {
        val EMPTY = SendComment(message = "", type = SendCommentResult.FAILED)
    }
}
