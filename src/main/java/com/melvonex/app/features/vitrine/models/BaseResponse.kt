package com.melvonex.app.features.vitrine.models

import L.p_2

@p_2
open class BaseResponse {
    /**
     * Both fields stay null until set, since the class has no constructor arguments.
     */
    var links: Links? = null
    var meta: VitrineMeta? = null

    @p_2
    data class VitrineMeta(
        val title: String,
        val filter: Boolean?
    )
}
