/*
 * Row for an app update: ItemViewFactory picks the view type, and the AppUpdate itself is the
 * row's single item.
 */
package app.vitrine.items

import app.setup.ItemViewFactory
import app.setup.SectionBase
import com.melvonex.app.models.entities.ListDataItem

/**
 * Every instance passes the fixed id -200, so equality and hash depend on appUpdate alone.
 */
class UpdateListRow(val appUpdate: ListDataItem.AppUpdate) : SectionBase(-200) {
    override fun getViewType(typesFactory: ItemViewFactory): Int = typesFactory.viewTypeOfAppUpdate(appUpdate)

    /**
     * Builds a new one-element mutable list on each call.
     */
    override fun getItems(): List<Any> = mutableListOf(appUpdate)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateListRow) return false

        if (appUpdate != other.appUpdate) return false

        return true
    }

    override fun hashCode(): Int {
        return appUpdate.hashCode()
    }

    override fun toString(): String {
        return "UpdateListRow(appUpdate=$appUpdate)"
    }

}
