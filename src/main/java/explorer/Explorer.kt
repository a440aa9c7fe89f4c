/*
 * Immutable data classes describe one page of explorer content: paging links, the texts for three
 * swipe directions and a list of glance items. Each glance bundles display text, badges, actions
 * and a trailer, using title, cover art and click-action types from app.content. Only ActionType
 * holds logic, turning an integer into an enum value.
 */
package explorer

import app.content.ClickAction
import app.content.CoverArt
import app.content.Title

data class Explorer(
        val links: Links2,
        val reelOptions: ReelOptions,
        val glances: List<Glance>
) {
    /**
     * hasMoreRecords is a separate flag, and nothing here derives it from next.
     */
    data class Links2(
            val self: String,
            val first: String,
            val previous: String,
            val next: String,
            val hasMoreRecords: Boolean
    )

    data class ReelOptions(
            val swipeUp: Swipe,
            val swipeLeft: Swipe,
            val swipeRight: Swipe
    ) {
        data class Swipe(
                val text: String
        )
    }

    data class Glance(
            val id: String,
            val key: String,
            val title: Title,
            val badges: Badges,
            val actions: List<Action>,
            val ageRange: String,
            val description: String,
            val logoUrl: String,
            val coverArt: CoverArt,
            val trailer: Trailer2,
            val isBookmarked: Boolean
    ) {
        data class Badges(
                val list: List<Badge>
        ) {
            data class Badge(
                    val backgroundColor: String,
                    val textColor: String,
                    val text: String,
                    val iconUrl: String
            )
        }

        data class Action(
                val clickAction: ClickAction,
                val actionType: ActionType
        ) {
            /**
             * Ordinals follow declaration order, so reordering or inserting constants changes what
             * fromValue returns for a given integer.
             */
            enum class ActionType {
                CTA,
                UNKNOWN;

                companion object {
                    // Maps an ordinal to its type; null or out-of-range values give UNKNOWN.
                    fun fromValue(integer: Int?): ActionType {
                        // For example, 0 gives CTA, 1 gives UNKNOWN through its own ordinal, and 7
                        // gives UNKNOWN through the fallback.
                        return integer?.let { id -> ActionType.values().find { it.ordinal == id } } ?: UNKNOWN
                    }
                }
            }
        }

        data class Trailer2(
                val isEnabled: Boolean,
                val url: String
        )
    }
}
