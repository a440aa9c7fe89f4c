/*
 * Runs the home screen. onCreate binds the toolbar views and, on a fresh start, puts the tab host
 * in the main frame, adding a category list when the launch intent asks for one. It then attaches
 * HomePresenter, which drives the activity through the ListView callbacks for the avatar, tooltips
 * and app updates. onFragmentTitleRefresh restyles the toolbar from the back-stack depth and the
 * page on top. The filter button launches FilterActivity for the tag list on top, and the result
 * replaces that list.
 */
package com.melvonex.app.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.analytics.AnalyticsFacade
import app.core.state.StringResource
import app.detail.presenter2.HomePresenter
import app.device.ActivityNavigator
import app.download.SearchQueryItem
import app.setup.DialogProvider
import app.tracking3.AnalyticsTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.melvonex.app.R
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.commons.getColorFromAttr
import com.melvonex.app.features.filter.FilterActivity
import com.melvonex.app.features.search.SearchItem
import com.melvonex.app.features.vitrine.VitrineFragment
import com.melvonex.app.models.entities.ListDataItem
import com.melvonex.app.ui.fragments.HomeTabsFragment
import com.melvonex.app.ui.fragments.TagListFragment
import com.melvonex.oldandroidcore.utils.FragmentTitleHost
import dagger.hilt.android.AndroidEntryPoint
import home.HomeViewModel
import update.ApkInstaller
import views.ListView
import qualifier.DialogQualifier
import javax.inject.Inject

/**
 * The home screen: a toolbar with the profile icon over the main frame, which holds the tabs
 * (vitrine, categories, my movies) and the pages pushed on top of them.
 */
@AndroidEntryPoint
class HomeActivity : HomeBaseActivity(), ListView {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var appEventsHandler: AnalyticsFacade

    @Inject
    @DialogQualifier
    lateinit var changeBaseUrlDialogProvider: DialogProvider

    @Inject
    lateinit var dependency: ActivityMarker

    @Inject
    lateinit var presenter: HomePresenter

    private lateinit var toolbar: Toolbar
    private lateinit var titleView: TextView
    private lateinit var logoView: ImageView
    private lateinit var profileView: ImageView
    private lateinit var filterView: ImageView
    /**
     * Registered as a field initialiser because activity result launchers must be registered
     * before the activity is started. Only RESULT_OK replaces the list; a cancelled filter leaves
     * it as it was.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) showFilteredList(result.data)
    }
    /**
     * The indefinite update or download snackbar. It is kept so progress can rewrite its text and
     * refreshList can dismiss it, and it is null until the presenter shows one.
     */
    private var updateBar: Snackbar? = null
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Mirrors the profile icon's visibility, set through setFirstFlag.
     */
    private var firstFlag = true
    /**
     * Read again by updateToolbarStyle, so a toolbar restyle never brings back a logo that
     * setSecondFlag hid.
     */
    private var secondFlag = true

    /** Whether the vitrine shown has filters to offer. */
    var filterShown = false
        private set

    /** The page the user sees: the current tab's fragment, or the page pushed on top of the tabs
     * (addFragmentBackStack). */
    val homeFragment: Fragment?
        get() = when (val top = currentFragment) {
            is HomeTabsFragment -> top.currentFragment
            else -> top
        }

    /**
     * Views are looked up after setContentView. requireViewById throws if an id is missing, so
     * every id below must exist in activity_home.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        toolbar = ActivityCompat.requireViewById<Toolbar>(this, R.id.new_home_toolbar)
        titleView = ActivityCompat.requireViewById<TextView>(this, R.id.toolbar_title_tv)
        logoView = ActivityCompat.requireViewById<ImageView>(this, R.id.home_toolbar_logo_iv)
        profileView = ActivityCompat.requireViewById<ImageView>(this, R.id.home_toolbar_profile_iv)
        filterView = ActivityCompat.requireViewById<ImageView>(this, R.id.home_toolbar_filter_iv)
        filterView.setOnClickListener { openFilter() }
        profileView.setOnClickListener { startActivity(IntentFactory.createProfileIntent()) }
        // The action bar must be set before its title is disabled, since supportActionBar is null
        // until then.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The arrow goes through the back dispatcher, so it pops a pushed page just as the system
        // back button does.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        supportFragmentManager.addOnBackStackChangedListener(HomeBackStackListener(this))
        // Only on a fresh start. After recreation the fragment manager restores the tabs and any
        // pushed page itself, so adding them again would duplicate them.
        if (savedInstanceState == null) {
            replaceFragment(HomeTabsFragment.newInstance())
            // forsitv://categoryVideos?id&text opens that category's list over the tabs.
            intent.data?.takeIf { it.host == "categoryVideos" }?.let {
                // A missing id becomes an empty string, while the title may stay null.
                addFragmentBackStack(TagListFragment.newInstance(it.getQueryParameter("id").orEmpty(), it.getQueryParameter("text")))
            }
        }
        // Attached before onCreate is forwarded, so the presenter already has its view when it
        // starts work.
        presenter.attachView(this)
        presenter.onCreate()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground asks the presenter to re-check the update, not only the
        // first start.
        presenter.onRefreshUpdate()
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, so the presenter stops calling into views that are
        // going away.
        presenter.detachView()
        super.onDestroy()
    }

    /** Loads the account again, for the profile icon. */
    fun refreshData() {
        presenter.updateUserProfile()
    }

    fun handleAppUpdate(appUpdate: ListDataItem.AppUpdate) {
        // The flag is true only for an optional update; a forced update passes false.
        presenter.downloadUpdateApk(appUpdate, !appUpdate.isForced())
    }

    fun showFilter(show: Boolean) {
        // Stored so other code can read whether the vitrine offers filters. The icon is removed
        // from the layout (GONE) when it does not.
        filterShown = show
        filterView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Opens the filter for the tag list on top; its answer comes back to showFilteredList. */
    private fun openFilter() {
        // Does nothing unless the visible page is a TagListFragment. For example, tapping on the
        // bare vitrine tab launches nothing.
        val list = homeFragment as? TagListFragment ?: return
        val args = list.requireArguments()
        // Passes the list's tag id, its base tag and its current filter data, read from the
        // fragment's arguments.
        filterLauncher.launch(FilterActivity.createIntent(this, args.getString("arg_tag_id"), list.baseTagId, args.getString("arg_filter_data")))
    }

    /** Puts the list of the chosen tag and filter in place of the tag list the filter was opened from. */
    private fun showFilteredList(data: Intent?) {
        // Re-reads the page on top when the result arrives; if it is no longer a tag list, the
        // result is dropped.
        val list = homeFragment as? TagListFragment ?: return
        val tagId = list.requireArguments().getString("arg_tag_id")
        @Suppress("DEPRECATION")
        val selectedTagId = data?.extras?.get("extra_selected_tag_id")?.toString() ?: tagId ?: return
        // Popping before adding makes the filtered list take the top back-stack entry's place
        // instead of stacking on it, so back returns to the page beneath.
        supportFragmentManager.popBackStack()
        // The base tag survives filtering. For example, a list opened for tag A and filtered to B
        // still carries A as its base: the old base, or A itself if it had none.
        addFragmentBackStack(
            TagListFragment.newInstance(selectedTagId, list.mFragmentTitle, data?.getStringExtra("extra_selected_other_data"), list.baseTagId ?: tagId)
        )
    }

    fun setFirstFlag(value: Boolean) {
        firstFlag = value
        profileView.visibility = if (firstFlag) View.VISIBLE else View.GONE
    }

    fun setSecondFlag(value: Boolean) {
        secondFlag = value
        logoView.visibility = if (secondFlag) View.VISIBLE else View.GONE
    }

    /** The logo is light over the header slider and in the theme's colour elsewhere. */
    fun updateLogoImage(isOnSlider: Boolean) {
        logoView.setColorFilter(if (isOnSlider) Color.WHITE else getColorFromAttr(R.attr.themeIconColor))
    }

    fun resetStatusBarColor() {
        // Restores the theme's dark primary colour, the same default updateToolbarStyleDefaults
        // uses when statusBarColor is null.
        window.statusBarColor = getColorFromAttr(R.attr.themeColorPrimaryDark)
    }

    fun updateToolbarStyle(isTransparent: Boolean, showBackArrow: Boolean = false, showTitle: Boolean = false) {
        // Every other style is reset to its default, so colours set by an earlier call do not
        // linger.
        updateToolbarStyleDefaults(isTransparent = isTransparent, useNavigation = showBackArrow)
        titleView.visibility = if (showTitle) View.VISIBLE else View.GONE
        // The logo shows only when there is no title and secondFlag allows it; a pushed page with
        // a title hides it.
        logoView.visibility = if (showTitle || !secondFlag) View.GONE else View.VISIBLE
    }

    /** Styles the toolbar for the page shown; colours left null take the theme's. */
    fun updateToolbarStyleDefaults(
        isTransparent: Boolean = false,
        toolbarColor: Int? = null,
        isPhysical4: Boolean = false,
        statusBarColor: Int? = null,
        logoColor: Int? = null,
        iconColor: Int? = null,
        useNavigation: Boolean = false,
        contrastMenuIcons: Boolean = false,
        light: Boolean = false,
        contrastToolbar: Boolean = false,
    ) {
        // A transparent toolbar ignores toolbarColor; otherwise the given colour wins over the
        // theme's.
        toolbar.setBackgroundColor(
            if (isTransparent) Color.TRANSPARENT else toolbarColor ?: getColorFromAttr(R.attr.themeToolbarColor)
        )
        // 4dp converted to pixels, for example 12px at density 3, and no elevation otherwise.
        toolbar.elevation = if (isPhysical4 || contrastToolbar) resources.displayMetrics.density * 4 else 0f
        window.statusBarColor = statusBarColor ?: getColorFromAttr(R.attr.themeColorPrimaryDark)
        // One colour serves the logo, title and back arrow. An explicit iconColor wins. Otherwise
        // it is white when contrast icons are asked for, or when the bar is transparent and light
        // is false. Otherwise it is the theme's icon colour.
        val icons = iconColor ?: if (contrastMenuIcons || (isTransparent && !light)) Color.WHITE else getColorFromAttr(R.attr.themeIconColor)
        logoView.setColorFilter(logoColor ?: icons)
        titleView.setTextColor(icons)
        // The arrow needs both the request and a pushed page; on the bare tabs it is removed even
        // if asked for.
        if (useNavigation && supportFragmentManager.backStackEntryCount > 0) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            // Tinted after being set, so the arrow takes the same colour as the title.
            toolbar.navigationIcon?.setTint(icons)
        } else {
            toolbar.navigationIcon = null
        }
    }

    // region ListView: the toolbar's profile icon and the app update ==================================

    override fun showAvatar(avatarUrl: String?) {
        // The placeholder shows until the avatar loads, cropped to a circle like the image.
        Glide.with(this).load(avatarUrl).apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_profile_placeholder).into(profileView)
    }

    override fun showColor(color: String) {
        // The string must be in a form Color.parseColor accepts, such as #RRGGBB, or it throws
        // IllegalArgumentException. Nothing happens if the icon has no background.
        profileView.background?.setTint(Color.parseColor(color))
    }

    override fun showListError() {
        profileView.setImageResource(R.drawable.ic_profile_placeholder)
    }

    override fun showTooltip(tooltipType: String?, tooltipText: String?, tooltipColor: String) {
        // A null text shows an empty bar.
        Snackbar.make(toolbar, tooltipText.orEmpty(), Snackbar.LENGTH_LONG)
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // Every dismissal, whether by timeout, swipe or a newer snackbar, reports the
                    // tooltip as dismissed with true. A null type is sent as an empty string.
                    presenter.onTooltipDismissed(true, tooltipType.orEmpty())
                }
            }).show()
    }

    /** The vitrine shows the update as a row; its click comes back to handleAppUpdate. */
    override fun showAppUpdate(appUpdate: ListDataItem.AppUpdate?) {
        homeViewModel.appUpdate.value = appUpdate
    }

    override fun showUpdateDialog(appUpdate: ListDataItem.AppUpdate?) {
        // A null update shows nothing and leaves any earlier bar in place.
        appUpdate ?: return
        // Replaces the reference to any previous bar, which is not dismissed here.
        updateBar = Snackbar.make(toolbar, R.string.update_available, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.update) { handleAppUpdate(appUpdate) }
            .also { it.show() }
    }

    override fun showQuit() {
        // Replaces the update bar with an indefinite downloading bar whose text showUpdateProgress
        // then rewrites.
        updateBar = Snackbar.make(toolbar, R.string.downloading, Snackbar.LENGTH_INDEFINITE).also { it.show() }
    }

    override fun showUpdateProgress(currentProgress: Int, maxProgress: Int) {
        // An integer percent, multiplied before dividing so small ratios survive: 37 of 200 gives
        // 3700 / 200 = 18. A zero max is skipped to avoid dividing by zero, and with no bar
        // nothing changes.
        if (maxProgress > 0) updateBar?.setText(getString(R.string.percentage, currentProgress * 100 / maxProgress))
    }

    override fun refreshList() {
        // Dismisses whichever update bar is showing.
        updateBar?.dismiss()
    }

    /**
     * Both install paths hand the file to a new ApkInstaller on each call.
     */
    override fun openPath(path: String) = ApkInstaller(this).install(path)

    override fun openFile(path: String) = ApkInstaller(this).install(path)

    override fun showParseError(parseError: StringResource) {
        // The message is resolved against this activity's resources.
        Snackbar.make(toolbar, parseError.resolve(this), Snackbar.LENGTH_LONG).show()
    }

    override fun finishForcedUpdate() = finish()

    /** The profile could not be loaded from the debug endpoint: offers to change the base URL. */
    override fun showDialog() {
        changeBaseUrlDialogProvider.createDialog().buildAndShow()
    }

    /**
     * These ListView callbacks have nothing to show on the home screen and are left empty.
     */
    override fun observeList(data: LiveData<List<SearchQueryItem>>) {}
    override fun showListProgress() {}
    override fun showListRetry() {}
    override fun hideListProgress() {}
    override fun hideSuccess() {}
    override fun showSuccess() {}
    override fun dismissDialog() {}
    override fun showListEmpty() {}
    override fun showListContent() {}
    override fun clearList() {}
    override fun showListMessage(msg: StringResource) {}
    override fun showSearchResults(data: List<SearchItem>, query: String) {}

    // endregion

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, HomeActivity::class.java)

        /** Shows the title of the page on top, and the back arrow while a page is pushed over the tabs. */
        @JvmStatic
        fun onFragmentTitleRefresh(activity: HomeActivity) {
            // Any back-stack entry means a page is pushed over the tabs.
            val pushed = activity.supportFragmentManager.backStackEntryCount > 0
            activity.updateToolbarStyle(false, showBackArrow = pushed, showTitle = pushed)
            // The icon shows only when the visible page is a vitrine that reports filters; any
            // other page hides it.
            activity.showFilter((activity.homeFragment as? VitrineFragment)?.shouldShowFilters() == true)
            (activity.homeFragment as? FragmentTitleHost)?.setFragmentTitle()
        }
    }

}
