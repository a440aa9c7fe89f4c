/*
 * Full-screen host for CrewBioFragment, built from the crew bio URL and name that start() puts
 * into the intent.
 */
package com.melvonex.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.melvonex.app.R
import com.melvonex.app.features.detail.CrewBioFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CrewBioActivity : CrewBioBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crew_bio)
        // Setting FLAG_FULLSCREEN hides the status bar while this screen is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // A missing URL becomes an empty string, while a missing name is passed on as null.
        replaceFragmentBackStack(
            CrewBioFragment.newInstance(
                intent.getStringExtra("crew_bio_url_extra") ?: "",
                intent.getStringExtra("crew_bio_name_extra")
            )
        )
    }

    override fun onBackPressed() {
        // Back finishes the activity at once instead of first popping the fragment just put on the
        // back stack, so one press closes the screen.
        finish()
    }

    companion object {
        fun start(context: Context, crewBioUrl: String, crewName: String) {
            context.startActivity(
                Intent(context, CrewBioActivity::class.java)
                    .putExtra("crew_bio_url_extra", crewBioUrl)
                    .putExtra("crew_bio_name_extra", crewName)
            )
        }
    }
}
