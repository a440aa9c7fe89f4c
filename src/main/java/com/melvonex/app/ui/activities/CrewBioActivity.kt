package com.melvonex.app.ui.activities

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
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        replaceFragmentBackStack(
            CrewBioFragment.newInstance(
                intent.getStringExtra("crew_bio_url_extra") ?: "",
                intent.getStringExtra("crew_bio_name_extra")
            )
        )
    }

    override fun onBackPressed() {
        finish()
    }

    companion object
}
