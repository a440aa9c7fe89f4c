/*
 * Turns the observed profile into a stream of category lists wrapped in Result. transformLatest
 * cancels the previous repository subscription whenever a new category id arrives. Any error ends
 * the flow after one Result.failure.
 */
package app.categories2

import app.categories3.CategoryRepository
import app.category.model.Category
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import app.stream.AsyncValueSource
import usecase.BaseUseCase

class CategoryFlowUseCase @Inject constructor(
    private val categoryRepository: Lazy<CategoryRepository>,
    private val profilesRepository: Lazy<AsyncValueSource>
) :
    BaseUseCase<Unit, Flow<Result<List<Category>>>>() {

    override fun execute(params: Unit): Flow<Result<List<Category>>> {
        return profilesRepository.get().observe()
            .map {
                // A missing profile or categoryId becomes an empty string, which is still passed
                // to the repository as profileId.
                it?.categoryId ?: ""
            }.transformLatest {
                // The repository emits null for a failed load, which ends the flow like any other error.
                emitAll(categoryRepository.get().observeCategories(profileId = it).map { categories -> requireNotNull(categories) })
            }
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }

    }
}
