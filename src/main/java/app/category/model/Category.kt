/*
 * Holds one category entry's title, cover URLs and click action; an empty square cover URL means
 * none is available.
 */
package app.category.model

import app.content.ClickAction
import app.content.Title
import model.CategoryItem2

data class Category(
    val categoryId: String,
    val title: Title,
    private val count: Int,
    val coverUrl: String,
    val squareCoverUrl: String,
    private val _clickAction: ClickAction,
) : CategoryItem2 {
    fun hasSquareCoverUrl(): Boolean {
        return squareCoverUrl.isNotEmpty()
    }
}
