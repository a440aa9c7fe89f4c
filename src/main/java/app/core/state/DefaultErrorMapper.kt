/*
 * Builds plain text from a throwable's localized message, or its toString when that message is
 * null, giving empty text for a null throwable; toStringResource always returns an empty
 * StringResource.
 */
package app.core.state

class DefaultErrorMapper : ErrorMapper {
    override fun toUiText(throwable: Throwable?): UiText =
        UiText.Text(throwable?.localizedMessage ?: throwable?.toString().orEmpty())

    override fun toStringResource(throwable: Throwable?): StringResource = StringResource()
}
