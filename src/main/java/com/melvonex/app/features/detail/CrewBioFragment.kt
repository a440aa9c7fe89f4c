package com.melvonex.app.features.detail

import annotation.Keep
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
import com.melvonex.app.databinding.FragmentCrewBioBinding
import app.device.LanguageManager
import views.hide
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
import device.DeviceUtils
import mvp.Presenter
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import transformations.BlurTransformation
import transformations.ColorOverlayTransformation
import logging.Logger
import kotlin.math.abs

@Keep
class CrewBioFragment : VitrineFragment(), AppBarLayout.OnOffsetChangedListener {

    private val viewBinding by viewBinding(FragmentCrewBioBinding::bind)
    private val hiltEntryPoint = EntryPointAccessors.fromApplication(
        App.getInstance().applicationContext,
        GetCrewBioPresenterEntryPoint::class.java
    )

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GetCrewBioPresenterEntryPoint {
        fun getCrewBioPresenter(): CrewBioPresenter
    }

    private val getCrewBioPresenter = hiltEntryPoint.getCrewBioPresenter()

    private var mIsTheTitleVisible = false
    private var mIsTheTitleContainerVisible = true

    private fun handleAlphaOnTitle(percentage: Float) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if (mIsTheTitleContainerVisible) {
                startAlphaAnimation(viewBinding.crewFragmentTitleContainerLl, ALPHA_ANIMATIONS_DURATION.toLong(), View.INVISIBLE)
                startAlphaAnimation(viewBinding.crewFragmentBackMv, ALPHA_ANIMATIONS_DURATION.toLong(), View.INVISIBLE)
                mIsTheTitleContainerVisible = false
            }
        } else {

            if (!mIsTheTitleContainerVisible) {
                startAlphaAnimation(viewBinding.crewFragmentTitleContainerLl, ALPHA_ANIMATIONS_DURATION.toLong(), View.VISIBLE)
                startAlphaAnimation(viewBinding.crewFragmentBackMv, ALPHA_ANIMATIONS_DURATION.toLong(), View.VISIBLE)
                mIsTheTitleContainerVisible = true
            }
        }
    }


    private fun handleToolbarTitleVisibility(percentage: Float) {

        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {

            if (!mIsTheTitleVisible) {
                startAlphaAnimation(viewBinding.crewBioFragmentToolbar, ALPHA_ANIMATIONS_DURATION.toLong(), View.VISIBLE)
                mIsTheTitleVisible = true
            }

        } else {

            if (mIsTheTitleVisible) {
                startAlphaAnimation(viewBinding.crewBioFragmentToolbar, ALPHA_ANIMATIONS_DURATION.toLong(), View.INVISIBLE)
                mIsTheTitleVisible = false
            }
        }
    }

    private fun setCrewName() {
        arguments?.let { it ->
            it.getString("crew_bio_name_extra")?.let { it ->
                asHtml(it)?.let { htmlName ->
                    val firstName = htmlName.split(' ').first()
                    val lastName = htmlName.split(' ').last()
                    viewBinding.centerTitle.text = if (lastName == firstName) lastName else "$lastName \n $firstName"
                    viewBinding.mainTitle.text = lastName
                }
            }
        }
    }

    private fun startAlphaAnimation(v: View, duration: Long, visibility: Int) {
        val alphaAnimation = if (visibility == View.VISIBLE)
            AlphaAnimation(0f, 1f)
        else
            AlphaAnimation(1f, 0f)

        v.isEnabled = visibility == View.VISIBLE
        alphaAnimation.duration = duration
        alphaAnimation.fillAfter = true
        v.startAnimation(alphaAnimation)
    }

    override fun addUpdateRow(updateListRow: UpdateListRow) {
        // not used on this screen
    }

    override fun bindCrewBio(cio: ListDataItem.CrewBio) {
        val backBlurText = ""
        val blurColor = Color.parseColor(backBlurText)
        val placeHolderColor = resources.getColor(com.melvonex.app.R.color.black)
        val placeholder = ColorDrawable(placeHolderColor)
        val glideRequestOptions = RequestOptions()
                .placeholder(placeholder)
                .transform(if (DeviceUtils.isTablet(requireActivity())) BlurTransformation(100) else ColorOverlayTransformation(blurColor))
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
                .into(viewBinding.crewFragmentProfileIv)

        cio.name?.let {
            val firstName = asHtml(it).split(' ').first()
            val lastName = asHtml(it).split(' ').last()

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
        viewBinding.description.text = if (cio.bio != null) asHtml(cio.bio) else null
    }

    override fun getPresenter(): Presenter {
        return getCrewBioPresenter
    }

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

    override fun onListDataItemClicked(linkType: LinkType?, linkKey: String?, title: String?, extra: String?, skipIntentFlags: Boolean, rowDataAlgorithmInfo: MutableMap<String, String>?) {
        super.onListDataItemClicked(linkType, linkKey, title, extra, true, rowDataAlgorithmInfo)
        Logger.debug("onListDataItemClicked() called with: linkType = [$linkType], linkKey = [$linkKey], title = [$title], extra = [$extra], tracker = [$rowDataAlgorithmInfo]")
    }

    override fun onLoadFailed(msgResId: Int) {
        super.onLoadFailed(msgResId)
        viewBinding.crewFragmentAppbar.hide()
        viewBinding.crewFragmentProfileIv.hide()
        viewBinding.crewBioFragmentToolbar.hide()
        viewBinding.crewBioFragmentFl.hide()
    }

    override fun onMovieThumbPlayClicked(movieThumb: ListDataItem.MovieThumbPlay) {
        super.onMovieThumbPlayClicked(movieThumb)
        Logger.debug("onMovieThumbPlayClicked() called with: movieThumb = [$movieThumb]")
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        val maxScroll = (appBarLayout?.totalScrollRange ?: 1)
        val percentage = abs(offset).toFloat() / maxScroll.toFloat()
        handleAlphaOnTitle(percentage)
        handleToolbarTitleVisibility(percentage)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_TITLE, mFragmentTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.crewFragmentBackMv.setOnClickListener {
            activity?.finish()
        }
        viewBinding.swipeRefresh.isEnabled = false
        setCrewName()
        viewBinding.crewFragmentAppbar.addOnOffsetChangedListener(this)
        startAlphaAnimation(viewBinding.crewBioFragmentToolbar, 0, View.INVISIBLE)
    }

    override fun setPageTitle(title: String?) {
        var title = title
        if (title.isNullOrEmpty()) {
            title = arguments?.getString(ARG_TITLE)
        }
        mFragmentTitle = title

        val activity = activity
        (activity as? FragmentTitleHost)?.setFragmentTitle()
    }

    override fun setPresenterArgs() {
        (getPresenter() as BaseVitrinePresenter).init(arguments?.getString(ARG_URL))
    }

    override fun showListEmptyView(emptyStateDrawableRes: Int) {
    }

    override fun showLogInErrorView() {

    }

    override fun trackScreen() {
        appEventsHandler.logScreenView(AnalyticsFacade.ScreenType.CREW, arguments?.getString(ARG_TITLE) ?: "crew", CrewBioFragment::class.java.name, arguments?.getString(ARG_TITLE))
    }

    override fun createUpdateViewModelListener() {
        // not used on this screen
    }


    companion object {
        const val ARG_URL = "arg_url"
        const val ARG_TITLE = "arg_title"
        private const val ALPHA_ANIMATIONS_DURATION = 200
        private const val PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f
        private const val PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f

        fun newInstance(moviesUrl: String, title: String? = null): CrewBioFragment {
            val fragment = CrewBioFragment()
            fragment.arguments = bundleOf(ARG_URL to moviesUrl,
                    ARG_TITLE to title)
            return fragment
        }
    }
}
