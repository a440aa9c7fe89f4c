/*
 * Hosts the My Movies tabs in a ViewPager wired to a tab layout, with two pages, or three when the
 * wish list setting is on. The starting page comes from the tab index that newInstance stores in
 * the arguments. On each page change, the newly current fragment is looked up by position through
 * the adapter's registered fragments and asked to track its screen. clearViewModels reaches into
 * the tag-list tabs through the same lookup.
 */
package com.melvonex.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.config.AppSettings
import com.melvonex.app.ui.adapters.TabsPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.GalleryFragmentBinding
import logging.Logger
import androidx.core.view.ViewCompat

@AndroidEntryPoint
class MyMoviesFragment : HiltFragment() {

    private val viewBinding by viewBinding(GalleryFragmentBinding::bind)

    /**
     * Try to find the fragment instance associated with the given tab index.
     *
     * @param tabIndex to find the fragment for
     * @return Fragment instance if it could be found. Returns null otherwise
     */
    private fun getTabFragment(tabIndex: Int): Fragment? {
        // Stays null when the adapter is not a TabsPagerAdapter or returns no fragment for the
        // index.
        var f: Fragment? = null
        val adapter =
            viewBinding.viewPager.adapter as? TabsPagerAdapter
        if (adapter != null) {
            f = adapter.getRegisteredFragment(tabIndex)
        }
        return f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        ViewCompat.setElevation(viewBinding.tabLayout, 10f)
    }

    private fun setupTabs() {
        val viewPager: ViewPager = viewBinding.viewPager
        // Set the number of pages that should be retained to either side of the current page in the view hierarchy in an idle state.
        viewPager.offscreenPageLimit = 2
        // The page count is fixed when the adapter is created, so a later change to the setting
        // has no effect until setupTabs runs again.
        val count = if (AppSettings.isWishListEnabled) 3 else 2
        viewPager.adapter = TabsPagerAdapter(childFragmentManager, requireContext(), count)
        val arguments = arguments
        // Falls back to the first page when there are no arguments or no stored index.
        viewPager.currentItem = arguments?.getInt(ARG_KEY_TAB_INDEX, 0) ?: 0

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(index: Int) {
                // Page 0 is expected to be a DownloadListFragment and pages 1 and 2
                // TagListFragments. The as? casts skip tracking when another type, or no fragment,
                // is registered.
                if (index == 0) {
                    val downloadListFragment = currentFragment as? DownloadListFragment
                    downloadListFragment?.trackScreen()
                } else if ((index == 1) || (index == 2)) {
                    (currentFragment as? TagListFragment)?.trackScreen()
                }
            }

            override fun onPageScrolled(i: Int, f: Float, i1: Int) {}
            override fun onPageScrollStateChanged(i: Int) {}
        })
        // Called after the adapter is set, so the tabs are built from the adapter's pages.
        viewBinding.tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * Tabs 2 and 1 must hold a TagListFragment or nothing; any other type makes the cast throw.
     */
    fun clearViewModels() {
        (getTabFragment(2) as TagListFragment?)?.clearViewModel()
        (getTabFragment(1) as TagListFragment?)?.clearViewModel()
    }

    /**
     * Reads the pager on each access, so it needs the view binding to be alive.
     */
    val currentFragment: Fragment?
        get() {
            val adapter = viewBinding.viewPager.adapter
            return if (adapter is TabsPagerAdapter) {
                adapter.getRegisteredFragment(viewBinding.viewPager.currentItem)
            } else {
                null
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_my_movies, container, false)

    companion object {
        private const val ARG_KEY_TAB_INDEX = "arg_tab_index"
        fun newInstance(tabIndex: Int): MyMoviesFragment {
            val fragment = MyMoviesFragment()
            Logger.debug("tabIndex:[%s]", tabIndex)
            val args = Bundle()
            args.putInt(ARG_KEY_TAB_INDEX, tabIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
