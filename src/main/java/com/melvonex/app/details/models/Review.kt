package com.melvonex.app.details.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A critic's review of a title: its text, title, author and the page it comes from. */
@Parcelize
data class Review(
    val txt: String?,
    val title: String?,
    val author: String?,
    val source: String?,
) : Parcelable
