/*
 * Tag adapter row: ItemViewFactory maps the tag wrapper to a view type, the items are its tags,
 * and equality compares rowID and wrapper.
 */
package app.vitrine.items

import app.setup.ItemViewFactory
import app.setup.SectionBase
import com.melvonex.app.features.vitrine.models.TagWrapper

class TagListRow(
    private val rowID: Int?,
    val tagWrapper: TagWrapper,
) : SectionBase(rowID) {
    override fun getViewType(typesFactory: ItemViewFactory): Int = typesFactory.viewTypeOfTag(tagWrapper)

    override fun getItems(): List<Any> = tagWrapper.tags

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagListRow) return false

        if (rowID != other.rowID) return false
        if (tagWrapper != other.tagWrapper) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, rowID 5 with wrapper hash 1 gives 31*5+1 = 156; a null rowID counts as 0.
        var result = rowID?.hashCode() ?: 0
        result = 31 * result + tagWrapper.hashCode()
        return result
    }

    override fun toString(): String {
        return "TagListRow(rowID=$rowID, tagWrapper=$tagWrapper)"
    }

}
