/*
 * Shows a crew member's biography screen on top of the vitrine list machinery. The presenter comes
 * from a Hilt entry point when the fragment is constructed and is initialised with the ARG_URL
 * argument in setPresenterArgs; it loads the data and calls bindCrewBio, which fills the backdrop,
 * profile image, split name and bio. The name is first set from ARG_TITLE in onViewCreated and is
 * replaced when bindCrewBio arrives. As the app bar collapses, onOffsetChanged turns the scroll
 * offset into a fraction that drives two fades: the title block and back button fade out from 0.3,
 * and the toolbar fades in from 0.9. Two flags make sure each fade starts only when a threshold is
 * crossed, and the page title is carried across recreation through the saved state.
 */
package com.melvonex.app.features.detail

import androidx.annotation.Keep
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.core.os.bundleOf
import app.analytics.AnalyticsFacade
import app.binding.CrewBioBinding
import app.device.LanguageManager
import app.ui.base.hide
import app.vitrine.items.UpdateListRow
import com.melvonex.app.R
import com.melvonex.app.app.App
import com.melvonex.app.commons.asHtml
import com.melvonex.app.features.vitrine.BaseVitrinePresenter
import com.melvonex.app.features.vitrine.VitrineFragment
import com.melvonex.app.features.vitrine.models.LinkType
import com.melvonex.app.models.entities.ListDataItem
import com.melvonex.oldandroidcore.utils.FragmentTitleHost
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import app.device.DeviceInfo
import presenter.Presenter
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import transform.BlurTransformation
import transform.ColorFilterTransformation
import logging.Logger
import kotlin.math.abs

/**
 * Implements the app bar offset listener itself and registers as one in onViewCreated, so the
 * collapse handling lives in this class.
 */
@Keep
class CrewBioFragment : VitrineFragment(), AppBarLayout.OnOffsetChangedListener {

    private val viewBinding by viewBinding(CrewBioBinding::bind)
    /**
     * App.instance is read when the fragment object is constructed, before any lifecycle callback
     * runs.
     */
    private val hiltEntryPoint = EntryPointAccessors.fromApplication(
        App.instance.applicationContext,
        GetCrewBioPresenterEntryPoint::class.java
    )

    /**
     * Lets this fragment obtain CrewBioPresenter from the singleton Hilt component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GetCrewBioPresenterEntryPoint {
        fun getCrewBioPresenter(): CrewBioPresenter
    }

    /**
     * Returned through the presenter property, which is how VitrineFragment reaches it.
     */
    private val getCrewBioPresenter = hiltEntryPoint.getCrewBioPresenter()

    /**
     * Starts false to match the zero-length fade-out that onViewCreated applies to the toolbar.
     */
    private var mIsTheTitleVisible = false
    /**
     * Starts true because the title block and back button are visible until the collapse fraction
     * first reaches 0.3.
     */
    private var mIsTheTitleContainerVisible = true

    /**
     * The flag makes an animation start only when the fraction crosses 0.3 in either direction,
     * not on each of the many offset callbacks during a drag.
     */
    private fun handleAlphaOnTitle(percentage: Float) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if (mIsTheTitleContainerVisible) {
                startAlphaAnimation(viewBinding.titleContainer, ALPHA_ANIMATIONS_DURATION.toLong(), View.INVISIBLE)
                startAlphaAnimation(viewBinding.backButton, ALPHA_ANIMATIONS_DURATION.toLong(), View.INVISIBLE)
                mIsTheTitleContainerVisible = false
            }
        } else {

            if (!mIsTheTitleContainerVisible) {
                startAlphaAnimation(viewBinding.titleContainer, ALPHA_ANIMATIONS_DURATION.toLong(), View.VISIBLE)
                startAlphaAnimation(viewBinding.backButton, ALPHA_ANIMATIONS_DURATION.toLong(), View.VISIBLE)
                mIsTheTitleContainerVisible = true
            }
        }
    }


    /**
     * Works like handleAlphaOnTitle with the 0.9 threshold in the opposite direction: at offset
     * -270 of a 300 range the fraction is 0.9, so the toolbar fades in while the title block,
     * hidden since 0.3, stays hidden.
     */
    private fun handleToolbarTitleVisibility(percentage: Float) {

        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {

            if (!mIsTheTitleVisible) {
                startAlphaAnimation(viewBinding.toolbar, ALPHA_ANIMATIONS_DURATION.toLong(), View.VISIBLE)
                mIsTheTitleVisible = true
            }

        } else {

            if (mIsTheTitleVisible) {
                startAlphaAnimation(viewBinding.toolbar, ALPHA_ANIMATIONS_DURATION.toLong(), View.INVISIBLE)
                mIsTheTitleVisible = false
            }
        }
    }

    /**
     * Provisional name from the ARG_TITLE argument, shown before bindCrewBio runs: "Ana Maria
     * Silva" gives first word "Ana" and last word "Silva", so middle words are dropped, and a
     * one-word name appears once.
     */
    private fun setCrewName() {
        arguments?.let { it ->
            it.getString(ARG_TITLE)?.let { it ->
                it.asHtml().let { htmlName ->
                    val firstName = htmlName.split(' ').first()
                    val lastName = htmlName.split(' ').last()
                    // Unlike bindCrewBio, this version puts spaces around the line break and
                    // applies no bold span.
                    viewBinding.centerTitle.text = if (lastName == firstName) lastName else "$lastName \n $firstName"
                    viewBinding.mainTitle.text = lastName
                }
            }
        }
    }

    /**
     * fillAfter keeps the end alpha because the view's visibility is never actually changed. The
     * visibility argument only picks the direction and whether the view stays enabled.
     */
    private fun startAlphaAnimation(v: View, duration: Long, visibility: Int) {
        val alphaAnimation = if (visibility == View.VISIBLE)
            AlphaAnimation(0f, 1f)
        else
            AlphaAnimation(1f, 0f)

        // A faded-out view, such as the back button, is disabled so it stops taking clicks while
        // invisible.
        v.isEnabled = visibility == View.VISIBLE
        alphaAnimation.duration = duration
        alphaAnimation.fillAfter = true
        v.startAnimation(alphaAnimation)
    }

    override fun addUpdateRow(updateListRow: UpdateListRow) {
        // not used on this screen
    }

    /**
     * Called through CrewBioPresenter.bindCrewBioInformation once data is loaded. The same picture
     * is loaded twice: as a backdrop with a black placeholder and error image, blurred on tablets
     * or tinted with translucent black elsewhere, and as the profile image with the empty-crew
     * drawable as placeholder and error.
     */
    override fun bindCrewBio(cio: ListDataItem.CrewBio) {
        val backBlurText = "#99000000"
        val blurColor = Color.parseColor(backBlurText)
        val placeHolderColor = resources.getColor(com.melvonex.app.R.color.black)
        val placeholder = ColorDrawable(placeHolderColor)
        val glideRequestOptions = RequestOptions()
                .placeholder(placeholder)
                .transform(if (DeviceInfo.getInstance().isTablet) BlurTransformation(100) else ColorFilterTransformation(blurColor))
                .error(ColorDrawable(resources.getColor(com.melvonex.app.R.color.black)))

        Glide.with(this)
                .load(cio.pic)
                .apply(glideRequestOptions)
                .into(viewBinding.backIcon)

        val glideRequestOptionsProfile = RequestOptions()
                .placeholder(com.melvonex.app.R.drawable.ic_empty_crew_profile)
                .error(com.melvonex.app.R.drawable.ic_empty_crew_profile)

        Glide.with(this)
                .load(cio.pic)
                .apply(glideRequestOptionsProfile)
                .into(viewBinding.profileImage)

        // Overwrites what setCrewName showed. The span skips the newline: "Ana Silva" becomes
        // "Silva\nAna", and the bold span covers indexes 6 to 9. A null name leaves the
        // provisional titles in place.
        cio.name?.let {
            val firstName = it.asHtml().split(' ').first()
            val lastName = it.asHtml().split(' ').last()

            if (lastName != firstName) {
                val boldFontPath = LanguageManager.LanguageStore.getBoldFontPath(requireContext())
                val builder = SpannableStringBuilder()
                builder.append(lastName)
                builder.append('\n')
                builder.append(firstName)
                // the first name, after the line break, gets the bold font
                builder.setSpan(CalligraphyTypefaceSpan(TypefaceUtils.load(resources.assets, boldFontPath)), lastName.length + 1, lastName.length + 1 + firstName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                viewBinding.centerTitle.setText(builder, TextView.BufferType.SPANNABLE)
            } else {
                viewBinding.centerTitle.text = lastName
            }
            viewBinding.mainTitle.text = lastName
        }
        // A null bio clears the description instead of keeping earlier text.
        viewBinding.description.text = if (cio.bio != null) cio.bio.asHtml() else null
    }

    override val presenter: Presenter
        get() = getCrewBioPresenter

    /**
     * Runs only on recreation, when the title stored under ARG_TITLE in the saved state is
     * reapplied; on first creation nothing is set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            val title = savedInstanceState.getString(ARG_TITLE)
            if (title != null) {
                setPageTitle(title)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_crew_bio, container, false)
    }

    /**
     * Forces skipIntentFlags to true whatever the caller passed, then logs the click.
     */
    override fun onListDataItemClicked(linkType: LinkType?, linkKey: String?, title: String?, extra: String?, skipIntentFlags: Boolean, rowDataAlgorithmInfo: Map<String, String>?) {
        super.onListDataItemClicked(linkType, linkKey, title, extra, true, rowDataAlgorithmInfo)
        Logger.debug("onListDataItemClicked() called with: linkType = [$linkType], linkKey = [$linkKey], title = [$title], extra = [$extra], tracker = [$rowDataAlgorithmInfo]")
    }

    /**
     * After the base handling, the header, profile image, toolbar and content container are
     * hidden.
     */
    override fun onLoadFailed(msgResId: Int) {
        super.onLoadFailed(msgResId)
        viewBinding.appBar.hide()
        viewBinding.profileImage.hide()
        viewBinding.toolbar.hide()
        viewBinding.fragmentContainer.hide()
    }

    override fun onMovieThumbPlayClicked(movieThumb: ListDataItem.MovieThumbPlay) {
        super.onMovieThumbPlayClicked(movieThumb)
        Logger.debug("onMovieThumbPlayClicked() called with: movieThumb = [$movieThumb]")
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        // A null app bar makes the range fall back to 1. Offset -150 with a total scroll range of
        // 300 gives 0.5, which is past the hide threshold but below the toolbar threshold.
        val maxScroll = (appBarLayout?.totalScrollRange ?: 1)
        val percentage = abs(offset).toFloat() / maxScroll.toFloat()
        handleAlphaOnTitle(percentage)
        handleToolbarTitleVisibility(percentage)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores mFragmentTitle, the value set by setPageTitle, under the same key used for the
        // argument.
        outState.putString(ARG_TITLE, mFragmentTitle)
    }

    /**
     * The provisional name is shown first, then the listener is registered. The toolbar is faded
     * out with zero duration so it starts hidden, matching mIsTheTitleVisible being false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.backButton.setOnClickListener {
            activity?.finish()
        }
        viewBinding.swipeRefresh.isEnabled = false
        setCrewName()
        viewBinding.appBar.addOnOffsetChangedListener(this)
        startAlphaAnimation(viewBinding.toolbar, 0, View.INVISIBLE)
    }

    /**
     * A null or empty title falls back to the ARG_TITLE argument. The host activity, if it
     * implements FragmentTitleHost, is then told to update its title.
     */
    override fun setPageTitle(title: String?) {
        var title = title
        if (title.isNullOrEmpty()) {
            title = arguments?.getString(ARG_TITLE)
        }
        mFragmentTitle = title

        val activity = activity
        (activity as? FragmentTitleHost)?.setFragmentTitle()
    }

    /**
     * The cast throws ClassCastException if the presenter is not a BaseVitrinePresenter.
     */
    override fun setPresenterArgs() {
        (presenter as BaseVitrinePresenter).init(arguments?.getString(ARG_URL))
    }

    /**
     * Left empty, so this screen shows no empty-state view.
     */
    override fun showListEmptyView(emptyStateDrawableRes: Int) {
    }

    override fun showLogInErrorView() {

    }

    override fun trackScreen() {
        // When ARG_TITLE is missing, the screen name falls back to "crew" while the last argument
        // is passed as null.
        appEventsHandler.logScreenView(AnalyticsFacade.ScreenType.CREW, arguments?.getString(ARG_TITLE) ?: "crew", CrewBioFragment::class.java.name, arguments?.getString(ARG_TITLE))
    }

    override fun createUpdateViewModelListener() {
        // not used on this screen
    }


    companion object {
        const val ARG_URL = "arg_url"
        const val ARG_TITLE = "arg_title"
        /**
         * Fade length in milliseconds, used by both threshold handlers.
         */
        private const val ALPHA_ANIMATIONS_DURATION = 200
        /**
         * Fraction of the app bar's scroll range at which the title block and back button fade
         * out.
         */
        private const val PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f
        /**
         * Fraction at which the toolbar fades in.
         */
        private const val PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f

        /**
         * ARG_URL feeds the presenter through setPresenterArgs. ARG_TITLE, which may be null,
         * supplies the provisional name, the title fallback and the analytics screen name.
         */
        fun newInstance(moviesUrl: String, title: String? = null): CrewBioFragment {
            val fragment = CrewBioFragment()
            fragment.arguments = bundleOf(ARG_URL to moviesUrl,
                    ARG_TITLE to title)
            return fragment
        }
    }
}
