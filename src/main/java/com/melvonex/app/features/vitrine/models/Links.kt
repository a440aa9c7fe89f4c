package com.melvonex.app.features.vitrine.models

import annotations.Keep2
import com.google.gson.annotations.SerializedName

@Keep2
class Links @JvmOverloads constructor()  {
    /**
     * Gson accepts "forward", "next" or "more" for the next-page URL.
     */
    @SerializedName("forward", alternate = ["next", "more"]) var nextPageUrl: String? = null
    @SerializedName(
        "self",
    ) var currentPageUrl: String? = null
}
