/*
 * Groups a banner's title, id, desktop, mobile and normal cover art, logo, buttons, description
 * and schedule into one immutable value.
 */
package app.content

import model.CategoryItem2
import model.Clickable
import model.Fetcher
import model.Identifiable
import model.Titled

class Banner(
    override val title: Title,
    override val id: ContentId,
    override val desktopCover: CoverArt,
    override val mobileCover: CoverArt,
    override val logoImage: Image,
    override val buttons: List<More>,
    override val normalCover: CoverArt,
    override val description: String,
    override val schedule: Schedule,
    val clickAction: ClickAction,
) : Titled, Fetcher, Identifiable, HasCoverArt, Clickable, CategoryItem2
