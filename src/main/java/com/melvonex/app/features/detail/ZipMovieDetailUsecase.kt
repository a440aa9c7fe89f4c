package com.melvonex.app.features.detail

import data.AppRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import rx.subscribeOnIo
import usecase.UseCase
import io.reactivex.Single

class ZipMovieDetailUsecase @Inject constructor(
    private val repository: AppRepository
) : UseCase<CombinedMovieDetailResponse> {
    override fun execute(vararg params: Any): Single<CombinedMovieDetailResponse> {
        // The first argument must be the movie uid as a String. An empty params array throws
        // IndexOutOfBoundsException, and any other type throws ClassCastException.
        val movieUid = params[0] as String
        // The detail, comments and vitrine requests all use the same uid, and the lambda receives
        // their results in that order to build one response.
        return Single.zip(
            repository.getMovieDetail(movieUid)
                .d(MovieDetailResponseToOldMovieDetailData())
                .subscribeOnIo(),
            repository.getComments(movieUid)
                .subscribeOnIo()
                .d(CommentResponseWrapperToOldCommentResponse()),
            repository.getVitrine(movieUid)
                .subscribeOnIo(),
        ) { oldMovieDetailData, comments, vitrine ->
            CombinedMovieDetailResponse(oldMovieDetailData, comments, vitrine)
        }.s(AndroidSchedulers.mainThread())
    }
}
