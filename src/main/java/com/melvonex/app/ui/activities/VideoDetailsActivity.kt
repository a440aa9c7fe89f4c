/*
 * Hosts VideoDetailsFragment in video_details_container. Its DetailArg comes from the
 * extra_detail_arg extra or, failing that, from a deep link, and the activity finishes when
 * neither is present. Back goes to the current fragment first, and it opens HomeActivity when this
 * is the last activity. closeAllInstances returns result 21 with a close flag, and
 * onActivityResult reacts to that result for request 887755 by closing too, so the close passes
 * back through each such caller.
 */
package com.melvonex.app.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import app.device.BackPressHandler
import app.device.DeepLinkParser
import app.di7.EntryPointProvider
import app.ui.base.hide
import app.ui.base.show
import com.melvonex.app.R
import com.melvonex.app.features.detail.DetailArg
import com.melvonex.app.ui.fragments.VideoDetailsFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import logging.Logger

@AndroidEntryPoint
class VideoDetailsActivity : HiltBaseActivity() {

    /**
     * Overrides the base container so currentFragment and the fragment helpers work on
     * video_details_container.
     */
    override val containerId: Int
        get() = R.id.video_details_container

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * true hides the container and false shows it.
     */
    private fun setProgressVisible(isProgress: Boolean) {
        if (isProgress) {
            findViewById<View>(R.id.video_details_container)?.hide()
        } else {
            findViewById<View>(R.id.video_details_container)?.show()
        }
    }

    /**
     * A caller that receives this result for request code 887755 handles it in onActivityResult by
     * calling this method again.
     */
    fun closeAllInstances() {
        val intent = Intent()
            .putExtra("close_all_instances", true)
        setResult(21, intent)
        finish()
    }

    fun hideLoading() {
        setProgressVisible(false)
        findViewById<View>(R.id.video_details_container)?.show()
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        hideSystemUi()
        // The factory is set before super.onCreate so fragments restored there are built by it; a
        // null provider keeps the default factory.
        val factory = EntryPointAccessors.fromActivity(this, EntryPointProvider::class.java).provider
        if (factory != null) supportFragmentManager.setFragmentFactory(factory)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_video_details)
        Logger.i("onCreate(), data:[%s]", intent.data)
        // The extra wins over a deep link; an intent carrying both uses the parcelable extra.
        val detailArg =
            if (intent.hasExtra("extra_detail_arg"))
                intent.getParcelableExtra<DetailArg>("extra_detail_arg")
            else if (DeepLinkParser.hasUriData(intent)) {
                DeepLinkParser.parseDeepLink(intent.data!!)
            } else null

        if (detailArg != null) {
            // After recreation the fragment manager restores the existing fragment, so adding it
            // again would create a duplicate.
            if (savedInstanceState == null) {
                supportFragmentManager.commit {
                    add(
                        containerId,
                        VideoDetailsFragment::class.java,
                        VideoDetailsFragment.arg(detailArg),
                        "fragment_video_detail_tag"
                    )
                }
            }
        } else {
            // Nothing to show, so the activity closes immediately.
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context, detailArg: DetailArg): Intent {
            return Intent(context, VideoDetailsActivity::class.java)
                .putExtra("extra_detail_arg", detailArg)
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The current fragment gets the first chance to consume the back press
        val backPressResult = (currentFragment as? BackPressHandler)?.onBackPressed()
        if (backPressResult == true) return
        if (backPressResult == true) return
        // When this is the task root or the only activity, Home is opened before finishing so Back
        // does not leave the app.
        if (isTaskRoot || isLastActivityInStack()) {
            startActivity(HomeActivity.createIntent(this))
            finish()
        } else super.onBackPressed()
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 887755 &&
            resultCode == 21
            && data?.getBooleanExtra(
                "close_all_instances",
                false
            ) == true
        ) {
            closeAllInstances()
            finish()
        }
    }
}
