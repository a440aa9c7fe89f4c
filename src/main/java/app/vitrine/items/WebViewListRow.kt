/*
 * Web view adapter row: the ListDataItem.WebView config sets the view type and is also the only
 * item; equality and hash cover rowID and config.
 */
package app.vitrine.items

import app.setup.ItemViewFactory
import app.setup.SectionBase
import com.melvonex.app.models.entities.ListDataItem

class WebViewListRow(
    private val rowID: Int?,
    val config: ListDataItem.WebView,
) : SectionBase(rowID) {
    override fun getViewType(typesFactory: ItemViewFactory): Int {
        return typesFactory.viewTypeOfWebView(config)
    }

    /**
     * Returns a new one-element list on each call, so the config is the row's only item.
     */
    override fun getItems(): List<Any> {
        return listOf(config)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewListRow) return false

        if (rowID != other.rowID) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rowID?.hashCode() ?: 0
        // For example, a null rowID with config hash 9 gives 31*0+9 = 9.
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebViewListRow(rowID=$rowID, config=$config)"
    }

}
