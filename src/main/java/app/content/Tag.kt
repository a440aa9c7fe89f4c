/*
 * Pairs a tag's Title with its ClickAction as an immutable value.
 */
package app.content

data class Tag(
    val title: Title,
    val clickAction: ClickAction
)
