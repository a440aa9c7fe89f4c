/*
 * Placeholder row that maps a loading or failed status to the matching view type from
 * ItemViewFactory.
 */
package app.vitrine.items

import app.setup.ItemViewFactory
import app.setup.SectionBase

/**
 * Every instance passes the same fixed id -100 to SectionBase, whatever its status.
 */
class StatusListRow(
    private val status: LoadingState,
    var errorMessage: String? = null,
) : SectionBase(-100) {
    override fun getViewType(typesFactory: ItemViewFactory): Int {
        return when (status) {
            LoadingState.LOADING -> {
                typesFactory.viewTypeOfLoading()
            }
            LoadingState.FAILED -> {
                // A null errorMessage is passed on as an empty string.
                typesFactory.error(errorMessage.orEmpty())
            }
        }
    }

    override fun getItems(): List<Any> {
        return emptyList()
    }

}
