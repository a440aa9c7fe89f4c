/*
 * Holds paging URLs read from JSON: nextPageUrl takes "forward", or "next" or "more" as Gson
 * alternates, and currentPageUrl takes "self"; absent keys leave null.
 */
package com.melvonex.app.features.vitrine.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Links @JvmOverloads constructor()  {
    @SerializedName("forward", alternate = ["next", "more"]) var nextPageUrl: String? = null
    @SerializedName(
        "self",
    ) var currentPageUrl: String? = null
}
