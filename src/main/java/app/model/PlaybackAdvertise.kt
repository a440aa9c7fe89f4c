/*
 * Describes one ad entry with its type, URL, watermarks and timing values; EMPTY supplies a blank,
 * zeroed default.
 */
package app.model

data class PlaybackAdvertise(
    val adWaterMarks: List<String>,
    val type: AdType,
    val url: String,
    val waitInSeconds: Int,
    val time: Int
) {
    enum class AdType {
        VIDEO, IMAGE, UNKNOWN;

        companion object {
            /**
             * Maps by declaration order, so 1 gives IMAGE, while null or an out-of-range index
             * such as 5 gives UNKNOWN.
             */
            fun fromOrdinal(int: Int?): AdType =
                int?.let { values().getOrElse(it) { UNKNOWN } } ?: UNKNOWN
        }
    }

    companion object {
        val EMPTY = PlaybackAdvertise(
            adWaterMarks = emptyList(),
            type = AdType.UNKNOWN,
            url = "",
            waitInSeconds = 0,
            time = 0
        )
    }
}
