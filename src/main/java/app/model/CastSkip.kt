package app.model

/** Where a title's intro starts and ends and where its end credits start, in seconds; each may be absent. */
data class CastSkip(
    val introStart: Long?,
    val introEnd: Long?,
    val castStart: Long?,
)
