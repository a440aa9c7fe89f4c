/*
 * Shows the about screen. Once the activity is created it sends a screen view named ABOUT to the
 * analytics tracker. Once the view exists it registers with the presenter and asks it to load. The
 * presenter drives the screen through the load callbacks, which toggle the progress bar, and
 * through showAboutInfo, which slides the info text in, while the version text slides in on its
 * own.
 */
package com.melvonex.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import animation.TransitionInterpolator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AboutFragmentBinding
import app.ui.base.hide
import app.ui.base.show
import app.detail.presenter2.AboutPresenter
import app.core.state.StringResource
import tracking.TrackableScreen
import views.AboutView
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class AboutFragment : Hilt_AboutFragment(), AboutView,
    TrackableScreen {
    @Inject
    lateinit var defaultTracker: Tracker

    @Inject
    lateinit var presenter: AboutPresenter
    private val viewBinding by viewBinding(AboutFragmentBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The screen name is set on the shared tracker before the hit is built, so this screen
        // view is recorded under ABOUT.
        val tracker = defaultTracker
        tracker.setScreenName("ABOUT")
        tracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_about, container, false)

    override fun onDestroyView() {
        // Detached before super.onDestroyView, so the presenter drops this view before the view
        // hierarchy is torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Adds no behavior of its own; only the interface's default handling runs.
     */
    override fun onLoadFailed(m: StringResource) {
        super<AboutView>.onLoadFailed(m)
    }

    override fun onLoadFinished() {
        super<AboutView>.onLoadFinished()
        viewBinding.loadingPb.hide()
    }

    override fun onLoadStarted() {
        super<AboutView>.onLoadStarted()
        viewBinding.loadingPb.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        // Posted so the slide transition starts after the current layout work instead of during
        // view creation.
        viewBinding.versionTv.post { showAppVersion() }
        // Called after attachView, so the fragment is already registered with the presenter when
        // loading begins.
        presenter.onDataLoad(true)
    }

    override fun showAboutInfo(aboutInfo: String) {
        // Posting runs the update on the UI thread, whichever thread the presenter calls from, and
        // after any pending layout.
        viewBinding.titleTv.post {
            // 80 is the bottom edge gravity
            TransitionManager.beginDelayedTransition(
                viewBinding.infoContainer,
                TransitionSet()
                    .addTransition(Slide(80))
                    .setInterpolator(TransitionInterpolator())
            )
            // The text is set and the view shown after beginDelayedTransition, so the slide
            // animates this change.
            viewBinding.titleTv.apply {
                text =  aboutInfo
                show()
            }
        }
    }

    override fun showListEmptyView(i: Int) {
        super<AboutView>.showListEmptyView(i)
    }

    private fun showAppVersion() {
        // 5 is the right edge gravity
        TransitionManager.beginDelayedTransition(
            viewBinding.infoContainer,
            TransitionSet()
                .addTransition(Slide(5))
                .setInterpolator(TransitionInterpolator())
        )
        viewBinding.versionTv.apply {
            text=getString(R.string.application_version_, "4.11")
            show()
        }
    }

    companion object {
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }
}
