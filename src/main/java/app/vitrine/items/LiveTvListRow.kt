/*
 * Live TV adapter row: ItemViewFactory picks the view type from the wrapper, and the items are its
 * liveTvs list.
 */
package app.vitrine.items

import app.setup.ItemViewFactory
import app.setup.SectionBase
import com.melvonex.app.features.vitrine.models.HeaderWrapper
import com.melvonex.app.features.vitrine.models.LiveTvWrapper

/**
 * As a data class, its equals, hashCode and toString use all three constructor values, including
 * the private rowID; headerWrapper is compared but never read here.
 */
data class LiveTvListRow(
    private val rowID: Int?,
    val liveTvWrapper: LiveTvWrapper,
    val headerWrapper: HeaderWrapper?,
) : SectionBase(rowID) {
    override fun getViewType(typesFactory: ItemViewFactory): Int = typesFactory.viewTypeOfLiveTv(liveTvWrapper)

    override fun getItems(): List<Any> = liveTvWrapper.liveTvs
}
