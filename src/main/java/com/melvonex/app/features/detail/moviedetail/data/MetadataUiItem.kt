/*
 * One metadata entry for display: an icon alone, text with an icon, or text alone, with icons
 * given as drawable resource IDs.
 */
package com.melvonex.app.features.detail.moviedetail.data

import androidx.annotation.Keep
import androidx.annotation.DrawableRes

sealed interface MetadataUiItem {
    @Keep
    data class Icon(@DrawableRes val icon: Int) : MetadataUiItem

    @Keep
    data class TextWithIcon(
        val title: String,
        @DrawableRes val icon: Int,
    ) : MetadataUiItem

    @Keep
    data class Text(
        val title: String,
    ) : MetadataUiItem

}
