/*
 * Merges the identity, title, display, badge, fetch, category-item and playback contracts into one
 * content type.
 */
package app.content

import model.BadgeSource
import model.CategoryItem2
import model.Displayable
import model.Fetcher
import model.Identifiable
import model.Playable
import model.Titled

interface Content : Identifiable, Titled, Displayable, BadgeSource, Fetcher, CategoryItem2, Playable
