/*
 * Pairs a nullable list of category entries with a login result.
 */
package com.melvonex.app.models.entities

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CategoryListResponse(val data: ArrayList<CategoryItem>?, val login: BaseResult?) {
    /**
     * Only a login error together with null data counts; a null login or present data gives false.
     */
    fun hasInvalidAuthenticate(): Boolean {
        return login?.isError() == true && data == null
    }
}
