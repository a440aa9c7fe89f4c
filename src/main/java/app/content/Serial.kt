/*
 * Holds the episode and season details of a playable title, with a nested NextEpisode describing
 * the episode that follows.
 */
package app.content

import model.Item

data class Serial(
    val title: String,
    val episodeTitle: String,
    val seasonTitle: String,
    val seasonId: String,
    val episodeNumber: String,
    val isLastEpisode: Boolean,
    val nextEpisode: NextEpisode,
    val broadcastTime: String,
    val episodeSectionTitle: String,
    val isSeries: Boolean,
) : Item {

    /**
     * Returns this same instance rather than a copy.
     */
    override fun asSerial(): Serial = this

    companion object {
        /**
         * A placeholder with blank strings, both flags false and NextEpisode.EMPTY.
         */
        val EMPTY = Serial(
            "", "", "", "",
            "", false, NextEpisode.EMPTY, "", "", false
        )
    }

    data class NextEpisode(
        val uid: String,
        val seriesName: String,
        val seasonTitle: String,
        val episodeTitle: String,
        val thumbnails: CoverArt,
    ) {
        companion object {
            val EMPTY = NextEpisode("", "", "", "", CoverArt.empty)
        }
    }
}
