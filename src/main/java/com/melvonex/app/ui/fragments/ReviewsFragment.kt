/*
 * Shows a video's reviews as full-screen pages that can be swiped, with a page indicator kept in
 * step with the pager. newInstance packs the ReviewsVideoDetail and a start position into the
 * arguments. onViewCreated styles the status bar and toolbar, then builds a PagerAdapter that
 * inflates each review page on demand. On a page, a non-empty title becomes a link that opens the
 * review's source in a web view.
 */
package com.melvonex.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.binding.ReviewFragmentBinding
import app.device.ViewUtils
import app.ui.base.addPageChangeListener
import app.ui.base.show
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.commons.asHtml
import com.melvonex.app.commons.getColorFromAttr
import com.melvonex.app.details.models.Review
import com.melvonex.app.models.entities.ReviewsVideoDetail
import com.melvonex.app.ui.activities.VideoDetailsActivity
import com.melvonex.oldandroidcore.ui.fragments.BaseTitleFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseTitleFragment::class)
class ReviewsFragment : Hilt_ReviewsFragment() {

    private val viewBinding: ReviewFragmentBinding by viewBinding(ReviewFragmentBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_review_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupReviewPager()
    }

    private fun setupToolbar() {
        activity?.let { activity ->
            val colorPrimaryDark =
                activity.getColorFromAttr(androidx.appcompat.R.attr.colorPrimaryDark)
            // Recolors the whole activity window's status bar to the theme's colorPrimaryDark, and
            // nothing here restores the old color.
            activity.window?.statusBarColor = colorPrimaryDark
        }
        val toolbar = viewBinding.toolbar
        toolbar.setContentInsetsAbsolute(0, 0)
        // The cast requires the toolbar's parent to be a ConstraintLayout; the status bar offset
        // is applied as a top margin.
        val params = toolbar.layoutParams as ConstraintLayout.LayoutParams
        val context = toolbar.context
        params.topMargin = ViewUtils.getStatusBarHeight(context)
        toolbar.layoutParams = params
        viewBinding.toolbarLayout.title.text = getString(R.string.reviews)
        viewBinding.toolbarLayout.backBtn.setOnClickListener { onToolbarBackClicked(it) }
    }

    /**
     * Back only acts when the host is a VideoDetailsActivity; in any other host the button does
     * nothing.
     */
    private fun onToolbarBackClicked(view: View) {
        (activity as? VideoDetailsActivity)?.onBackPressed()
    }

    private fun setupReviewPager() {
        // If the review detail argument is missing, no adapter is set and the pager stays empty.
        arguments?.getParcelable<ReviewsVideoDetail>(ARG_REVIEW)?.let { reviewDetails ->
            viewBinding.pageIndicator.setCount(reviewDetails.reviewsList.size)
            with(viewBinding.viewPager) {
                adapter = object : PagerAdapter() {
                    // The object removed here is the page view that instantiateItem returned,
                    // since each page is its own key.
                    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                        container.removeView(`object` as View)
                    }

                    override fun getCount(): Int {
                        return reviewDetails.reviewsList.size
                    }

                    override fun instantiateItem(container: ViewGroup, position: Int): Any {
                        val context = activity
                        val pageView = LayoutInflater.from(context).inflate(
                            R.layout.item_review_page_full_height,
                            container,
                            false,
                        )
                        val review = reviewDetails.reviewsList[position]
                        // The body is always set, to null when the review has no text; the link
                        // view first gets the raw title.
                        pageView.findViewById<TextView>(R.id.review_page_item_body_tv)!!.text =
                            review.txt?.asHtml()
                        pageView.findViewById<TextView>(R.id.review_page_item_link_tv)!!.text =
                            review.title
                        // The author view is only filled and shown when there is an author;
                        // otherwise it keeps the layout's own visibility.
                        if (!review.author.isNullOrEmpty()) {
                            pageView.findViewById<TextView>(R.id.review_page_item_title_tv)!!.apply {
                                text = review.author.asHtml()
                                show()
                            }
                        }
                        // A non-empty title replaces the raw text with its HTML form and makes the
                        // view clickable.
                        if (!review.title.isNullOrEmpty()) {
                            pageView.findViewById<TextView>(R.id.review_page_item_link_tv)!!
                                .apply {
                                    text = review.title.asHtml()
                                    show()
                                    setOnClickListener { openReviewSource(review, it) }
                                }
                        }
                        container.addView(pageView)
                        return pageView
                    }

                    private fun openReviewSource(review: Review, view: View) {
                        // Nothing happens when the review has no source; otherwise the URL opens
                        // in a web view intent with an empty second argument.
                        review.source?.let { url ->
                            val intent = IntentFactory.createWebViewIntent(
                                url,
                                "",
                            )
                            startActivity(intent)
                        }
                    }

                    override fun isViewFromObject(view: View, `object`: Any): Boolean {
                        return view == (`object` as? View)
                    }
                }
                // Swiping keeps the indicator's selected dot on the current page.
                addPageChangeListener(onPageSelected = this@ReviewsFragment::syncTabSelection)
                // Bundle.getInt returns 0 for a missing key, so when arguments exist this always
                // runs. For example, a start position of 2 opens the third review and selects the
                // third dot.
                arguments?.getInt(ARG_POSITION)?.also {
                    currentItem = it
                    viewBinding.pageIndicator.setSelected(it)
                }
            }
        }
    }

    private fun syncTabSelection(position: Int) {
        viewBinding.pageIndicator.setSelected(position)
    }

    companion object {

        private const val ARG_REVIEW = "ARG_REVIEW"
        private const val ARG_POSITION = "ARG_POSITION"

        /**
         * The position should lie within the review list, because it is used directly as the
         * pager's current item.
         */
        fun newInstance(reviewsVideoDetail: ReviewsVideoDetail, position: Int): ReviewsFragment {
            val fragment = ReviewsFragment()
            val args = Bundle()
            args.putParcelable(ARG_REVIEW, reviewsVideoDetail)
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }
}
