/*
 * Gson leaves data null when the response has no data key.
 */
package com.melvonex.app.features.vitrine.models

import androidx.annotation.Keep
@Keep
data class VitrineResponse(
    val data: ArrayList<VitrineSectionData>?
) : BaseResponse()
