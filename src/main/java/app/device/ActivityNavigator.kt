/*
 * Builds the intents for the title page, the player and the gallery, and starts them from the
 * given context or fragment. Both player paths share playerIntent, so the class name and the extra
 * key are set in one place.
 */
package app.device

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import javax.inject.Inject
import com.melvonex.app.details.models.Album
import com.melvonex.app.features.detail.DetailArg
import com.melvonex.app.models.entities.PlayerDataSource
import com.melvonex.app.ui.activities.AlbumViewActivity
import com.melvonex.app.ui.activities.DetailBridgeActivity

/** Opens the app's screens; one instance is shared app-wide. */
class ActivityNavigator @Inject constructor() {

    /** Opens the title page for detailArg through its bridge activity. */
    fun openDetail(context: Context, detailArg: DetailArg) {
        context.startActivity(DetailBridgeActivity.createIntent(context, detailArg))
    }

    /**
     * Starts the player on dataSource. The player screen is addressed by name and reads the source
     * from its "extra_player_data_source" extra (PlayerActivity.EXTRA_PLAYER_DATA_SOURCE).
     */
    fun openPlayer(context: Context, dataSource: PlayerDataSource) {
        context.startActivity(playerIntent(context, dataSource))
    }

    /** Starts the player on dataSource from fragment, whose onActivityResult gets requestCode. */
    fun navigateForResult(fragment: Fragment, dataSource: PlayerDataSource, requestCode: Int) {
        // requireContext throws if the fragment is not attached.
        fragment.startActivityForResult(playerIntent(fragment.requireContext(), dataSource), requestCode)
    }

    /**
     * The class name is a plain string, so renaming or moving the player activity breaks this only
     * at run time.
     */
    private fun playerIntent(context: Context, dataSource: PlayerDataSource): Intent =
        Intent()
            .setClassName(context, "com.melvonex.app.features.player.PlayerActivity")
            .putExtra("extra_player_data_source", dataSource)

    /** Opens the gallery viewer on albums, at position. */
    fun openAlbumViewer(context: Context?, albums: List<Album>, position: Int, movieName: String) {
        // A null context does nothing; albums is copied into the ArrayList that
        // AlbumViewActivity.start takes.
        context?.let { AlbumViewActivity.start(it, ArrayList<Album?>(albums), position, movieName) }
    }
}
