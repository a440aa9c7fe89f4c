/*
 * Supplies the fragments for a three-page tab pager and keeps track of the ones that currently
 * exist. Pages 0, 1 and 2 are the vitrine, the category list and my movies for the given
 * categoryId. Fragments are added to a SparseArray in instantiateItem and removed in destroyItem.
 * As a result, getRegisteredFragment returns a fragment only for a page the pager currently holds,
 * and null otherwise.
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
import logging.Logger

class TabsPagerAdapter2(
    fragmentManager: FragmentManager,
    private val categoryId: Int
) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var registeredFragments = SparseArray<Fragment>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        Logger.debug(
            "destroyItem(), pos:[%d], registeredFragments.size:[%d]",
            position,
            registeredFragments.size()
        )
        // Removing the entry here stops getRegisteredFragment from returning a fragment that is
        // being torn down.
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }


    override fun getCount(): Int {
        return 3
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position).also {
            // Also records fragments that FragmentStatePagerAdapter restores from saved state, not
            // only newly created ones.
            registeredFragments.put(position, it as Fragment)
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 ->  VitrineFragment.newInstance()
            1 -> NewCategoryListFragment()
            2 -> MyMoviesFragment.newInstance(categoryId)
            else -> {
                // Any position outside 0 to 2 gets the same page as position 0.
                VitrineFragment.newInstance()
            }
        }
    }

    fun getRegisteredFragment(position: Int): Fragment? {
        // Logs the result and returns null for any position without a live fragment.
        return registeredFragments.get(position).apply {
            Logger.debug(
                "getRegisteredFragment(), pos:[%d], registeredFragments.size:[%d], gonna return:[%s]",
                position,
                registeredFragments.size(),
                this
            )
        }
    }

    companion object
}
