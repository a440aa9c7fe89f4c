/*
 * Loads movie details, comments and recommendations from MovieApi on the IO dispatcher, sending
 * the current locale with each request and turning each response into a model with the injected
 * mappers. observeComments first reads a stored copy of the movie from the local cache, then calls
 * fetchMovie. fetchMovie fetches the movie, maps it and saves it to that same cache. Because of
 * this, each observation stores the fresh copy that the next observation of the same uid emits
 * first.
 */
package app.data.movie

import app.content.CatalogItem.MovieDetail
import app.details.mapper.RowMapper
import app.di3.IoDispatcher
import app.locale.LocaleProvider
import app.mapper.Mapper
import app.model.Comments
import app.model.Recommendations
import app.model.SendComment
import cache2.CommentRepository
import cache2.ShowCacheDao
import com.talbevio.network.features.details.MovieApi
import com.talbevio.network.features.details.dtos.CommentsDto
import com.talbevio.network.features.details.dtos.MovieOneResponse
import com.talbevio.network.features.details.dtos.SendCommentDto
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import timber.log.Timber

class MovieDetailsRepositoryImpl @Inject constructor(
    private val movieApi: MovieApi,
    private val movieMapper: Mapper<MovieOneResponse, MovieDetail>,
    private val commentListMapper: Mapper<CommentsDto, Comments>,
    private val commentMapper: Mapper<SendCommentDto.SendCommentDataDto, SendComment>,
    private val localeProvider: LocaleProvider,
    private val recommendationMapper: RowMapper,
    @IoDispatcher private var ioDispatcher: CoroutineDispatcher,
    private val localDataSource: Lazy<ShowCacheDao>
    ) : CommentRepository {
    override suspend fun postComment(
        uid:String,
        body:Map<String,String>
    ): SendComment {
        return withContext(ioDispatcher){
            (movieApi.sendComment(uid,body,localeProvider.getLocale())).let {
                // Only the response's data part is mapped; the outer response wrapper is dropped.
                commentMapper.map(it.data)
            }
        }
    }

    override fun observeComments(
        movieUid: String,
        utmSource: String,
        flag: Boolean?,
        extra: String?
    ): Flow<MovieDetail> = flow<MovieDetail> {
        // The DAO sits behind a Lazy, so it is only obtained on the first get(). Reading it before
        // the network call lets collectors show a stored movie at once; when nothing is stored,
        // only the fresh movie is emitted.
        val cachedMovie = localDataSource.get().getCachedShow(movieUid)
        if (cachedMovie != null) emit(cachedMovie)

        // If this fetch throws, the flow fails after any cached emission, so collectors may see
        // one value and then an error.
        val freshMovie = fetchMovie(movieUid, utmSource, flag, extra)

        emit(freshMovie)

    }.flowOn(ioDispatcher)


    suspend fun fetchMovie(
        movieUid: String,
        utmSource: String,
        flag: Boolean?,
        extra : String?
    ): MovieDetail = withContext(ioDispatcher){
        val response = movieApi.getMovie(uid = movieUid , utmSource = utmSource , extra = extra , flag = flag , locale = localeProvider.getLocale())
        val ui = movieMapper.map(response)
        // Saving before returning is what lets the next observeComments call for this uid emit
        // this result from the cache.
        localDataSource.get().saveMovieDetail(movieUid,ui)
        ui
    }

    override suspend fun getComments(
        uid: String
    ): Comments = withContext(ioDispatcher){

        movieApi.getCommentsResponse(uid,localeProvider.getLocale()).let {
            commentListMapper.map(it)
        }
    }

    override suspend fun refreshComments(
        movieUid: String
    ): Recommendations = withContext(ioDispatcher) {
        Timber.tag("one_recoms").d("going to call=%s",movieUid)
        movieApi.getRecommendations(
            uid = movieUid,
            locale = localeProvider.getLocale()
        ).also {
            val rows = it.rows
            Timber.tag("one_recoms").d("rows=%s",rows?.size)
            // return@withContext leaves the whole withContext block from inside also, so the !!
            // below is only reached when rows holds at least one element. Only the first row is
            // mapped; with three rows, the second and third are dropped.
            if (rows.isNullOrEmpty()) return@withContext Recommendations.EMPTY
        }.rows!!.first().let { recommendationMapper.mapVitrineRow(it) }
    }
}
