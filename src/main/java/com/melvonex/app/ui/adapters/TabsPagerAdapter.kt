/*
 * Supplies the fragments and titles for a given number of tabs: a download list first, then tag
 * lists for history and bookmarks. It also tracks which fragments are currently live.
 * instantiateItem records each one by position, and destroyItem removes it before the base class
 * discards it. As a result, getRegisteredFragment returns a fragment only while its page is
 * instantiated and null otherwise.
 */
package com.melvonex.app.ui.adapters

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melvonex.app.R
import com.melvonex.app.ui.fragments.DownloadListFragment
import com.melvonex.app.ui.fragments.TagListFragment
import logging.Logger
import androidx.fragment.app.FragmentStatePagerAdapter

class TabsPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context,
    private val pageCount: Int
) :
    FragmentStatePagerAdapter(fragmentManager, 1) {
    private val registeredFragments = SparseArray<Fragment?>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        Logger.log("destroyItem(), pos:[%d], registeredFragments.size:[%d]", position, registeredFragments.size())
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        return pageCount
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val frag: Fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, frag)
        return frag
    }

    /**
     * Position 0 gives the download list and 1 the history list. Position 2 and any higher
     * position give a bookmark list, although getPageTitle titles positions above 2 as gallery.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> return DownloadListFragment()
            1 -> return TagListFragment.newInstance("HISTORY", context.getString(R.string.historyList))
            else -> return TagListFragment.newInstance("BOOKMARK", context.getString(R.string.bookmarks))
        }
    }

    override fun getPageTitle(position: Int): String {
        // Provide custom titles for each tab item.
        return when (position) {
            0 -> context.resources.getString(R.string.gallery)
            1 -> context.resources.getString(R.string.historyList)
            2 -> context.resources.getString(R.string.bookmarks)
            else -> context.resources.getString(R.string.gallery)
        }
    }


    /**
     * Looks the fragment up by page position and logs the map size and the result before returning
     * it.
     */
    fun getRegisteredFragment(key: Int): Fragment? {
        val frag: Fragment? = registeredFragments.get(key)
        Logger.log(
            "getRegisteredFragment(), pos:[%d], registeredFragments.size:[%d], gonna return:[%s]",
            key, registeredFragments.size(), frag
        )
        return frag
    }

    companion object
}
