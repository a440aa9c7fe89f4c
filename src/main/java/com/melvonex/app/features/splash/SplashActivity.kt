/*
 * Shows the splash screen while an injected SplashPresenter loads data, and acts out the
 * presenter's decisions through the SplashView callbacks. onCreate closes duplicate launcher
 * starts, then sets the layout, attaches the view and calls presenter.onCreate in that order, and
 * then starts collecting SplashViewModel effects. The callbacks preload images into Glide's disk
 * cache, show or hide the cold-start logo, and report failures in a snackbar or toast. The screen
 * is left through navigateToMain, which showIntroItems and showNoInternet both call. onDestroy
 * drops the Glide listener and detaches the presenter.
 */
package com.melvonex.app.features.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.core.state.StringResource
import app.ui.base.hide
import app.ui.base.show
import app.binding.IntroActivityBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.intro.models.IntroWrapper
import com.melvonex.app.ui.activities.HomeActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import flags.FeatureFlags
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import androidx.core.content.ContextCompat
import toast.ToastHelper

@AndroidEntryPoint
class SplashActivity : HiltSplashActivity(), SplashView {

    private val viewModel: SplashViewModel by viewModels()
    private val viewBinding: IntroActivityBinding by viewBinding(IntroActivityBinding::bind)

    @Inject
    lateinit var presenter: SplashPresenter

    /**
     * Set by hideLoader, which creates a fresh Handler on the calling thread's looper each time.
     */
    private var handler: Handler? = null
    /**
     * Built by initGlideListener just before each splash icon load and cleared in onDestroy.
     */
    private var glideListener: RequestListener<Drawable>? = null

    private fun shouldShowLogo(): Boolean = !FeatureFlags.disableSplashLogo

    /**
     * The preload target is not kept, which is why CheckResult is suppressed. The image is only
     * fetched into the cache, so later loads of the same URL can come from disk.
     */
    @SuppressLint("CheckResult")
    private fun preloadIcon(url: String?) {
        Glide.with(applicationContext).load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .preload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched again from the launcher while the task already exists: close this duplicate splash
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null && intent.action == Intent.ACTION_MAIN
        ) {
            // Returning early means the layout, presenter and effect collection are never set up
            // for this finishing instance.
            finish()
            return
        }
        // The layout must be set before viewBinding is read on the next line, because the binding
        // is made from the content view.
        setContentView(R.layout.activity_splash_layout)
        viewBinding.brandLogo.visibility = if (shouldShowLogo()) View.VISIBLE else View.GONE

        // The view is attached before presenter.onCreate, so any callbacks the presenter makes
        // from onCreate already have a target.
        presenter.attachView(this)
        presenter.onCreate()
        collectEffects()
    }

    override fun onDestroy() {
        glideListener = null
        super.onDestroy()
        // presenter is lateinit, so this check skips the detach when injection never happened.
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
    }

    override fun hideLoader() {
        handler = Handler()
        // For example, resumeIntroDisplay runs on the presenter 2500 ms (2.5 s) after the
        // presenter calls hideLoader.
        handler?.postDelayed({ presenter.resumeIntroDisplay() }, 2500)
    }

    override fun showError(errorMsg: StringResource) {
        Logger.v("showIntroLoadFailed()")
        // The snackbar stays until the user dismisses it; "try again" calls
        // presenter.onRefreshData to reload.
        Snackbar.make(viewBinding.container, errorMsg.resolve(this), Snackbar.LENGTH_INDEFINITE)
            .setAction(getString(R.string.try_again)) { presenter.onRefreshData() }
            .show()
    }

    override fun showException(throwable: Throwable?) {
        // A null throwable turns into the text "null".
        ToastHelper.showToast(this, throwable.toString(), 1)
    }

    override fun showIntro(firstIntro: IntroWrapper) {
        val requestManager = Glide.with(this)
        // Only the first intro's image is preloaded, center-cropped; nothing is shown on screen
        // here.
        requestManager.load(firstIntro.introInfo?.img)
            .apply(
                RequestOptions.centerCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .preload()
    }

    /**
     * This version has no intro screen (showIntro preloads the first page): the app goes on home.
     */
    override fun showIntroItems(introItems: ArrayList<IntroWrapper>) {
        navigateToMain()
    }

    /**
     * Having no connection is not shown as an error; the app goes straight home.
     */
    override fun showNoInternet() {
        navigateToMain()
    }

    override fun navigateToMain() {
        startActivity(Intent(this, HomeActivity::class.java))
        // Finishing removes the splash screen, so going back from home does not return to it.
        finish()
    }

    override fun showIconBar(iconsUrl: List<String?>) {
        // Each URL, null included, is handed to preloadIcon on its own.
        iconsUrl.forEach { preloadIcon(it) }
    }

    override fun applyTheme() {
    }

    override fun showDefaultSplashIcon() {
        val icon = viewBinding.coldstartLogo
        icon.hide()
        // With no remote icon, the logo view is hidden and the window background becomes the
        // cold-start drawable.
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.coldstart_bg))
    }

    override fun showSplashIcon(splashIconUrl: String) {
        val icon = viewBinding.coldstartLogo
        icon.show()
        // The listener must exist before the load, since the glideListener field is read when the
        // request is built.
        initGlideListener()
        Glide.with(this).load(splashIconUrl).transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(glideListener)
            .into(viewBinding.coldstartLogo)
    }

    private fun initGlideListener() {
        glideListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean = false

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The background turns black once the icon has loaded; returning false then lets
                // Glide put the drawable into the view.
                window.decorView.setBackgroundColor(Color.BLACK)
                return false
            }
        }
    }

    private fun collectEffects() {
        // Collection stops when the activity falls below STARTED and restarts on its return;
        // collectLatest cancels an effect still being handled when a newer one arrives.
        lifecycleScope.launch {
            viewModel.effect
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest(::handleEffects)
        }
    }

    private fun handleEffects(effect: SplashContract.Effect) {
        Logger.v("handleEffects(), effect=%s", effect)
        when (effect) {
            is SplashContract.Effect.UpdateAppLanguage -> {
                // The remote language is applied only while the user has none set, so a chosen
                // language is never overwritten.
                if (localeHelper.isLanguageUnset(this)) {
                    localeHelper.setLanguage(effect.remoteLanguage)
                }
            }
        }
    }

    companion object
}
