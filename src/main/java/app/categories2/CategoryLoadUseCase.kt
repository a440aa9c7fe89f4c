/*
 * Reads the current profile once with fetch and asks the repository to refresh categories for its
 * categoryId, using an empty string when the profile or id is null.
 */
package app.categories2

import app.categories3.CategoryRepository
import dagger.Lazy
import javax.inject.Inject
import app.stream.AsyncValueSource
import usecase.SuspendUseCase

class CategoryLoadUseCase @Inject constructor(
    private val categoryRepository: Lazy<CategoryRepository>,
    private val profilesRepository: Lazy<AsyncValueSource>
) : SuspendUseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit) {

        val categoryId = profilesRepository.get().fetch()?.categoryId ?: ""
        categoryRepository.get().refreshCategories(categoryId)
    }
}
