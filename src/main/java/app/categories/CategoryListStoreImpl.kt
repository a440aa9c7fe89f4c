/*
 * Loads category lists for the active profile and exposes them as a flow of list states. A held
 * refresh flag and the current profile id are combined, so a change in either calls the repository
 * again with the latest pair. Each result becomes a non-loading state carrying the list. Any
 * exception in the chain is mapped into one error state, after which the flow completes. Upstream
 * work runs on the injected dispatcher, and refresh() only replaces the held flag value.
 */
package app.categories

import app.categories3.CategoryRepository
import app.core.state.ErrorMapper
import app.di3.ClassRetainedQualifierI
import app.freshness.ForceFresh
import app.logging.Logger
import app.profile.defaultProfileId
import data.profiles.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class CategoryListStoreImpl @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val errorFormatter: ErrorMapper,
    @ClassRetainedQualifierI private val ioDispatcher: CoroutineDispatcher,
    profileManager: ProfileRepository,
) : CategoryListStore {

    private val stateFlow = MutableStateFlow(ForceFresh())
    private val loadingFlow = stateFlow.map { it.forceFresh }

    /**
     * A null profile falls back to defaultProfileId(), so the repository always gets a non-null
     * id.
     */
    private val profileIdFlow = profileManager.profileFlow.map { profile ->
        profile?.id ?: defaultProfileId()
    }

    // The loading state built on start is not emitted.
    private val categoriesState = combine(
        loadingFlow, profileIdFlow, ::getCategories
    ).onStart { CategoryListStore.State(true) }

    override val state = categoriesState
        .map { it.toCategoriesState() }
        .catch { throwable ->
            emit(throwable.onCategoriesError())
        }.flowOn(ioDispatcher)

    private suspend fun getCategories(forceRefresh: Boolean, profileId: String): List<Any> {
        Logger.log("getCategories() forceFresh: [$forceRefresh] profileId: [$profileId]")
        return categoryRepository.fetchCategories(forceRefresh, profileId)
    }

    private fun List<Any>.toCategoriesState() = CategoryListStore.State(
        isLoading = false,
        categories = this
    )

    private fun Throwable.onCategoriesError() = CategoryListStore.State(
        isLoading = false,
        exception = errorFormatter.format(this)
    )

    override fun refresh() {
        // A new value that differs from the current one makes loadingFlow emit, which reruns
        // combine and fetches again.
        stateFlow.update { ForceFresh.forced() }
    }
}
