package app.model

/**
 * True only for SUCCESSFUL, so EMPTY and FAILED both return false.
 */
fun SendComment.isSuccessful() = type == SendComment.SendCommentResult.SUCCESSFUL
