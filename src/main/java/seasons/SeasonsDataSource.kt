/*
 * Stores and retrieves season lists by uid; getSeasons returns null when nothing is stored.
 */
package seasons

import seasons2.SeasonSource.Season

interface SeasonsDataSource {
    fun saveSeasons(uid: String, seasons: List<Season>)
    fun getSeasons(uid: String): List<Season>?
}
