/*
 * Renders the rows of a movie detail screen in a RecyclerView. Each row is a BaseDetailRow whose
 * itemType is used directly as the view type, and getLayout and getViewHolder turn that number
 * into a layout and one of the nested holders. Each holder casts the row to its own detail class
 * and binds it. Click callbacks passed to the constructor are copied into fields by the init block
 * and handed to holders when they are created. The comments, gallery and recommendations rows each
 * build an inner RecyclerView adapter once per holder. Partial updates use onBindViewHolder
 * payloads, so a single row or a single comment can refresh without a full rebind.
 */
package com.melvonex.app.ui.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.viewpager.widget.PagerAdapter
import app.adapter.BaseItemAdapter
import app.ui.base.BaseViewHolder
import base.addPageChangeListener
import base.dpToPx
import base.findChildPositionOrNull
import base.getItemAt
import base.getItemForView
import base.hide
import base.show
import binding.ItemCommentsRowBinding
import binding.ItemCrewRowNewBinding
import binding.ItemGalleryRowBinding
import binding.ItemLoadMoreBinding
import binding.ItemMovieInfoBinding
import binding.ItemMovieTrailerBinding
import binding.ItemNextEpisodeInfoBinding
import binding.ItemRecomRowBinding
import binding.ItemReviewRowBinding
import com.melvonex.app.R
import com.melvonex.app.commons.asHtml
import com.melvonex.app.commons.getColorFromAttr
import com.melvonex.app.details.models.Review
import com.melvonex.app.features.auth.UserManager
import com.melvonex.app.features.detail.LoadingVideoDetail
import com.melvonex.app.features.detail.MovieDetailItemsClickListener
import com.melvonex.app.features.detail.UserRate
import com.melvonex.app.features.detail.moviedetail.screen.MovieDetailCrewView
import com.melvonex.app.models.entities.BaseDetailRow
import com.melvonex.app.models.entities.Comment
import com.melvonex.app.models.entities.CommentUpdatePayload
import com.melvonex.app.models.entities.CommentVideoDetail
import com.melvonex.app.models.entities.CrewVideoDetail
import com.melvonex.app.models.entities.GalleryVideoDetail
import com.melvonex.app.models.entities.InfoVideoDetail
import com.melvonex.app.models.entities.ListDataItem
import com.melvonex.app.models.entities.NextEpisodeInfoVideoDetail
import com.melvonex.app.models.entities.RecommendationVideoDetails
import com.melvonex.app.models.entities.ReviewsVideoDetail
import com.melvonex.app.models.entities.TrailerVideoDetail
import com.melvonex.app.widget.HeaderView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import app.ui.decor.MovieDividerDecoration
import app.device.FormatUtils
import imageloading.ImageTransitionOptions
import kotlinx.collections.immutable.toImmutableList
import app.ui.model.CrewData
import app.setup.DividerDrawableFactory
import theme.AppTheme

/**
 * Only mHomeItemsTouchListener, the two gallery values and mRequestManager are kept as constructor
 * properties. The other callbacks are plain parameters that the init block at the bottom copies
 * into the fields declared below. The listener parameter becomes onCommentSendListener.
 */
class MovieDetailsAdapter(private val mHomeItemsTouchListener: MovieDetailItemsClickListener,
                          private val galleryLayoutType: Int, private val galleryItemLimit: Int,
                          private val mRequestManager: RequestManager,
                          listener: ((String, Boolean) -> Unit)?,
                          onCommentSpoilListener: ((Comment) -> Unit)?,
                          onCommentLikeListener: ((View, Comment, Int, UserRate.LikeStatus) -> Unit)?,
                          onCrewClickListener: (CrewData, Int) -> Unit,
                          onCommentItemClickListener: ((Comment) -> Unit)?,
                          onReviewClickListener: ((Int, BaseDetailRow) -> Unit)?, onItemClickListener: (View, Int) -> Unit) : BaseItemAdapter<BaseDetailRow>() {
    /**
     * These fields have no initializer, so Kotlin requires the trailing init block to assign every
     * one of them.
     */
    private val onItemClickListener: (View, Int) -> Unit
    private val onCommentLikeListener: ((View, Comment, Int, UserRate.LikeStatus) -> Unit)?
    private val onCommentItemClickListener: ((Comment) -> Unit)?

    private val onCommentSpoilListener: ((Comment) -> Unit)?

    private val onCommentSendListener: ((String, Boolean) -> Unit)?

    private val onCrewClickListener: (CrewData, Int) -> Unit

    private val onReviewClickListener: ((Int, BaseDetailRow) -> Unit)?
    override fun configOnClickListeners(rootView: View, viewType: Int) {
        when (viewType) {
            ITEM_TYPE_TRAILER -> rootView.findViewById<FrameLayout>(R.id.trailer_container)
                    .setOnClickListener { onItemClickListener.invoke(rootView, viewType) }
            ITEM_TYPE_NEXT_EPISODE -> rootView.findViewById<ConstraintLayout>(R.id.next_episode_item_container)
                    .setOnClickListener { mHomeItemsTouchListener.onNextEpisodeClicked() }
            ITEM_TYPE_GALLERY -> rootView.findViewById<HeaderView>(R.id.item_home_more_galleries_container)
                    .setOnClickListener { onItemClickListener.invoke(rootView, viewType) }
            ITEM_TYPE_CREW -> return
            else -> rootView.findViewById<HeaderView?>(R.id.item_home_more_comments_container)
                    ?.setOnClickListener { onItemClickListener.invoke(rootView, viewType) }
        }
    }

    /**
     * The row's own itemType is the view type, so it must match one of the companion constants or
     * the row falls into the comments branches of getLayout and getViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return (mItems[position] as BaseDetailRow).itemType
    }

    /**
     * Any type without its own branch here, including comment rows, gets item_comments_row.
     */
    override fun getLayout(viewType: Int): Int {
        return when (viewType) {
            ITEM_TYPE_INFO -> R.layout.item_movie_info
            ITEM_TYPE_CREW -> R.layout.item_crew_row_new
            ITEM_TYPE_TRAILER -> R.layout.item_movie_trailer
            ITEM_TYPE_GALLERY -> R.layout.item_gallery_row
            ITEM_TYPE_REVIEW -> R.layout.item_review_row
            ITEM_TYPE_LOAD_MORE -> R.layout.item_load_more
            ITEM_TYPE_NEXT_EPISODE -> R.layout.item_next_episode_info
            ITEM_TYPE_RECOM -> R.layout.item_recom_row
            ITEM_TYPE_BADGE -> R.layout.item_badge_movies
            else -> R.layout.item_comments_row
        }
    }

    /**
     * Each create call binds a generated view binding directly to parent, so parent must be the
     * row inflated from getLayout for the same viewType. The layout and holder chosen for a type
     * therefore have to agree. Unlisted types, comment rows among them, get a CommentsViewHolder
     * wired to the send, like and item-click callbacks.
     */
    override fun getViewHolder(parent: View, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ITEM_TYPE_INFO -> InfoViewHolder.create(parent)
            ITEM_TYPE_CREW -> CrewViewHolderNew.create(parent, onCrewClickListener)
            ITEM_TYPE_REVIEW -> ReviewsViewHolder.create(parent, onReviewClickListener)
            ITEM_TYPE_TRAILER -> TrailerViewHolder.create(parent, mRequestManager)
            ITEM_TYPE_GALLERY -> GalleryViewHolder
                    .create(parent, mHomeItemsTouchListener, galleryLayoutType, galleryItemLimit, mRequestManager)
            ITEM_TYPE_RECOM -> RecommendationsViewHolder.create(parent, mRequestManager, mHomeItemsTouchListener)
            ITEM_TYPE_NEXT_EPISODE -> NextEpisodeViewHolder.create(parent, mRequestManager)
            ITEM_TYPE_LOAD_MORE -> EmptyViewHolder.create(parent)
            else -> CommentsViewHolder.create(parent, mRequestManager, onCommentSendListener,
                    onCommentLikeListener, onCommentItemClickListener)
        }
    }

    /**
     * Appends a LoadingVideoDetail row through the base adapter's add. removeLoadingItems later
     * removes rows by the load-more type.
     */
    fun addLoadingItem() {
        add(LoadingVideoDetail())
    }

    /**
     * Only the first payload is examined. The episode-info string rebinds just the next-episode
     * title and image, and a CommentUpdatePayload changes one comment inside the inner list. Both
     * use a safe cast, so a payload that reaches the wrong holder type does nothing. An unknown
     * payload or an empty payload list falls back to the base class's full bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val any = payloads[0]
            if (any == PAYLOAD_EPISODE_INFO_CHANGE) {
                (holder as? NextEpisodeViewHolder)?.bindNextEpisode(mItems[position] as BaseDetailRow)
            } else if (any is CommentUpdatePayload) {
                (holder as? CommentsViewHolder)?.updateComment(payloads[0] as CommentUpdatePayload)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * filter builds a separate list first, so removePosition can change mItems while that list is
     * being iterated. Each index is looked up again because earlier removals shift positions. For
     * example, with loaders at 3 and 5, removing 3 moves the second one to 4, and indexOf then
     * finds 4.
     */
    fun removeLoadingItems() {
        mItems
                .filter { (it as BaseDetailRow).itemType == ITEM_TYPE_LOAD_MORE }
                .forEach { removePosition(mItems.indexOf(it)) }
    }


    /**
     * Shows the crew row as a Compose view fed with CrewData built from the row's crew items.
     */
    class CrewViewHolderNew private constructor(private val binding: ItemCrewRowNewBinding, private val onCrewClickListener: (CrewData, Int) -> Unit) : BaseViewHolder(binding.root) {
        override fun bind(data: Any?) {
            bind(data as BaseDetailRow)
        }

        fun bind(currentItem: BaseDetailRow) {
            val crewData = currentItem as? CrewVideoDetail
            crewData?.apply {
                // Takes each crew item's profile and turns it into CrewData, replacing null
                // strings with empty ones so the composable never receives null text.
                val crews = mCrewItems.map{
                        it.profile}.map { it ->
                            kotlin.run {
                                CrewData(it.name.orEmpty(),
                                    it.roleName.orEmpty(),
                                    it.postTitle.orEmpty(),
                                    it.profileImage.orEmpty(),
                                    it.moviesListLink.orEmpty())
                            }
                }

                // Turns the mapped list into an immutable list, so the composable gets a list that
                // cannot change after it is passed in.
                val crewsPaging = crews.toImmutableList()

                val composeView = binding.composeView
                // setContent replaces the composition on every bind, so a recycled holder shows
                // only the current row's crew.
                composeView.setContent {
                    AppTheme {
                        MovieDetailCrewView(
                            crewsPaging,
                            onCrewClickListener
                        )
                    }
                }
            }
        }

        companion object {
            fun create(parent: View, onCrewClickListener: (CrewData, Int) -> Unit): CrewViewHolderNew {
                val binding = ItemCrewRowNewBinding.bind(parent)
                return CrewViewHolderNew(binding, onCrewClickListener)
            }
        }
    }

    /**
     * Shows the description, rendered from HTML, under its title. A row that is not an
     * InfoVideoDetail leaves the views unchanged.
     */
    class InfoViewHolder private constructor(private val binding: ItemMovieInfoBinding) : BaseViewHolder(binding.root) {
        override fun bind(data: Any?) {
            bindInfo(data as BaseDetailRow)
        }

        fun bindInfo(currentItem: BaseDetailRow) {
            val infoData = currentItem as? InfoVideoDetail
            infoData?.apply {
                binding.descText.setText(Html.fromHtml(desc))
                binding.titleText.setText(descriptionTitle)
            }
        }

        companion object {
            fun create(parent: View): InfoViewHolder {
                val binding = ItemMovieInfoBinding.bind(parent)
                return InfoViewHolder(binding)
            }
        }
    }

    class TrailerViewHolder private constructor(private val binding: ItemMovieTrailerBinding,
                                                private val requestManager: RequestManager)
        : BaseViewHolder(binding.root) {
        override fun bind(data: Any?) {
            bindTrailer(data as BaseDetailRow)
        }

        /**
         * Only the first trailer's thumbnail is loaded into the cover, with a cross-fade
         * transition. When the trailer list is empty, no request is made.
         */
        fun bindTrailer(currentItem: BaseDetailRow) {
            val trailerData = currentItem as? TrailerVideoDetail
            trailerData?.apply {
                if (trailerList.isNotEmpty()) {
                    requestManager
                            .load(trailerList[0].thumb)
                            .apply(RequestOptions()
                                    .m(ColorDrawable(Color.DKGRAY))
                                    .n())
                            .transition(ImageTransitionOptions().crossFade())
                            .into(binding.coverImage)
                }
            }
        }

        companion object {
            fun create(parent: View, requestManager: RequestManager): TrailerViewHolder {
                val binding = ItemMovieTrailerBinding.bind(parent)
                return TrailerViewHolder(binding, requestManager)
            }
        }
    }

    /**
     * Holder for the load-more placeholder row. It has nothing to bind.
     */
    class EmptyViewHolder private constructor(private val binding: ItemLoadMoreBinding) : BaseViewHolder(binding.root) {
        override fun bind(data: Any?) {
            bindEmpty(data as BaseDetailRow)
        }

        fun bindEmpty(currentItem: BaseDetailRow) {
            //Nothing here
        }

        companion object {
            fun create(parent: View): EmptyViewHolder {
                val binding = ItemLoadMoreBinding.bind(parent)
                return EmptyViewHolder(binding)
            }
        }
    }

    /**
     * Holds the comments row: an inner list of comments, an empty-state text, a "more" header and
     * the send-comment box. The three callbacks are used only in init, where they are wired into
     * the inner adapter and the submit button.
     */
    class CommentsViewHolder private constructor(private val binding: ItemCommentsRowBinding,
                                                 private val requestManager: RequestManager,
                                                 onCommentSendListener: ((String, Boolean) -> Unit)?,
                                                 onCommentLikeListener: ((View, Comment, Int, UserRate.LikeStatus) -> Unit)?,
                                                 onCommentItemClickListener: ((Comment) -> Unit)?)
        : BaseViewHolder(binding.root) {
        override fun bind(data: Any?) {
            bindComments(data as BaseDetailRow)
        }

        fun bindComments(currentItem: BaseDetailRow) {
            val data = currentItem as? CommentVideoDetail
            val b = binding
            data?.apply {
                // With no comments, the empty text replaces the inner list and the header is told
                // there is nothing more to show. Otherwise the inner adapter's contents are
                // cleared and refilled with the current list on each bind.
                if (mCommentArrayList.isEmpty()) {
                    b.itemHomeCommentsEmptyTv.show()
                    b.itemHomeCommentsInnerRv.hide()
                    b.moreComments.setHasMore(false)
                } else {
                    b.itemHomeCommentsEmptyTv.hide()
                    b.itemHomeCommentsInnerRv.show()
                    b.moreComments.setHasMore(true)
                    (b.itemHomeCommentsInnerRv.adapter as? CommentAdapter)?.let {
                        it.clear()
                        it.addAll(mCommentArrayList)
                    }
                }

                // While a send is in progress, the progress view replaces the submit icon and the
                // input is disabled. The next bind with the flag false restores both.
                when (isSendCommentInProgress) {
                    true -> {
                        b.sendComment.layoutSendCommentLoadingProgress.show()
                        b.sendComment.layoutSendCommentSubmitIv.hide()
                        b.sendComment.commentEt.isEnabled = false
                    }
                    false -> {
                        b.sendComment.layoutSendCommentLoadingProgress.hide()
                        b.sendComment.layoutSendCommentSubmitIv.show()
                        b.sendComment.commentEt.isEnabled = true
                    }
                }

            }

        }

        /**
         * Hands the payload's comment and position to the inner CommentAdapter. Only that inner
         * row changes, and the whole comment list is not rebuilt.
         */
        fun updateComment(commentUpdatePayload: CommentUpdatePayload) {
            (binding.itemHomeCommentsInnerRv.adapter as? CommentAdapter)?.update(
                    commentUpdatePayload.comment,
                    commentUpdatePayload.position,
                    commentUpdatePayload.comment)
        }

        companion object {
            fun create(parent: View,
                       requestManager: RequestManager,
                       listener: ((String, Boolean) -> Unit)?,
                       onCommentLikeListener: ((View, Comment, Int, UserRate.LikeStatus) -> Unit)?,
                       onCommentItemClickListener: ((Comment) -> Unit)?): CommentsViewHolder {
                val binding = ItemCommentsRowBinding.bind(parent)
                return CommentsViewHolder(binding, requestManager, listener, onCommentLikeListener, onCommentItemClickListener)
            }

            /**
             * Finds which inner row holds the tapped view and reads its Comment. If the view is
             * not a child of the list or no Comment is found, nothing is reported. The callback
             * receives the outer row's itemView, not the tapped view.
             */
            private fun onLikeStatusChange(v: RecyclerView, like: ((View, Comment, Int, UserRate.LikeStatus) -> Unit)?,
                                           holder: CommentsViewHolder, view: View,
                                           likeStatus: UserRate.LikeStatus) {

                v.findChildPositionOrNull(view)?.let { position ->
                    val comment = v.getItemAt<Comment>(position)
                    comment?.let {
                        like?.invoke(holder.itemView, it, position, likeStatus)
                    }
                }

            }

            /**
             * Sets the tapped comment's spoil flag to NO in place and redraws only that row. No
             * outside callback is told.
             */
            private fun markAsNotSpoiler(v: RecyclerView, view: View) {
                v.findChildPositionOrNull(view)?.let { position ->
                    val comment = v.getItemAt<Comment>(position)
                    comment?.apply {
                        spoil = Comment.isSpoil.NO
                        v.adapter?.notifyItemChanged(position)
                    }
                }
            }

            /**
             * Returns silently when the tapped view is not in the list or no Comment is found at
             * that position.
             */
            private fun onCommentClick(v: RecyclerView, listener: ((Comment) -> Unit)?, it: View) {
                val position = v.findChildPositionOrNull(it)?:return
                val item: Comment = v.getItemAt<Comment>(position.toInt()) ?: return

                listener?.invoke(item)
            }

            /**
             * Sends the raw input text, without trimming, together with the spoiler checkbox
             * state. The field is not cleared here.
             */
            private fun onSendCommentClick(listener: ((String, Boolean) -> Unit)?, binding: ItemCommentsRowBinding, it: View?) {
                listener?.invoke(binding.sendComment.commentEt.text.toString(),
                        binding.sendComment.layoutSendCommentSpoilCb.isChecked)

            }

        }

        /**
         * Runs once per holder. The inner adapter's lambdas capture this inner RecyclerView
         * through this@apply, so every position lookup happens in the list that was tapped.
         */
        init {
            val b = binding

            b.itemHomeCommentsInnerRv.apply {
                adapter = CommentAdapter(requestManager,
                        { view, status ->
                            onLikeStatusChange(this@apply, onCommentLikeListener,
                                    this@CommentsViewHolder, view, status)
                        }, { v ->
                    markAsNotSpoiler(this@apply, v)
                },
                        { commentDetail ->
                            onCommentClick(this@apply, onCommentItemClickListener, commentDetail)
                        }

                )

                layoutManager = LinearLayoutManager(binding.itemHomeCommentsInnerRv.context)
                // With no item animator, notifyItemChanged calls such as the one in
                // markAsNotSpoiler swap a row's content without the default change animation.
                itemAnimator = null
                // The divider keeps the platform's default drawable unless a context is available,
                // in which case the inset divider from DividerDrawableFactory replaces it.
                val divider = object : DividerItemDecoration(itemView.context, DividerItemDecoration.VERTICAL) {}
                itemView.context?.let {
                    divider.setDrawable(
                            DividerDrawableFactory.createInsetDivider(it)
                    )
                }
                addItemDecoration(divider)
            }
            // The avatar is loaded once, when the holder is created, so it shows UserManager's
            // image as it was at that moment. An empty value skips the request.
            UserManager.apply {
                if (profileImage2.isNotEmpty()) {
                    requestManager
                            .load(profileImage2)
                            .apply(RequestOptions()
                                    .l(R.drawable.profile_default_img)
                                    .b0(R.drawable.profile_default_img))
                            .into(binding.sendComment.profileIv)
                }
            }


            binding.sendComment.layoutSendCommentSubmitIv.setOnClickListener { v ->
                onSendCommentClick(onCommentSendListener, binding, v)
            }


            binding.sendComment.apply {
                // Gives the input a rounded rectangle with 24dp corners, filled with the theme's
                // back color and edged with a 1dp stroke.
                commentEt.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 24f.dpToPx(itemView.context)
                    itemView.context?.let {
                        setColor(it.getColorFromAttr(R.attr.themeBackColor))
                        setStroke(1f.dpToPx(it).toInt(), Color.parseColor("#7d7d7d"))
                    }
                }

                // The check trims the text, so input of only spaces counts as empty. Non-blank
                // text tints the submit icon with the accent color and slides in the spoiler
                // checkbox. Blank text tints it grey and hides the checkbox.
                commentEt.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (commentEt.text.toString().trim().isNotEmpty()) {
                            //accent color
                            layoutSendCommentSubmitIv.setColorFilter(
                                    ContextCompat.getColor(itemView.context, R.color.accent), PorterDuff.Mode.SRC_ATOP)
                            // The delayed transition must start before the checkbox becomes
                            // visible, so that the visibility change is animated as a slide from
                            // the start edge.
                            TransitionManager.beginDelayedTransition(sendCommentContainer, Slide(Gravity.START))
                            layoutSendCommentSpoilCb.show()
                        } else {
                            layoutSendCommentSubmitIv.setColorFilter(
                                    ContextCompat.getColor(itemView.context, R.color.md_grey_500), PorterDuff.Mode.SRC_ATOP)
                            layoutSendCommentSpoilCb.hide()
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            }
        }
    }

    /**
     * Shows the reviews as pages of a ViewPager, with a page indicator kept in step with the
     * current page.
     */
    class ReviewsViewHolder private constructor(private val binding: ItemReviewRowBinding, private val onReviewClickListener: ((Int, BaseDetailRow) -> Unit)?) : BaseViewHolder(binding.root) {
        override fun bind(data: Any?) {
            bindReviews(data as BaseDetailRow)
        }

        fun bindReviews(currentItem: BaseDetailRow) {


            if (currentItem is ReviewsVideoDetail) {

                // A new PagerAdapter is built on every bind. It reads reviewsList from the bound
                // row, so the page count always follows that list.
                binding.pager.adapter = object : PagerAdapter() {
                    override fun getCount(): Int {
                        return currentItem.reviewsList.size
                    }

                    override fun isViewFromObject(view: View, obj: Any): Boolean {
                        return view == obj as? View
                    }

                    // Each page is inflated, added to the container and returned as its own key
                    // object, which is why isViewFromObject compares the view itself. The title
                    // appears only when the author is non-empty. A tap on the page reports its
                    // index and the whole row.
                    override fun instantiateItem(container: ViewGroup, i: Int): Any {
                        val root = LayoutInflater.from(itemView.context)
                                .inflate(R.layout.item_review_page, container, false)

                        val item = currentItem.reviewsList[i] as Review

                        item.apply {
                            val reviewBodyTv = root.findViewById<TextView>(R.id.review_page_item_body_tv)
                            reviewBodyTv.text = txt?.asHtml()
                            author?.let {
                                if (it.isNotEmpty()) {
                                    val reviewTitleTv = root.findViewById<TextView>(R.id.review_page_item_title_tv)
                                    reviewTitleTv.text = it.asHtml()
                                    reviewTitleTv.show()
                                }
                            }


                            root
                                    .findViewById<LinearLayout>(R.id.item_review_page_root)
                                    .setOnClickListener { onReviewClickListener?.invoke(i, currentItem) }
                            container.addView(root)
                        }

                        return root
                    }

                    // Removes the page view that instantiateItem added.
                    override fun destroyItem(container: ViewGroup, i: Int, obj: Any) {
                        container.removeView(obj as View)
                    }
                }

                // Moves the indicator's selection along with the selected page.
                binding.pager.addPageChangeListener(
                    onPageSelected = { index -> binding.pageIndicator.setSelected(index) }
                )
                // Opens on the last review. With four reviews, the pager starts at index 3 and the
                // indicator shows four dots with index 3 selected.
                binding.pager.setCurrentItem(currentItem.reviewsList.size - 1)
                binding.pageIndicator
                        .apply {
                            count = currentItem.reviewsList.size
                            setSelected(currentItem.reviewsList.size - 1)
                        }

            }

        }

        companion object {
            fun create(parent: View, onReviewClickListener: ((Int, BaseDetailRow) -> Unit)?): ReviewsViewHolder {
                val binding = ItemReviewRowBinding.bind(parent)
                return ReviewsViewHolder(binding, onReviewClickListener)
            }
        }
    }


    /**
     * Shows the next-episode row. It is also rebound alone through the episode-info payload.
     */
    class NextEpisodeViewHolder private constructor(private val binding: ItemNextEpisodeInfoBinding,
                                                    private val requestManager: RequestManager)
        : BaseViewHolder(binding.root) {
        override fun bind(data: Any?) {
            bindNextEpisode(data as BaseDetailRow)
        }

        fun bindNextEpisode(currentItem: BaseDetailRow) {
            val data = currentItem as? NextEpisodeInfoVideoDetail

            data?.apply {
                if (!nextEpisodeTitle.isNullOrEmpty()) {
                    binding.titleText.apply {
                        // Builds two lines: a fixed label, then the episode subtitle at 80% size
                        // in grey. A null subtitle becomes empty text. When the title is null or
                        // empty, the text is not touched.
                        text =
                                buildSpannedString {
                                    append(itemView.resources.getString(R.string.watch_next_episode))
                                    append('\n')
                                    inSpans(RelativeSizeSpan(0.8f), ForegroundColorSpan(Color.GRAY)) {
                                        append(FormatUtils.getSubtitle(nextEpisodeTitle) ?: "")
                                    }
                                }

                    }
                }
                // The image is requested even when no title was set.
                requestManager
                        .load(nextEpisodeImageUrl)
                        .into(binding.iconImage)
            }
        }

        companion object {
            fun create(parent: View, requestManager: RequestManager): NextEpisodeViewHolder {
                val binding = ItemNextEpisodeInfoBinding.bind(parent)
                return NextEpisodeViewHolder(binding, requestManager)
            }
        }
    }

    /**
     * Shows recommendations in a horizontal inner list. The inner MovieAdapter is kept in a field
     * set in init.
     */
    class RecommendationsViewHolder private constructor(binding: ItemRecomRowBinding,
                                                        requestManager: RequestManager,
                                                        private val listener: MovieDetailItemsClickListener)
        : BaseViewHolder(binding.root) {

        private val adapter: MovieAdapter

        override fun bind(data: Any?) {
            bindRecommendations(data as BaseDetailRow)
        }

        fun bindRecommendations(currentItem: BaseDetailRow) {
            val data = currentItem as? RecommendationVideoDetails
            data?.apply {
                // Items are added only while the inner adapter is empty, so rebinding the same
                // holder does not duplicate them and later binds do not replace them.
                if (adapter.itemCount <= 0) {
                    adapter.addAll(recommendations)
                }
            }
        }

        companion object {
            fun create(parent: View, requestManager: RequestManager,
                       detailItemsClickListener: MovieDetailItemsClickListener): RecommendationsViewHolder {
                val binding = ItemRecomRowBinding.bind(parent)
                return RecommendationsViewHolder(binding, requestManager, detailItemsClickListener)
            }

            /**
             * Finds the thumbnail from the tapped view instead of a position. It returns when the
             * view's item is not a MovieThumbnail.
             */
            private fun onRecommendationClick(v: RecyclerView, holder: RecommendationsViewHolder, view: View, pos: Int) {
                val item: ListDataItem.MovieThumbnail = v.getItemForView<ListDataItem.MovieThumbnail>(view) ?: return


                holder.listener.onMovieClicked(view, item)
            }
        }

        /**
         * Sets a horizontal inner list with nested scrolling off, so it scrolls only sideways
         * inside the outer list.
         */
        init {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                val listener = { view: View, pos: Int ->
                    onRecommendationClick(this, this@RecommendationsViewHolder, view, pos)
                }

                adapter = MovieAdapter(requestManager, listener).apply {
                    this@RecommendationsViewHolder.adapter = this
                }


                addItemDecoration(MovieDividerDecoration(itemView.context, RecyclerView.HORIZONTAL, true))


            }
        }
    }

    /**
     * Shows the gallery as a horizontal strip of album thumbnails sized from the screen width.
     */
    class GalleryViewHolder private constructor(private val binding: ItemGalleryRowBinding,
                                                private val listener: MovieDetailItemsClickListener,
                                                galleryLayoutType: Int, galleryItemLimit: Int,
                                                requestManager: RequestManager)
        : BaseViewHolder(binding.root) {

        /**
         * Finds the tapped position and passes it to onAlbumClicked together with the inner
         * adapter's whole item list, so the receiver gets every album and not only the tapped one.
         */
        private fun onAlbumItemClick(it: View, pos: Int) {
            binding.itemHomeGalleryInnerRv.findChildPositionOrNull(it)?.let {p ->
                (binding.itemHomeGalleryInnerRv.adapter as? AlbumGalleryAdapter)?.apply {
                    listener.onAlbumClicked(p, mItems)
                }

            }

        }

        /**
         * Assigned in init to the adapter created there. It is read in bindGallery.
         */
        private val adapter: AlbumGalleryAdapter?

        override fun bind(data: Any?) {
            bindGallery(data as BaseDetailRow)
        }

        fun bindGallery(currentItem: BaseDetailRow) {
            val data = currentItem as? GalleryVideoDetail
            val galleryAdapter = adapter
            // Fills the strip only while it is empty, and skips a null gallery list. Once filled,
            // later binds leave the items unchanged.
            if (galleryAdapter != null && galleryAdapter.itemCount <= 0) {
                data?.apply {
                    mGalleryItems?.let { galleryAdapter.addAll(it) }
                }

            }
        }

        companion object {
            fun create(parent: View,
                       mMovieClickedInterface: MovieDetailItemsClickListener,
                       galleryLayoutType: Int, galleryItemLimit: Int,
                       requestManager: RequestManager): GalleryViewHolder {
                val binding = ItemGalleryRowBinding.bind(parent)
                return GalleryViewHolder(binding, mMovieClickedInterface, galleryLayoutType, galleryItemLimit, requestManager)
            }
        }

        init {
            // The layout animation runs when the inner list lays out its children.
            val animation = AnimationUtils.loadLayoutAnimation(itemView.context, R.anim.layout_animation_fall_from_right)
            val displayMetrics = itemView.context.resources.displayMetrics
            val outValue =  android.util.TypedValue()
            // Reads gallery_column_division as a raw float, resolving references, and uses it as a
            // divisor of the screen width. For example, 1080 px divided by 2.5 gives each
            // thumbnail 432 px.
            itemView.resources.getValue(R.dimen.gallery_column_division, outValue, true)

            val width: Int = (displayMetrics.widthPixels / outValue.float).toInt()
            val listener = { v: View, i: Int -> onAlbumItemClick(v, i) }


            val adapter = AlbumGalleryAdapter(true, galleryLayoutType, width, requestManager, listener)
            this.adapter = adapter

            binding.itemHomeGalleryInnerRv.apply {
                layoutAnimation = animation

                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                this.setHasFixedSize(true)
                setAdapter(adapter)

                addItemDecoration(MovieDividerDecoration(context, RecyclerView.HORIZONTAL, true))

                // Keeps the parent from intercepting touches while the gallery is dragged
                addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                    // Returning false leaves every event to the gallery's own scrolling. The
                    // request is made again on each down and move, so ancestors keep passing the
                    // gesture through.
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE) {
                            rv.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                })
            }


        }
    }

    /**
     * getItemViewType returns a row's itemType unchanged, so rows are compared against these
     * numbers. Comment rows have no constant and reach the else branches.
     */
    companion object {
        private const val ITEM_TYPE_INFO = 1
        private const val ITEM_TYPE_RECOM = 2
        private const val ITEM_TYPE_TRAILER = 3
        private const val ITEM_TYPE_GALLERY = 6
        private const val ITEM_TYPE_CREW = 7
        private const val ITEM_TYPE_REVIEW = 8
        private const val ITEM_TYPE_LOAD_MORE = 9
        private const val ITEM_TYPE_NEXT_EPISODE = 10
        private const val ITEM_TYPE_BADGE = 11

        /**
         * onBindViewHolder matches this payload by equality, and a match rebinds only the
         * next-episode row.
         */
        private const val PAYLOAD_EPISODE_INFO_CHANGE = "payload_episode_info_change"
    }

    /**
     * Copies the constructor callbacks into the fields that configOnClickListeners and
     * getViewHolder read.
     */
    init {
        this.onCommentSendListener = listener
        this.onCommentSpoilListener = onCommentSpoilListener
        this.onCommentLikeListener = onCommentLikeListener
        this.onCrewClickListener = onCrewClickListener
        this.onCommentItemClickListener = onCommentItemClickListener
        this.onReviewClickListener = onReviewClickListener
        this.onItemClickListener = onItemClickListener
    }
}
