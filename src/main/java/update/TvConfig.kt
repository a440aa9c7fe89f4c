/*
 * TV feature flags; by default new UI and high-quality images are on and every login flag is off.
 */
package update

data class TvConfig(
    val newOneUi: Boolean = true,
    val useHighQualityImages: Boolean = true,
    val googleLogin: Boolean = false,
    val netboxLogin: Boolean = false,
    val newDirectLogin: Boolean = false,
)
