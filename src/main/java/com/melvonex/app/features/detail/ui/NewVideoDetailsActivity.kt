/*
 * Hosts the Circuit title-detail screen in a Compose activity and turns its navigation requests
 * into Android navigation. onCreate reads a DetailArg from the intent, finishes at once when it is
 * missing, and otherwise renders MovieDetailsUiScreen for its uid and name inside the injected
 * Circuit. Each GoTo event reaches onNavEvent, which opens the player, another detail page, the
 * crew bio, the album viewer or the login screen, or sets a result and finishes.
 */
package com.melvonex.app.features.detail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.device.ActivityNavigator
import com.melvonex.app.app.IntentFactory
import com.melvonex.app.details.models.Album
import com.melvonex.app.features.detail.DetailArg
import com.melvonex.app.models.entities.PlayerDataSource
import com.melvonex.app.ui.activities.CrewBioActivity
import com.melvonex.app.ui.activities.LocaleActivity
import com.melvonex.app.ui.activities.VideoDetailsActivity
import com.melvonex.screens.AlbumScreen
import com.melvonex.screens.CrewScreen
import com.melvonex.screens.DetailScreen
import com.melvonex.screens.FinishActivityScreen
import com.melvonex.screens.LegacyLoginScreen
import com.melvonex.screens.LegacyTrailerScreen
import com.melvonex.screens.MovieDetailsUiScreen
import com.melvonex.screens.OfflinePlaybackScreen
import com.melvonex.screens.OldDetailScreen
import com.melvonex.screens.PlayerScreen
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.CircuitContent
import com.slack.circuit.foundation.NavEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The new title page: the Circuit detail screen for the DetailArg in the "extra_detail_arg" extra.
 */
@AndroidEntryPoint(LocaleActivity::class)
class NewVideoDetailsActivity : Hilt_NewVideoDetailsActivity() {

    /**
     * Hilt fills both injected fields during super.onCreate, so they are ready before setContent
     * runs.
     */
    @Inject
    lateinit var circuit: Circuit

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val detailArg = intent.getParcelableExtra<DetailArg>(EXTRA_DETAIL_ARG)
        // Without the argument there is no uid to show, so the activity closes instead of
        // rendering.
        if (detailArg == null) {
            finish()
            return
        }
        setContent {
            CircuitCompositionLocals(circuit) {
                CircuitContent(MovieDetailsUiScreen(detailArg.uid, detailArg.movieName), onNavEvent = ::onNavEvent)
            }
        }
    }

    /** The detail's Circuit screens that are Android screens open the activities that exist for them. */
    private fun onNavEvent(navEvent: NavEvent) {
        // Only GoTo events are handled, and every other NavEvent kind is ignored.
        val screen = (navEvent as? NavEvent.GoTo)?.screen ?: return
        // The when is a statement over screen types, so a screen not listed here does nothing.
        when (screen) {
            is PlayerScreen -> activityNavigator.openPlayer(this, PlayerDataSource.trailer(screen.title, listOf(screen.coverUrl), screen.link))
            is LegacyTrailerScreen -> activityNavigator.openPlayer(this, PlayerDataSource.trailer(screen.title, null, screen.url))
            is OfflinePlaybackScreen -> activityNavigator.openPlayer(this, PlayerDataSource.galleryMovieFromOfflinePlaybackScreen(screen))
            is OldDetailScreen -> startActivity(VideoDetailsActivity.createIntent(this, DetailArg(screen.uid)))
            is DetailScreen -> activityNavigator.openDetail(this, DetailArg(screen.uid, screen.title))
            is CrewScreen -> CrewBioActivity.start(this, screen.link, screen.name)
            is AlbumScreen -> activityNavigator.openAlbumViewer(this, screen.medias.map { Album.from(it) }, screen.index, screen.title)
            is LegacyLoginScreen -> startActivity(IntentFactory.createLoginIntent())
            is FinishActivityScreen -> {
                // The result code is set before finish so that the calling activity receives it.
                setResult(screen.resultCode)
                finish()
            }
        }
    }

    companion object {
        /**
         * The key is private, so starter is how other classes attach the argument that onCreate
         * expects.
         */
        private const val EXTRA_DETAIL_ARG = "extra_detail_arg"

        fun starter(context: Context, detailArg: DetailArg): Intent =
            Intent(context, NewVideoDetailsActivity::class.java).putExtra(EXTRA_DETAIL_ARG, detailArg)
    }
}
