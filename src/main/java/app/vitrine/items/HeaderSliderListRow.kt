/*
 * Adapter row for a header slider: ItemViewFactory picks the view type from the wrapper, the items
 * are the wrapper's headerSliders list, and equality compares rowID and wrapper.
 */
package app.vitrine.items

import app.setup.ItemViewFactory
import app.setup.SectionBase
import com.melvonex.app.features.vitrine.models.HeaderSliderWrapper

class HeaderSliderListRow(
    private val rowID: Int?,
    val headerSliderWrapper: HeaderSliderWrapper,
) : SectionBase(rowID) {
    override fun getViewType(typesFactory: ItemViewFactory): Int = typesFactory.viewTypeOfHeaderSlider(headerSliderWrapper)

    override fun getItems(): List<Any> = headerSliderWrapper.headerSliders

    /**
     * Two rows with the same rowID but different wrappers are unequal, so a changed slider counts
     * as a different row.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderSliderListRow) return false

        if (rowID != other.rowID) return false
        if (headerSliderWrapper != other.headerSliderWrapper) return false

        return true
    }

    override fun hashCode(): Int {
        // A null rowID hashes as 0; for example, rowID 3 with wrapper hash 10 gives 31*3+10 = 103.
        var result = rowID?.hashCode() ?: 0
        result = 31 * result + headerSliderWrapper.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeaderSliderListRow(rowID=$rowID, headerSliderWrapper=$headerSliderWrapper)"
    }

}
