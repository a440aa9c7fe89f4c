/*
 * Links and meta shared by responses that extend it, both starting null.
 */
package com.melvonex.app.features.vitrine.models


open class BaseResponse {
    var links: Links? = null
    var meta: VitrineMeta? = null

    data class VitrineMeta(
        val title: String,
        val filter: Boolean?
    )
}
