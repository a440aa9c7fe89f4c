/*
 * Resolves a DetailArg, launches one of two detail screens with it and finishes itself without
 * showing anything. An explicit "extra_detail_arg" takes precedence over deep-link URI data.
 * createIntent builds the explicit form.
 */
package com.melvonex.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonex.app.config.AppSettings
import com.melvonex.app.features.detail.DetailArg
import com.melvonex.app.features.detail.ui.NewVideoDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import debug.DebugEligibility
import flags.FeatureFlags
import javax.inject.Inject
import app.device.DeepLinkParser

@AndroidEntryPoint
class DetailBridgeActivity : DetailBridgeBaseActivity() {

    @Inject
    lateinit var debugEligibility: DebugEligibility

    /**
     * The feature flag is checked first. When it is on, debug-eligible users follow a local debug
     * preference and everyone else follows AppSettings.showNewOneUi. For example, flag on, not
     * eligible and showNewOneUi false opens VideoDetailsActivity.
     */
    private val shouldUseNewDetailsScreen: Boolean
        get() = FeatureFlags.isNewDetailsEnabled && (if (debugEligibility.isEligible()) DetailDebugPrefs.isOpenNewDetail(
            this
        )
        else
            AppSettings.showNewOneUi)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val detailArg: DetailArg? = if (intent.hasExtra("extra_detail_arg")) {
            intent.getParcelableExtra("extra_detail_arg")
        } else {
            if (DeepLinkParser.hasUriData(intent)) {
                // Reached only when DeepLinkParser.hasUriData(intent) returned true.
                DeepLinkParser.parseDeepLink(intent.data!!)
            } else {
                null
            }
        }

        // When no argument can be resolved, the bridge closes without opening any screen.
        if (detailArg == null) {
            finish()
            return
        }

        startActivity(
            if (shouldUseNewDetailsScreen) NewVideoDetailsActivity.starter(this, detailArg)
            else VideoDetailsActivity.createIntent(this, detailArg)
        )

        // Finishing right after the launch keeps the bridge off the back stack, so back from the
        // detail screen skips it.
        finish()
    }

    companion object {
        fun createIntent(context: Context, detailArg: DetailArg): Intent {
            return Intent(context, DetailBridgeActivity::class.java)
                .putExtra("extra_detail_arg", detailArg)
        }
    }
}
