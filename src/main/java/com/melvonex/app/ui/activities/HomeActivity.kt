package com.melvonex.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvonex.app.R
import dagger.hilt.android.AndroidEntryPoint

/** The home screen: the tabs (vitrine, categories, my movies) in its main frame container. */
@AndroidEntryPoint
class HomeActivity : HomeBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, HomeActivity::class.java)
    }
}
