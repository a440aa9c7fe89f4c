/*
 * Shows one series' episodes in a grid under a cover-image header, with a fading overlay list for
 * picking a season. newInstance stores the name, uid, cover URL and cover flag in the arguments.
 * setPresenterArgs passes the uid to the presenter, and onViewCreated runs initView, which styles
 * the toolbar, loads the cover and builds the overlay's season list. The presenter fills that
 * overlay through showSeasons and the grid through showSeasonedEpisodes. Picking a season calls
 * filterSeasons and fades the overlay out, and a back press closes an open overlay before anything
 * else.
 */
package com.melvonex.app.ui.fragments

import android.animation.Animator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animators.InterpolatedItemAnimator
import app.binding.SeasonsEpisodesBinding
import app.ui.base.BaseViewHolder
import app.ui.base.getItemForView
import app.ui.base.show
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.commons.isRtl
import com.melvonex.app.commons.toInvisible
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.detail.DetailArg
import com.melvonex.app.features.detail.OtherEpisodesInfo
import com.melvonex.app.features.detail.OtherEpisodesInfo.OtherEpisodeItem
import com.melvonex.app.ui.activities.VideoDetailsActivity
import com.melvonex.app.ui.adapters.EpisodesAdapter
import com.melvonex.app.ui.adapters.OtherEpisodesAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import dagger.hilt.android.AndroidEntryPoint
import app.ui.decor.GridSpacingItemDecoration
import app.ui.decor.MovieDividerDecoration
import app.device.ActivityNavigator
import app.device.BackPressHandler
import app.device.CoverCropTransformation
import views.GenericView
import app.device.MovieCoverTransformation
import app.device.ViewUtils
import javax.inject.Inject
import app.adapter.BaseListAdapter
import logging.Logger
import presenter.Presenter
import app.pages.PageStateListener
import app.detail.presenter2.OtherEpisodesPresenter
import tracking.TrackableScreen
import transform.ColorFilterTransformation
import transformations.BottomShadowTransformation
import views.SeasonsView

@AndroidEntryPoint
class SeasonsListFragment : HiltGenericListFragment2<BaseViewHolder, OtherEpisodeItem>(),
    SeasonsView, GenericView, TrackableScreen, BackPressHandler {
    /**
     * Also returned as `presenter` for the base class; it must receive a non-empty uid through
     * setPresenterArgs.
     */
    @Inject
    lateinit var mPresenter: OtherEpisodesPresenter

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Binds lazily to requireView(), so it is only usable while the fragment has a view; initView,
     * the Glide listener and the overlay handlers all depend on that.
     */
    private val viewBinding by viewBinding { fragment: Fragment -> SeasonsEpisodesBinding.bind(fragment.requireView()) }

    /**
     * Black placeholder and error drawables are shared by both branches; hasCover picks fit-center
     * with MovieCoverTransformation(15) or a center-crop chain of three transformations.
     */
    private fun loadCover(coverUrl: String?, hasCover: Boolean) {
        val placeholder: RequestOptions = RequestOptions()
            .placeholder(
                ColorDrawable(
                    resources.getColor(R.color.black)
                )
            )
            .error(
                ColorDrawable(
                    resources.getColor(R.color.black)
                )
            )

        // A translucent black used as a color filter over the cropped cover.
        val alphaSet = Color.parseColor("#44000000")
        val options: RequestOptions = if (hasCover) {
            placeholder.fitCenter()
                .transform(MovieCoverTransformation(15))
        } else {
            placeholder.centerCrop()
                .transform(
                    CoverCropTransformation(),
                    if (isRtl) BottomShadowTransformation(25) else ColorFilterTransformation(
                        alphaSet
                    ),
                    ColorFilterTransformation(alphaSet)
                )
        }

        Glide.with(this)
            .load(coverUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false leaves Glide to put the error drawable on the target as
                    // usual.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // The gradient becomes visible only after a cover has actually loaded, so a
                    // failed load never shows it.
                    viewBinding.gradientImage.show()

                    return false
                }
            })
            .apply(options.error(ColorDrawable(-0x1000000)))
            .transition(DrawableTransitionOptions().crossFade())
            .into(viewBinding.coverImage)
    }

    /**
     * Fades out over 500 ms; HideOnEndListener sets GONE at the end so the overlay stops taking
     * clicks.
     */
    private fun hideView(view: View) {
        view.animate().alpha(0f).setDuration(500).setListener(HideOnEndListener(view)).start()
    }

    private fun showView(view: View) {
        // Alpha is reset and the view made visible first, so the fade starts from transparent
        // instead of jumping in.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(500).setListener(ShowOnEndListener(view)).start()
    }

    private fun isOverlayVisible(): Boolean {
        // Both checks are needed: during a fade-out the overlay is still VISIBLE with alpha above
        // zero and counts as open, and after the fade it is GONE.
        return viewBinding.episodesContainer.alpha > 0
                && viewBinding.episodesContainer.visibility == View.VISIBLE
    }

    private fun initView() {
        val toolbar: Toolbar = viewBinding.toolbar
        if (AppSettings.isDarkThemeEnabled) {
            // The menu icon is tinted only in the dark theme; the light theme keeps the drawable's
            // own color.
            viewBinding.toolbarLayout.menuIcon.setColorFilter(-0x1, PorterDuff.Mode.SRC_IN)
        }
        toolbar.setContentInsetsAbsolute(0, 0)
        // The cast throws ClassCastException unless the toolbar sits in a ConstraintLayout; the
        // top margin pushes it below the status bar.
        val lp = toolbar.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = ViewUtils.getStatusBarHeight(toolbar.context)
        toolbar.layoutParams = lp

        val layout = viewBinding.episodesContainer
        // This cast requires a RelativeLayout parent; the top padding keeps the overlay's content
        // below the status bar.
        val layoutParams =
            layout.layoutParams as RelativeLayout.LayoutParams
        layout.setPadding(0, ViewUtils.getStatusBarHeight(layout.context), 0, 0)
        layout.layoutParams = layoutParams
        // Pull-to-refresh is turned off, so the grid cannot be reloaded by a swipe.
        mSwipeRefreshLayout?.setEnabled(false)
        val toolbarTitle = viewBinding.toolbarLayout.titleText
        if (AppSettings.isDarkThemeEnabled) {
            toolbarTitle.setTextColor(Color.WHITE)
        }
        // Missing arguments, a missing key or an empty name all produce an empty title.
        toolbarTitle.text = if (arguments != null) {
            arguments!!.getString(KEY_SERIES_NAME)
                .let { name -> if (name.isNullOrEmpty()) "" else name }
        } else {
            ""
        }

        viewBinding.toolbarLayout.menuIcon.setOnClickListener {
            val videoDetailsActivity = activity
            // Acts only when hosted by VideoDetailsActivity; in any other activity the icon does
            // nothing.
            if (videoDetailsActivity is VideoDetailsActivity) {
                videoDetailsActivity.onBackPressed()
            }
        }
        // The close icon and a tap on the overlay background both go through onBackPressed, which
        // hides the overlay only if it is open.
        viewBinding.closeImage.setOnClickListener { onBackPressed() }
        viewBinding.episodesContainer.setOnClickListener { onBackPressed() }
        viewBinding.episodesTitle.setOnClickListener {
            val adapter = viewBinding.episodesRecycler.adapter
            // The overlay opens only with two or more seasons to choose from, matching the arrow
            // rule in showSeasons.
            if (adapter != null && adapter.getItemCount() >= 2) {
                showView(viewBinding.episodesContainer)
            }
        }
        val recycler = mRecyclerView
        // mRecyclerView comes from the base class and may be null; when present, items are added
        // with an overshoot animation lasting 300 ms.
        if (recycler != null) {
            val oi = OvershootInterpolator()
            recycler.setItemAnimator(InterpolatedItemAnimator(oi))
            recycler.getItemAnimator()?.addDuration = 300
        }
        // A missing cover key gives an empty URL, which loads into the black error drawable.
        if (arguments != null) {
            loadCover(
                arguments!!.getString(KEY_SERIES_COVER, ""),
                arguments!!.getBoolean(KEY_SERIES_HAS_COVER)
            )
        }


        // This is the season list inside the overlay, separate from the episode grid in
        // mRecyclerView.
        val recyclerView = viewBinding.episodesRecycler
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false)
        val onFilterClickListener: (View) -> Unit = { source ->
            val season = (recyclerView.getItemForView(source) as String?)
            if (season != null) {
                mPresenter.filterSeasons(season)
                viewBinding.episodesTitle.text = season
                hideView(viewBinding.episodesContainer)
            }
        }
        val adapter = EpisodesAdapter(onFilterClickListener)
        recyclerView.setAdapter(adapter)
        recyclerView.addItemDecoration(MovieDividerDecoration(requireContext(), RecyclerView.VERTICAL))
    }

    override fun showSeasonedEpisodes(seasonedEpisodes: List<OtherEpisodesInfo>) {
        // first() throws NoSuchElementException on an empty list; only the first group's items and
        // title are shown, and its movie data may be null.
        bind(seasonedEpisodes.first().movies?.data, true)

        viewBinding.episodesTitle.text = (seasonedEpisodes.first().title)

    }

    override val mvpView: PageStateListener
        get() = this

    override val presenter: Presenter
        get() = mPresenter

    /**
     * columnWidth and columnCount are ignored. A tapped card resolves to its OtherEpisodeItem, is
     * logged and opens through activityNavigator; a null recycler or item does nothing.
     */
    override fun getRecyclerAdapter(columnWidth: Int, columnCount: Int): BaseListAdapter {
        return OtherEpisodesAdapter(
            Glide.with(this)
        ) { view: View, position: Int ->
            val recyclerView = mRecyclerView
            if (recyclerView == null) {
                return@OtherEpisodesAdapter
            }
            val item = recyclerView.getItemForView(view) as OtherEpisodeItem?
            if (item != null) {
                Logger.log("seasonMovie:[%s]", item)
                activityNavigator.openDetail(
                    requireContext(),
                    DetailArg.from(item)
                )
            }
        }
    }

    override fun getRecyclerItemDecoration(columnCount: Int): RecyclerView.ItemDecoration {
        // Both grid pieces ignore columnCount; the layout manager reads its column count from the
        // resource.
        return GridSpacingItemDecoration(
            resources.getDimension(R.dimen.item_watch_wish_padding).toInt()
        )
    }

    override fun getRecyclerLayoutManager(columnCount: Int): RecyclerView.LayoutManager {
        // requireActivity() throws if the fragment is not attached when the base class asks for
        // the layout manager.
        return GridLayoutManager(
            requireActivity(),
            resources.getInteger(R.integer.vertical_recycler_column_count),
            RecyclerView.VERTICAL, false
        )
    }

    override fun showSeasons(seasonList: List<String>) {
        // The safe cast yields null for any other adapter type, and then clear and addAll are
        // skipped. For example, a one-item list such as ["S1"] clears the arrow drawable, and the
        // title tap then fails the two-entry check.
        val adapter = viewBinding.episodesRecycler.adapter as? EpisodesAdapter
        adapter?.clear()
        adapter?.addAll(seasonList)
        if (seasonList.size < 2) {
            viewBinding.episodesTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            viewBinding.episodesTitle.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_action_down_white,
                0,
                0,
                0
            )
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns true when the back press was used to close the overlay; false lets the caller
        // handle back as usual.
        if (isOverlayVisible()) {
            hideView(viewBinding.episodesContainer)
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only inflates; the binding attaches to this view later through requireView().
        return inflater.inflate(R.layout.fragment_seasons_list, container, false)
    }

    override fun onLoadFailed(msg: String) {
        // After the base handling, the cover, gradient and title are hidden and any refresh
        // spinner is stopped.
        super<HiltGenericListFragment2>.onLoadFailed(msg)

        viewBinding.coverImage.toInvisible()
        viewBinding.gradientImage.toInvisible()
        viewBinding.episodesTitle.toInvisible()

        mSwipeRefreshLayout?.setRefreshing(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs after super so the view already exists for the requireView-based binding.
        initView()
    }

    override fun onLoadFailed(msgResId: Int) {
        super<HiltGenericListFragment2>.onLoadFailed(msgResId)
    }

    override fun setPresenterArgs() {
        // Missing arguments or a null or empty uid throw IllegalArgumentException; after the
        // isNullOrEmpty check the compiler treats seasonUid as non-null.
        val seasonUid = if (arguments != null) arguments!!.getString(KEY_SERIES_UID) else null

        if (seasonUid.isNullOrEmpty()) {
            throw IllegalArgumentException("uid must not be empty")
        }
        mPresenter.setSeasonUid(seasonUid)
    }

    /**
     * On end, visibility and full alpha are set again; a cancelled fade leaves whatever alpha it
     * had reached.
     */
    private class ShowOnEndListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            view.visibility = View.VISIBLE
            view.alpha = 1f
        }

        override fun onAnimationCancel(animation: Animator) {
            //no op
        }

        override fun onAnimationRepeat(animation: Animator) {
            //no op
        }

        override fun onAnimationStart(animation: Animator) {
            //no op
        }
    }

    /**
     * GONE is set only when the fade ends; if it is cancelled the overlay stays VISIBLE with
     * partial alpha, and isOverlayVisible still reports it as open.
     */
    private class HideOnEndListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
            //no op
        }

        override fun onAnimationRepeat(animation: Animator) {
            //no op
        }

        override fun onAnimationStart(animation: Animator) {
            //no op
        }
    }

    companion object {
        private const val KEY_SERIES_NAME = "series_name"
        private const val KEY_SERIES_UID = "series_uid"
        private const val KEY_SERIES_IMAGE_S = "series_image_s"
        private const val KEY_SERIES_COVER = "series_cover"
        private const val KEY_SERIES_HAS_COVER = "series_has_cover"

        /**
         * All five values go into the arguments; seriesUid must be non-empty or setPresenterArgs
         * throws later.
         */
        fun newInstance(
            seriesName: String,
            seriesUid: String,
            seriesMovieImage: String,
            seriesMovieCover: String,
            hasCover: Boolean,
        ): SeasonsListFragment {
            val fragment = SeasonsListFragment()
            val args = Bundle()
            args.putString(KEY_SERIES_NAME, seriesName)
            args.putString(KEY_SERIES_UID, seriesUid)
            args.putString(KEY_SERIES_IMAGE_S, seriesMovieImage)
            args.putString(KEY_SERIES_COVER, seriesMovieCover)
            args.putBoolean(KEY_SERIES_HAS_COVER, hasCover)
            fragment.setArguments(args)
            return fragment
        }
    }
}
