/*
 * Groups three accessibility-version ids with online-release and coming-soon flags, plus a blank
 * default.
 */
package app.model

data class AccessibilityVersions(
    val hearingImpairedUid: String,
    val sightlessUid: String,
    val backstageUid: String,
    val onlineRelease: Boolean,
    val comingSoon: Boolean
) {
    companion object {
        /**
         * One shared value with empty ids and both flags false, for use when no data is present.
         */
        val defaultInstance = AccessibilityVersions(
            hearingImpairedUid = "",
            sightlessUid = "",
            backstageUid = "",
            onlineRelease = false,
            comingSoon = false
        )
    }
}
