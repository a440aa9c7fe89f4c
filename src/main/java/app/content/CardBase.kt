/*
 * Wraps an id, cover art and click action as a card, resolving the art and action on each read.
 * PlainCard and LinkCard get value equality over the resolved values, while EmptyCard is one
 * shared object compared by identity.
 */
package app.content

import model.CategoryItem2
import model.Fetcher
import model.Identifiable

/**
 * Sealed, so every card is a PlainCard, a LinkCard or EmptyCard.
 */
internal sealed class CardBase(
    private val contentId: ContentId,
    private val coverArt: CoverArt,
    private val clickAction: ClickAction
) : CategoryItem2, Fetcher, Identifiable, CardSpec {
    override fun getId(): String = contentId.id
    override fun getResult(): CoverArt = coverArt.resolve()
    /**
     * Open and resolved on every call, so subclass equality and hashing see whatever resolve
     * returns at that moment.
     */
    open fun getClickAction(): ClickAction = clickAction.resolve()

    internal class PlainCard(id: ContentId, coverArt: CoverArt, clickAction: ClickAction) :
        CardBase(id, coverArt, clickAction) {
        companion object {
            private val empty: PlainCard = PlainCard(ContentId.moreId, CoverArt.empty, ClickAction.NoAction)
        }

        override fun equals(other: Any?): Boolean {
            // Compares resolved id, art and action; a LinkCard holding the same values is never
            // equal, because the type check fails first.
            return other is PlainCard && other.id == id && other.result == result && other.getClickAction() == getClickAction()
        }

        // With part hashes 1, 2 and 3 this gives (1*31+2)*31+3 = 1026; Int overflow wraps
        // silently.
        override fun hashCode(): Int = (id.hashCode() * 31 + result.hashCode()) * 31 + getClickAction().hashCode()
    }

    internal class LinkCard(id: ContentId, coverArt: CoverArt, clickAction: ClickAction) :
        CardBase(id, coverArt, clickAction) {
        companion object {
            private val empty: LinkCard = LinkCard(ContentId.moreId, CoverArt.empty, ClickAction.NoAction)
        }

        override fun equals(other: Any?): Boolean {
            return other is LinkCard && other.id == id && other.result == result && other.getClickAction() == getClickAction()
        }

        override fun hashCode(): Int = (id.hashCode() * 31 + result.hashCode()) * 31 + getClickAction().hashCode()
    }

    internal object EmptyCard : CardBase(ContentId.empty, CoverArt.empty, ClickAction.NoAction)
}
