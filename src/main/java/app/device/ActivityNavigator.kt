package app.device

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import com.melvonex.app.features.detail.DetailArg
import com.melvonex.app.models.entities.PlayerDataSource

/** Opens the app's screens; one instance is shared app-wide. */
class ActivityNavigator @Inject constructor() {

    /**
     * Opens the title page for detailArg. The detail screen is addressed by name through its bridge
     * activity, which reads the argument from its "extra_detail_arg" extra.
     */
    fun openDetail(context: Context, detailArg: DetailArg) {
        val intent = Intent()
            .setClassName(context, "com.melvonex.app.ui.activities.DetailBridgeActivity")
            .putExtra("extra_detail_arg", detailArg)
        context.startActivity(intent)
    }

    /**
     * Starts the player on dataSource. The player screen is addressed by name and reads the source
     * from its "extra_player_data_source" extra (PlayerActivity.EXTRA_PLAYER_DATA_SOURCE).
     */
    fun openPlayer(context: Context, dataSource: PlayerDataSource) {
        val intent = Intent()
            .setClassName(context, "com.melvonex.app.features.player.PlayerActivity")
            .putExtra("extra_player_data_source", dataSource)
        context.startActivity(intent)
    }
}
