/*
 * Only holds an injected AppRepository as a private constructor property.
 */
package app.domain.actions

import data.AppRepository
import javax.inject.Inject

class RepositoryHolderUseCase @Inject constructor(
    private val repository: AppRepository,
)
