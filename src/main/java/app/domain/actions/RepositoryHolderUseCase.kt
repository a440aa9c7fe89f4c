package app.domain.actions

import data.AppRepository
import javax.inject.Inject
import usecase.UseCase

/**
 * Holds the repository only and overrides no UseCase member.
 */
class RepositoryHolderUseCase @Inject constructor(
    private val repository: AppRepository,
) : UseCase
