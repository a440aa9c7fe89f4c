/*
 * Supplies the three home pages to a pager through FragmentStatePagerAdapter and tracks the
 * instances that currently exist. Only the visible page is resumed. registeredFragments mirrors
 * instantiateItem and destroyItem, so getFragment returns the live page at a position.
 */
package com.melvonex.app.ui.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melvonex.app.features.vitrine.VitrineFragment
import com.melvonex.app.ui.fragments.MyMoviesFragment
import com.melvonex.app.ui.fragments.NewCategoryListFragment

/**
 * Pages of the home screen: vitrine, categories and my movies, with the live pages kept by
 * position so the home fragment can reach them.
 */
class HomePagerAdapter(
    fragmentManager: FragmentManager,
    private val tabIndex: Int,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Keyed by position. Entries are added when a page is instantiated and removed when it is
     * destroyed, so none outlives its page.
     */
    private val registeredFragments = SparseArray<Fragment>()

    override fun getCount(): Int = PAGE_COUNT

    /**
     * tabIndex only picks the starting tab inside my movies.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> VitrineFragment.newInstance()
            // Every position from 2 upward maps to my movies, and getCount keeps the pager to
            // positions 0 through 2.
            1 -> NewCategoryListFragment()
            else -> MyMoviesFragment.newInstance(tabIndex)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A restored page comes back here without getItem, so it is registered here.
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removed before super destroys the page, so getFragment never hands out a page being torn
        // down.
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /**
     * Null for a page that has not been created yet or has been destroyed.
     */
    fun getFragment(position: Int): Fragment? = registeredFragments.get(position)

    companion object {
        private const val PAGE_COUNT = 3
    }
}
