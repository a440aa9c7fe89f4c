/*
 * Opens pages named by a deep-link URI inside this activity; the only target handled is "webView".
 * That target either closes the activity with a result or shows a WebViewFragment. The first
 * intent is handled in onCreate only when there is no saved state, and it is not added to the back
 * stack. Later intents arrive through onNewIntent, replace the current intent and are pushed onto
 * the back stack. Back goes to HomeActivity when this activity is the task root.
 */
package com.melvonex.app.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.features.webview.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BrowseActivityBinding
import logging.Logger

@AndroidEntryPoint
class BrowseActivity : BrowseBaseActivity() {
    private val viewBinding by viewBinding(BrowseActivityBinding::bind)
    override val containerId: Int
        get() = R.id.browse_activity_frame

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browse)
        setSupportActionBar(viewBinding.toolbar)

        viewBinding.toolbarLayout.backButton
            .setOnClickListener { onBackPressed() }

        // After recreation the fragment manager restores the earlier fragment, so handling the
        // intent again would add a duplicate.
        if (null == savedInstanceState) {
            handleIntent(false)
        }
    }

    override fun onBackPressed() {
        // When the activity was opened straight from a link with nothing beneath it, back launches
        // HomeActivity and finishes instead of leaving the app.
        if (isTaskRoot) {
            val intent = HomeActivity.createIntent(this)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun handleIntent(isAddToBackStack: Boolean) {
        // Web links carry the target page as the first path segment, app links as the host
        val targetPage =
            if (intent?.data?.scheme?.lowercase() == "https" || intent?.data?.scheme?.lowercase() == "http")
                intent.data?.pathSegments?.firstOrNull()
            else intent?.data?.host

        val type = intent?.data?.getQueryParameter("thumb")

        Logger.tree.log(
            "handleIntent() called with: isAddToBackStack = [" + isAddToBackStack
                    + "], targetPage:[" + targetPage + "]"
        )

        when (targetPage) {
            "webView" -> {
                // Without a "thumb" query parameter the link is ignored.
                val type = intent?.data?.getQueryParameter("thumb") ?: return

                when (type) {
                    "CLOSE" -> {
                        // CLOSE copies all extras of the incoming intent into the result sent back
                        // to the caller.
                        setResult(RESULT_OK, Intent().putExtras(intent))
                        finish()
                    }
                    else -> {
                        intent?.data?.getQueryParameter("text")?.let {
                            viewBinding.toolbarLayout.titleText.text = it
                        }

                        // jwt may be null and is passed on as it is; the thumb value becomes the
                        // fragment's type.
                        val jwt = intent?.data?.getQueryParameter("jwt")

                        replaceFragment(
                            WebViewFragment.newInstance(type, jwt),
                            isAddToBackStack
                        )
                    }
                }
            }
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before handleIntent, which reads getIntent(); otherwise the previous
        // URI would be handled again.
        setIntent(intent)
        handleIntent(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button goes through the same task-root back logic.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object
}
