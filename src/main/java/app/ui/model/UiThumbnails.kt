/*
 * Pairs one item's 2x3 and 16x9 thumbnails.
 */
package app.ui.model

data class UiThumbnails(
   val thumb2x3: UiThumbnail,
   val thumb16x9: UiThumbnail
)
