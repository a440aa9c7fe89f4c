package com.melvonex.app.features.detail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.melvonex.app.features.detail.DetailArg
import com.melvonex.app.ui.activities.LocaleActivity
import com.melvonex.screens.MovieDetailsUiScreen
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.CircuitContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The new title page: the Circuit detail screen for the DetailArg in the "extra_detail_arg" extra.
 */
@AndroidEntryPoint(LocaleActivity::class)
class NewVideoDetailsActivity : Hilt_NewVideoDetailsActivity() {

    @Inject
    lateinit var circuit: Circuit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val detailArg = intent.getParcelableExtra<DetailArg>(EXTRA_DETAIL_ARG)
        if (detailArg == null) {
            finish()
            return
        }
        setContent {
            CircuitCompositionLocals(circuit) {
                CircuitContent(MovieDetailsUiScreen(detailArg.uid, detailArg.movieName))
            }
        }
    }

    companion object {
        private const val EXTRA_DETAIL_ARG = "extra_detail_arg"

        fun starter(context: Context, detailArg: DetailArg): Intent =
            Intent(context, NewVideoDetailsActivity::class.java).putExtra(EXTRA_DETAIL_ARG, detailArg)
    }
}
