/*
 * Forwards paged item fetches to ExplorerRepository, suspending the caller until they return.
 */
package app.explorer

import app.repository.ExplorerRepository
import javax.inject.Inject

class ExplorerInteractor @Inject constructor(private val explorerRepository: ExplorerRepository) {
    suspend fun fetchItems(page: Int, size: Int) = explorerRepository.fetchItems(page, size)
}
