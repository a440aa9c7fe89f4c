/*
 * Hosts the home screen's pages in a view pager whose swiping is turned off, so the bottom
 * navigation bar is how pages change. A tap on a bottom-nav item maps its id to a page index and
 * sets the pager's current item. The pager's page-selected callback then sends analytics, restyles
 * the host activity's toolbar and configures the first page's header. The chosen page index
 * travels through fragment arguments and saved state, and is applied to the bottom nav only after
 * the pager and its listener are set up. Bottom-nav icons come from a view model's icon state and
 * are loaded by Glide into the menu items, with a default drawable as placeholder and on error.
 */
package com.melvonex.app.ui.fragments

import androidx.annotation.Keep
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.MainFragmentBinding
import app.bottombar.IconStateViewModel
import bottomnav.BottomNavManager
import menuicons.MenuItemIconTarget
import app.detail.presenter2.NoopPresenter
import app.device.LanguageManager
import logging.Logger
import tracking.TrackableScreen
import app.ui.base.addPageChangeListener
import v4.beforeTabChange
import com.melvonex.app.R
import com.melvonex.app.commons.setTypeface
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.vitrine.VitrineFragment
import com.melvonex.app.ui.activities.HomeActivity
import com.melvonex.app.ui.adapters.TabsPagerAdapter2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import dagger.hilt.android.AndroidEntryPoint
import by.kirich1409.viewbindingdelegate.viewBinding
import io.github.inflationx.calligraphy3.TypefaceUtils
import androidx.fragment.app.viewModels
import javax.inject.Inject
import views.GenericView

@AndroidEntryPoint
@Keep
class HomeTabsFragment : HiltLegacyFragmentBaseAlt(), GenericView, TrackableScreen {

    // iconState variables
    private var glideListener: RequestListener<Drawable>? = null
    /**
     * Read only to pick the menu item handed to bindIcons; it is overwritten just from saved state
     * in onCreate, never by later taps.
     */
    private var selectedItemId = R.id.bottom_bar_vitrin

    private val viewModel: IconStateViewModel by viewModels()
    private val viewBinding by viewBinding(MainFragmentBinding::bind)

    @Inject
    lateinit var mPresenter: NoopPresenter

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var bottomNavManager: BottomNavManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key check keeps the vitrin default when the bundle has no saved id, instead of
        // taking getInt's 0.
        savedInstanceState?.let {
            if (it.containsKey(ARG_SELECTED_MENU_ITEM_ID)) {
                selectedItemId = it.getInt(ARG_SELECTED_MENU_ITEM_ID)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_main_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup order matters: the pager's adapter must exist before the bottom-nav listener can
        // switch pages, and the listener must be registered before restoreCurrentTab sets the
        // selected item.
        mPresenter.attachView(this)

        setupViewPager()
        setupBottomNav()
        restoreCurrentTab()
        observeUiState()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A missing index falls back to the one in arguments, so a fresh start keeps the requested
        // page; writing it back into arguments lets restoreCurrentTab use the same value if the view is recreated.
        val savedHomeIndex = savedInstanceState?.getInt(ARG_HOME_TAB_INDEX)
            ?: arguments?.getInt(ARG_HOME_TAB_INDEX, 0) ?: 0
        Logger.log("onViewStateRestored(), savedHomeIndex:[%s]", savedHomeIndex)
        // Applies the toolbar and header setup for the restored page, since no page-selected
        // callback reports it.
        handleTabSelected(savedHomeIndex)
        arguments?.putInt(ARG_HOME_TAB_INDEX, savedHomeIndex)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved after the view is gone, for example while on the back stack, and the
        // binding cannot be read then.
        if (view == null) return
        Logger.log("onSaveInstanceState(), currentItem:[%s]", viewBinding.viewPager.currentItem)
        outState.putInt(ARG_HOME_TAB_INDEX, viewBinding.viewPager.currentItem)
        // Read back into selectedItemId in onCreate when the fragment is recreated.
        outState.putInt(ARG_SELECTED_MENU_ITEM_ID, viewBinding.bottomNav.selectedItemId)
    }

    override fun onDestroyView() {
        // Detached before releasing the manager and before super, so no selection reaches a
        // released manager and the binding is still reachable here.
        viewBinding.bottomNav.setOnItemSelectedListener(null)
        bottomNavManager.release()
        glideListener = null
        super.onDestroyView()
    }

    /**
     * Only pages the adapter has registered are touched; a page not created yet yields null and is
     * skipped.
     */
    fun clearFragments() {
        (getPageFragment(0) as VitrineFragment?)?.clearViewModel()
        (getPageFragment(2) as MyMoviesFragment?)?.clearViewModels()
    }

    /**
     * Null when the adapter is not a TabsPagerAdapter2 or the current page has not been
     * registered.
     */
    val currentFragment
        get() = (viewBinding.viewPager.adapter as? TabsPagerAdapter2)
            ?.getRegisteredFragment(viewBinding.viewPager.currentItem)

    /**
     * Does nothing while page 0 is not registered.
     */
    fun refreshVitrin() {
        (getPageFragment(0) as VitrineFragment?)?.apply {
            mPresenter?.onRefreshData()
        }
    }

    private fun createGlideListener() {
        glideListener = object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Clearing the tint lets the loaded icon show its own colors instead of the bar's
                // tint.
                viewBinding.bottomNav.itemIconTintList = null
                // Returning false lets Glide still deliver the drawable to the target.
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                // Returning false lets Glide apply the error drawable, which is the default icon.
                return false
            }
        }
    }

    private fun getPageFragment(position: Int): Fragment? {
        return (viewBinding.viewPager.adapter as? TabsPagerAdapter2)?.getRegisteredFragment(position)
    }

    private fun setupBottomNav() {
        val bottomNav = viewBinding.bottomNav
        if (!AppSettings.categoryEnable) {
            bottomNav.menu.removeItem(R.id.bottom_bar_cat)
        }
        bottomNav.setOnItemSelectedListener(this::onBottomNavItemSelected)
        val typeface = TypefaceUtils.load(bottomNav.resources.assets, LanguageManager.getFontPath(bottomNav.context))
        bottomNav.setTypeface(typeface)
    }

    private fun setupViewPager() {
        viewBinding.viewPager.run {
            // Swiping is disabled, so page changes come from onBottomNavItemSelected.
            setPagingEnabled(false)
            addPageChangeListener(onPageSelected = {
                onPageSelectedTracking(it.toInt())
            })
            // Two pages kept on each side of the current one means that, with pages 0 to 2,
            // switching tabs destroys none, so getPageFragment can still find pages 0 and 2.
            offscreenPageLimit = PAGE_LIMIT
            adapter = TabsPagerAdapter2(
                requireFragmentManager(),
                arguments?.getInt(ARG_TAB_INDEX, 0) ?: 0
            )
        }
    }

    private fun onPageSelectedTracking(position: Int) {
        Logger.log("initViewPager[%s]", position)
        when (position) {
            0 -> {
                (currentFragment as? VitrineFragment)?.trackScreen()
            }

            // Page 2 holds a nested fragment, and whichever list it currently shows tracks its own
            // screen.
            2 -> {
                (currentFragment as? MyMoviesFragment)?.currentFragment?.run {
                    (this as? DownloadListFragment)?.trackScreen()
                    (this as? TagListFragment)?.trackScreen()
                }
            }
        }

        handleTabSelected(position)
        trackTab(position)
        updateActivityToolbar(position)
    }

    /**
     * True only when the pager already shows page 0 and the vitrin item is tapped again, that is,
     * a re-tap rather than a page switch.
     */
    private fun isVitrinSelected(bottomNavSelectedItemId: Int): Boolean {
        val viewPagerCurrentItem = viewBinding.viewPager.currentItem
        return viewPagerCurrentItem == 0 && bottomNavSelectedItemId == R.id.bottom_bar_vitrin
    }

    private fun updateActivityToolbar(position: Int) {
        // Page 2 leaves the activity flags as they are; every other page sets both to true.
        if (position != 2) {
            (activity as? HomeActivity)?.apply {
                setFirstFlag(true)
                setSecondFlag(true)
            }
        }
    }

    private fun trackTab(position: Int) {
        val title = when (position) {
            0 -> "VITRIN"
            1 -> "CATEGORY"
            2 -> "GALLERY"
            else -> position.toString()
        }
        // The screen name is set on the tracker first so the screen-view hit sent next carries it.
        tracker.setScreenName(title)
        tracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    private fun restoreCurrentTab() {
        arguments?.let {
            val currentTab = it.getInt(ARG_HOME_TAB_INDEX, 0)
            Logger.log("setCurrentTab:[%s]", currentTab)
            // Index 0 maps to vitrin, 1 to category and anything else to gallery, so 5 selects
            // gallery.
            viewBinding.bottomNav.selectedItemId = when (currentTab) {
                0 -> R.id.bottom_bar_vitrin
                1 -> R.id.bottom_bar_cat
                else -> R.id.bottom_bar_gallary
            }
        }
    }

    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        bottomNavManager.select(item)

        val vitrinSelected = isVitrinSelected(item.itemId)
        // A re-tap on vitrin scrolls its list to the top and returns false, leaving the pager
        // where it is.
        if (vitrinSelected) {
            (getPageFragment(0) as VitrineFragment?)?.scrollToFirst()
        } else {
            beforeTabChange(this)
            // Category maps to page 1 and any id other than vitrin or category to page 2; the
            // pager's callback then does the tracking and toolbar work.
            viewBinding.viewPager.currentItem = when (item.itemId) {
                R.id.bottom_bar_vitrin -> 0
                R.id.bottom_bar_cat -> 1
                else -> 2
            }
            return true
        }
        return false
    }

    // iconState functions

    private fun observeUiState() {
        // Bound to the view lifecycle so updates stop when the view is destroyed and the binding
        // is gone.
        viewModel.iconState.observe(viewLifecycleOwner) { uiState ->
            bindUiState(uiState)
        }
    }

    private fun bindUiState(uiState: IconStateViewModel.MainUiState) {
        // No icon state means the menu keeps its current icons.
        val iconState = uiState.iconState ?: return
        createGlideListener()

        // Called back by bindIcons with an icon, its menu item and a URL; the default icon covers
        // both the load and a failed download.
        bottomNavManager.bindIcons(iconState, viewBinding.bottomNav.menu, viewBinding.bottomNav.menu.findItem(selectedItemId)) { icon, menuItem, iconUrl ->
            Glide.with(this)
                .load(iconUrl)
                .placeholder(icon.defaultIcon)
                .error(icon.defaultIcon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(glideListener)
                .into(MenuItemIconTarget(menuItem, icon.defaultIcon))
        }
    }

    /**
     * Handle the event of a tab being selected in the view pager.
     * - For VITRINE tab: Configures the header slider and toolbar.
     * - For CATEGORY and GALLERY tabs: Updates the toolbar style.
     *
     * @param position The position of the selected tab (0-based index).
     */
    private fun handleTabSelected(position: Int) {
        // Positions other than 0 to 2 change nothing here.
        when (position) {
            0 -> {
                (getPageFragment(0) as VitrineFragment?)?.configHeaderSliderToolbar()
            }

            1, 2 -> {
                (activity as? HomeActivity)?.updateToolbarStyleDefaults(contrastMenuIcons = false, light = true, contrastToolbar = true)
            }
        }
    }

    companion object {
        /**
         * Compared with the pager's three pages, this keeps every page alive.
         */
        private const val PAGE_LIMIT = 2
        /**
         * Index of the pager page to show; also written back by onViewStateRestored.
         */
        private const val ARG_HOME_TAB_INDEX = "home_tab_index"
        /**
         * Passed straight to TabsPagerAdapter2.
         */
        private const val ARG_TAB_INDEX = "arg_tab_index"
        private const val ARG_SELECTED_MENU_ITEM_ID = "selected_menu_item_id"

        fun newInstance(homeTabIndex: Int = 0, tabIndex: Int? = null) = HomeTabsFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_HOME_TAB_INDEX, homeTabIndex)
                // Left out when null, so setupViewPager falls back to 0.
                tabIndex?.let {
                    putInt(ARG_TAB_INDEX, it)
                }
            }
        }
    }
}
