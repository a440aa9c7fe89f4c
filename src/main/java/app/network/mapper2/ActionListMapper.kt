/*
 * Converts each network glance action into a domain action, one for one and in the same order. The
 * link fields are first packed into a NetworkClickAction and passed through the injected
 * click-action mapper. The action type is then picked from the network type's position in its
 * enum.
 */
package app.network.mapper2

import org.jetbrains.annotations.NotNull
import app.clickaction.NetworkClickAction
import app.content.ClickAction
import com.talbevio.network.features.explorer.NetworkExplorer
import explorer.Explorer
import javax.inject.Inject
import transform2.ListMapper
import transform2.Mapper

class ActionListMapper @Inject constructor(
    @NotNull private val networkLinkMapper: Mapper<NetworkClickAction, ClickAction>,
): ListMapper<NetworkExplorer.Glance.Action, Explorer.Glance.Action> {

    override fun transformList(input: List<NetworkExplorer.Glance.Action>): List<Explorer.Glance.Action> {
        // A missing key, title or icon URL becomes an empty string, and the icon URL is stored as
        // coverUrl. fromValue receives the ordinal, so reordering the network enum's constants
        // changes which type is picked. A null actionType passes null to fromValue.
        return input.map { action ->
            Explorer.Glance.Action(
                networkLinkMapper.map(
                    NetworkClickAction(
                        linkKey =  action?.key ?: "",
                        linkType = action?.linkType,
                        title = action?.title?: "",
                        coverUrl = action?.iconUrl?: ""
                    )
                ),
                Explorer.Glance.Action.ActionType.fromValue(action?.actionType?.ordinal)
            )
        }
    }

}
