/*
 * Shows the filter list for one list and hands the chosen filter back to the activity that started
 * it for a result. createIntent puts three optional strings on the intent, and onCreate passes
 * them to FilterListFragment.newInstance. When setFilterResult is called with the selection, it
 * sets RESULT_OK with that data and closes the screen.
 */
package com.melvonex.app.features.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonex.app.R
import com.melvonex.app.ui.activities.BaseThemedActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts [FilterListFragment] for a list's tag; the chosen filter goes back to the caller as the
 * activity result.
 */
@AndroidEntryPoint(BaseThemedActivity::class)
class FilterActivity : Hilt_FilterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        // Only on a first launch: after recreation the fragment manager restores the existing
        // fragment, and replacing it would discard that state.
        if (savedInstanceState == null) {
            replaceFragment(
                FilterListFragment.newInstance(
                    intent.getStringExtra(EXTRA_TAG_ID),
                    intent.getStringExtra(EXTRA_BASE_TAG_ID),
                    intent.getStringExtra(EXTRA_OTHER_DATA),
                )
            )
        }
    }

    /** Returns the selected tag id and other data ("extra_selected_*") to the list. */
    fun setFilterResult(data: Intent) {
        setResult(RESULT_OK, data)
        // Closing right after setResult delivers the data to the caller's result callback; leaving
        // the screen without this call returns the default RESULT_CANCELED.
        finish()
    }

    companion object {
        private const val EXTRA_TAG_ID = "extra_tag_id"
        private const val EXTRA_BASE_TAG_ID = "extra_base_tag_id"
        private const val EXTRA_OTHER_DATA = "extra_other_data"

        /**
         * Each string may be null; getStringExtra then returns null and the fragment receives
         * null.
         */
        fun createIntent(context: Context, tagId: String?, baseTagId: String?, otherData: String?): Intent =
            Intent(context, FilterActivity::class.java)
                .putExtra(EXTRA_TAG_ID, tagId)
                .putExtra(EXTRA_BASE_TAG_ID, baseTagId)
                .putExtra(EXTRA_OTHER_DATA, otherData)
    }
}
