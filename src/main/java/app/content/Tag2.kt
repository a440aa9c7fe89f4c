/*
 * Pairs a Title with a ClickAction as a value type.
 */
package app.content

data class Tag2(
    val title: Title,
    val clickAction: ClickAction,
) {
    /**
     * Prints the name Tag, not Tag2.
     */
    override fun toString(): String = "Tag(title=$title, clickAction=$clickAction)"
}
