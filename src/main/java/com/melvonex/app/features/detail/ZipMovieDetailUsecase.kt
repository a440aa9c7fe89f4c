/*
 * Fetches a movie's detail, comments and recommended movies for one id and merges them into one
 * CombinedMovieDetailResponse, observed on the Android main thread.
 */
package com.melvonex.app.features.detail

import data.AppRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.ui.base.subscribeOnIo
import usecase.UseCase
import io.reactivex.Single

class ZipMovieDetailUsecase @Inject constructor(
    private val repository: AppRepository
) : UseCase {
    override fun execute(vararg params: Any): Single<CombinedMovieDetailResponse> {
        // The first argument must be the movie id as a String, else this throws.
        val movieUid = params[0] as String
        // zip emits once all three succeed; any single error fails the whole result.
        return Single.zip(
            repository.getMovieDetail(movieUid)
                .compose(MovieDetailResponseToOldMovieDetailData())
                .subscribeOnIo(),
            repository.getMovieComments(movieUid)
                .subscribeOnIo()
                .compose(CommentResponseWrapperToOldCommentResponse()),
            repository.getRecommendedMovies(movieUid)
                .subscribeOnIo(),
        ) { oldMovieDetailData, comments, vitrine ->
            CombinedMovieDetailResponse(oldMovieDetailData, comments, vitrine)
        }.observeOn(AndroidSchedulers.mainThread())
    }
}
