/*
 * Use case that passes the URL from its params to the injected LikeService and returns that
 * service's LikeToggle unchanged, logging the result on the way out.
 */
package like

import logging.Logger
import usecase.SuspendUseCase
import javax.inject.Inject

class ToggleLikeUseCase
@Inject
constructor(
  likeRepository: LikeService,
) : SuspendUseCase<ToggleLikeUseCase.Params,
  LikeToggle>() {

  private val likeService: LikeService = likeRepository

  data class Params(val url: String)

  override suspend fun execute(params: Params): LikeToggle {
    return likeService.toggleLike(params.url)
      .also {
        Logger.log("toggle result=%s", it)
      }
  }
}
