package com.melvonex.app.features.vitrine.models

import annotation.Keep

@Keep
data class VitrineResponse(
    val data: ArrayList<VitrineSectionData>?
) : BaseResponse()
