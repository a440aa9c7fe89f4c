/*
 * Contract for getting a profile's categories, either as a Flow or through one-shot suspend calls.
 */
package app.categories3

import app.category.model.Category
import kotlinx.coroutines.flow.Flow

interface CategoryRepository {

    /**
     * forceFresh comes before profileId, so a caller who wants its default must pass profileId as
     * a named argument.
     */
    fun observeCategories(
        forceFresh: Boolean = false,
        profileId: String
    ): Flow<List<Category>?>

    suspend fun fetchCategories(
        forceFresh: Boolean,
        profileId: String
    ): List<Category>

    suspend fun refreshCategories(
        profileId: String
    ): List<Category>
}
