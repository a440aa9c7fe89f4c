/*
 * Maps a stored BadgeEntity to Badge.Info and passes icon on as image; id and parentMovieRowId are
 * not carried over.
 */
package app.entity

import app.content.Badge

fun toBadge(badgeEntity: BadgeEntity) = Badge.Info(
    backgroundColor = badgeEntity.backgroundColor,
    textColor = badgeEntity.textColor,
    text = badgeEntity.text,
    image = badgeEntity.icon,
    type = Badge.Info.BadgeType.fromOrdinal(badgeEntity.type.ordinal)
)
