/*
 * Calls a load-more callback when a RecyclerView scrolls near the end of its items. The caller
 * attaches the layout manager before scrolling starts. After each load the caller must call
 * setLoadingFinished, because the loading flag blocks further callbacks until then; setPaused
 * turns off the end check entirely.
 */
package com.melvonex.oldandroidcore.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates
import timber.log.Timber

class EndlessScrollListener
    (
    private var pageSize: Int = 11,
    private val func: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var loading: Boolean = false
    private var paused: Boolean = false

    private var initialLoad = true

    private var firstVisibleItem: Int = 0
    private var lastVisibleItem: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0

    private val spanMultiplier = 3

    private val columnLimit = 5


    // Must be set through attachLayoutManager before the first scroll event, otherwise reading it
    // throws.
    var layoutManager: LinearLayoutManager by Delegates.notNull<LinearLayoutManager>()

    private fun updateThreshold() {
        // For grids this is three rows' worth, so a 4-span grid gives 12; other layouts keep the
        // constructor value.
        pageSize = when (layoutManager) {
            is GridLayoutManager ->
                spanMultiplier * (layoutManager as GridLayoutManager).spanCount
            else -> pageSize
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!loading && !paused) {
            totalItemCount = layoutManager.itemCount
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            visibleItemCount = layoutManager.childCount
            lastVisibleItem = layoutManager.findLastVisibleItemPosition()

            // Uses integer division. With the last visible position at 20 and 9 items visible, 20
            // + 9 + 6 = 35, so a total of 35 or fewer items triggers a load.
            if (totalItemCount > 0 && lastVisibleItem + visibleItemCount + 2 * visibleItemCount / 3 >= totalItemCount) {
                func()
                loading = true

            }
        }
    }


    fun setPaused(value: Boolean) {
        paused = value
    }

    fun setLoadingFinished() {
        Timber.d("setLoadingFinished(), loading set to false")
        loading = false
    }

    fun attachLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        // Throws unless the manager is a LinearLayoutManager or a subclass such as
        // GridLayoutManager.
        this.layoutManager = layoutManager as LinearLayoutManager
        updateThreshold()
    }
}
