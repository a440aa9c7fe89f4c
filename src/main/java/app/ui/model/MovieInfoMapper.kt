/*
 * Derives display data from MovieInfo: a threshold check on the filled-field count, and an ordered
 * list of kinds built from the same fields.
 */
package app.ui.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Needs at least four filled fields: a count of 3 gives false, and a count of 4 gives true.
 */
fun MovieInfo.hasEnoughInfo(): Boolean = MovieInfo.countFilledFields(this) > 3

/**
 * Appends in a fixed order, from broadcast time to accessibilityItems. Genres and ageRange are
 * added whenever they are non-null, even if empty, whereas the other strings and lists must also
 * be non-empty.
 */
fun MovieInfo.buildAccessibilityItems(): ImmutableList<InfoItemKind> {
    val list = mutableListOf<InfoItemKind>()

    broadcastTime.orEmpty().takeIf { it.isNotEmpty() }?.let {
        list += InfoItemKind.BroadcastTime(it)
    }

    episodeSeasonCount.orEmpty().takeIf { it.isNotEmpty() }?.let {
        list += InfoItemKind.EpisodeSeasonCount(it)
    }

    genres?.let {
        list += InfoItemKind.Genres(it)
    }

    buildSubtitles().takeIf { !it.isEmpty() }?.let {
        list += InfoItemKind.Subtitles(it)
    }

    if (dubbed) {
        list += InfoItemKind.Dubbed
    }

    ageRange?.let {
        list += InfoItemKind.AgeRange(it)
    }

    if (isHd) {
        list += InfoItemKind.Hd
    }

    message?.text.orEmpty().takeIf { it.isNotEmpty() }?.let { list += InfoItemKind.Message(it) }
    accessibilityItems?.takeIf { !it.isEmpty() }?.let { list += InfoItemKind.AccessibilityItems(it) }

    return list.toImmutableList()
}

/**
 * Returns the subtitle languages of the movie, or an empty list if it has no subtitles.
 */
fun MovieInfo.buildSubtitles(): ImmutableList<String> =
    subtitles?.map { it.language }
        ?.toPersistentList()
        ?: persistentListOf()
