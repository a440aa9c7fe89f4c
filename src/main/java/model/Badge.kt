/*
 * asBadge converts a value itself into a badge, while getBadge returns the badge that a model
 * carries.
 */
package model

import app.content.Badge2

/** Something that is shown as a badge. */
interface Badge {
    fun asBadge(): Badge2
}

/** A model that carries a badge. */
interface BadgeSource {
    fun getBadge(): Badge2
}
