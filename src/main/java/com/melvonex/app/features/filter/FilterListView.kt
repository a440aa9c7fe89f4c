/*
 * Contract the presenter uses to hand loaded filter groups to the screen.
 */
package com.melvonex.app.features.filter

import app.pages.PageStateListener

interface FilterListView : PageStateListener {
    fun bindFilters(
        filterItemsWrapper: List<FilterItemsWrapper>,
        isRefresh: Boolean,
    )
}
