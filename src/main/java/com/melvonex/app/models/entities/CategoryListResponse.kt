package com.melvonex.app.models.entities

import L.p_2

@p_2
data class CategoryListResponse(val data: ArrayList<CategoryItem>?, val login: BaseResult?) {
    /**
     * True only when login reports an error and data is null; an empty list counts as valid.
     */
    fun hasInvalidAuthenticate(): Boolean {
        return login?.isError() == true && data == null
    }
}
