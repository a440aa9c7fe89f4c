package app.core.state

/**
 * Two views of one error: ready UI text or a resource-or-text pair.
 */
interface ErrorMapper {
    /**
     * Maps a [Throwable] to a [UiText] for user-facing display.
     */
    fun toUiText(throwable: Throwable?): UiText

    /**
     * Maps a [Throwable] to a [StringResource] for resource-based representation.
     */
    fun toStringResource(throwable: Throwable?): StringResource
}
