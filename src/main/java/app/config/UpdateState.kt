/*
 * Each case with an address overrides url() with a non-null return type, so code holding Available
 * or StoreUpdate gets a String without null checks. Through the base type, url() stays nullable,
 * and Idle keeps null.
 */
package app.config

/** What the updater made of the config's update: nothing offered yet, an APK to download, or a store page to open. */
sealed class UpdateState {
    /** Address of the offered update (the APK or the store page); null while nothing is offered. */
    open fun url(): String? = null

    /**
     * A single shared instance for the nothing-offered state.
     */
    object Idle : UpdateState()

    /** An APK update the app downloads from url and installs itself. */
    data class Available(
        val version: String,
        val url: String,
        val isMandatory: Boolean,
        val releaseNotes: String,
    ) : UpdateState() {
        override fun url(): String = url
    }

    /** An update the user takes from the store page at url. */
    data class StoreUpdate(
        val version: String,
        val url: String,
        val isMandatory: Boolean,
        val releaseNotes: String,
    ) : UpdateState() {
        override fun url(): String = url
    }
}
