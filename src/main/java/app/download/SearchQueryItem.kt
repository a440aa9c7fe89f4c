/*
 * Stores one search as a Room entity whose primary key is the search time, which defaults to the
 * moment of creation. Its searchType for BaseSearchItem is always 0. Equality and hashing use
 * query, time and page only.
 */
package app.download

import com.melvonex.app.models.entities.BaseSearchItem
import androidx.room.Entity
import java.util.Date

@Entity(primaryKeys = ["searchDateTime"])
class SearchQueryItem(val query: String?, val searchDateTime: Date = Date(), val page: Int = 1) :
    BaseSearchItem {

    /**
     * Not part of equals or hashCode, so result counts don't affect equality.
     */
    var resultCount: Int = 0


    override val searchType: Int
        get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchQueryItem) return false

        if (query != other.query) return false
        if (searchDateTime != other.searchDateTime) return false
        if (page != other.page) return false

        return true
    }

    override fun hashCode(): Int {
        var result = query?.hashCode() ?: 0
        result = 31 * result + searchDateTime.hashCode()
        result = 31 * result + page
        return result
    }


    override fun toString(): String {
        return "searchQuery:[$query]"
    }

    companion object
}
