/*
 * Implements AppRepository over two back ends: a Retrofit-created AppApi for remote calls and the
 * Room database for download and search-history rows. Network methods return the API Single
 * unchanged, so no request runs until something subscribes. Most database methods run their DAO
 * call immediately on the calling thread before wrapping the result. getLocalMovie instead defers
 * its query to subscription. api and database are assigned in the init block, which runs after the
 * property initializers and before the constructor returns.
 */
package com.melvonex.app.models.rest

import androidx.annotation.Keep
import androidx.collection.LruCache
import androidx.lifecycle.LiveData

import app.download.DownloadItem
import app.download.SearchQueryItem

import com.melvonex.app.commons.PaymentInfoResult
import com.melvonex.app.commons.SendPayResult
import com.melvonex.app.commons.SendViewStatsResponse
import com.melvonex.app.db.AppDatabase
import com.melvonex.app.features.detail.CommentResponseWrapper
import com.melvonex.app.features.detail.MovieDetailResponseWrapper
import com.melvonex.app.features.detail.MovieResponseWrapper
import com.melvonex.app.features.detail.OtherEpisodesInfo
import com.melvonex.app.features.filter.FilterListResponse
import com.melvonex.app.features.player.LiveTvChannelsInfo
import com.melvonex.app.features.profile.SignOutResponse
import com.melvonex.app.features.search.SearchResponse
import com.melvonex.app.features.vitrine.models.VitrineResponse
import com.melvonex.app.intro.models.IntroWrapper
import com.melvonex.app.model.MovieOffact
import com.melvonex.app.models.entities.AboutResponse
import com.melvonex.app.models.entities.CheckUpdateResponse
import com.melvonex.app.models.entities.CommentLikeResponse
import com.melvonex.app.models.entities.PaymentHistoryList
import com.melvonex.app.models.entities.ProfileAccountResponse
import com.melvonex.app.models.entities.ProfileMenuResponse
import com.melvonex.app.models.entities.RatingResponse
import com.melvonex.app.models.entities.SendCommentResponseWrapper

import java.util.Date
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Url

import data.AppRepository

import io.reactivex.Single

/**
 * AppRepository implementation that sends network calls to AppApi and local reads and writes to
 * AppDatabase. Room results are wrapped in Single with Single.just.
 */
@Keep
class RestDataSource @Inject constructor(
    @Named("legacy_retrofit") retrofit: Retrofit,
    mAppDatabase: AppDatabase
) : AppRepository {
    /**
     * This is the database passed to the constructor. Its first DAO serves DownloadItem rows and
     * its second serves SearchQueryItem rows.
     */
    private val database: AppDatabase
    /**
     * This proxy is built by retrofit.create in init, and every remote method here forwards to it.
     */
    private val api: AppApi
    private val cache: LruCache<String, Any> = LruCache(10)
    override fun getLiveTvChannelsInfo(): Single<LiveTvChannelsInfo?> {
        return api.getLiveTvChannelsInfo()
    }

    override fun getAboutInfo(): Single<AboutResponse?> {
        return api.getAboutInfo()
    }

    /**
     * Returns null, not an empty wrapper, when no download row has this uid, so callers must
     * handle a null Single.
     */
    override fun getMovieByUid(uid: String): Single<DownloadItem?>? {
      // The DAO lookup runs now, on the caller's thread, not when the Single is subscribed.
      val downloadItem=database.getFirstDao().getByUid(uid)
        return downloadItem?.let { Single.just(it) }
    }

    override fun getAllRecords(): Single<LiveData<List<DownloadItem>>> {
        // The DAO result is wrapped as one value, so the returned Single carries whatever the DAO
        // returned at this moment.
        return Single.just(database.getFirstDao().allLiveData)
    }

    override fun getRecommendedMovies(movieUid: String): Single<VitrineResponse?> {
        return api.getRecommendedMovies(movieUid)
    }

    override fun getOtherEpisodes(uid: String): Single<ArrayList<OtherEpisodesInfo?>?> {
        return api.getNewOtherEpisodes(uid)
    }

    override fun getIntroList(): Single<ArrayList<IntroWrapper?>?> {
        return api.introList()
    }

    override fun getNewMovie(
        movieUid: String,
        utmSource: String,
        isFromNext: Boolean?,
        prevUid: String?
    ): Single<MovieResponseWrapper?> {
        // AppApi puts lang between utmSource and the query parameters, so the last two are passed
        // by name. survey keeps its null default and is left out of the URL.
        return api.getNewMovieResponse(movieUid, utmSource, isFromNext = isFromNext, prevUid = prevUid)
    }

    override fun getMovieComments(movieUid: String): Single<CommentResponseWrapper?> {
        return api.getMovieCommentsResponse(movieUid)
    }

    override fun getMovieDetail(uid: String): Single<MovieDetailResponseWrapper?> {
        return api.getMovieDetail(uid)
    }

    override fun downloadSubtitle(subtitleUrl: String): Single<Response<ResponseBody?>?>? {
        return api.downloadSubtitle(subtitleUrl)
    }

    override fun getCrewBioResponse(crewName: String): Single<VitrineResponse?> {
        return api.getCrewBioResponse(crewName)
    }

    override fun getDownloadFinish(url: String): Single<Any?> {
        return api.getDownloadFinish(url)
    }

    override fun getMoreCrewBioResponse(@Url url: String): Single<VitrineResponse?> {
        return api.getMoreCrewBioResponse(url)
    }

    /**
     * AppApi uses this argument as a full page URL, not as a uid.
     */
    override fun getMoreMovieCommentsResponse(movieUid: String): Single<CommentResponseWrapper?> {
        return api.getMoreMovieCommentsResponse(movieUid)
    }

    override fun getMorePaymentHistory(url: String): Single<PaymentHistoryList?>? {
        return api.getMorePaymentHistory(url)
    }

    override fun getMoreVitrineResponse(moreUrl: String): Single<VitrineResponse?> {
        return api.getMoreVitrineResponse(moreUrl)
    }

    override fun getPaymentHistory(user: String, token: String): Single<PaymentHistoryList?>? {
        return api.getPaymentHistory(user, token)
    }

    override fun getPaymentInfo(
        user: String,
        token: String,
        payKey: String
    ): Single<PaymentInfoResult?>? {
        return api.getPaymentInfo(user, token, payKey)
    }

    override fun getMovieOffact(uid: String): Single<ArrayList<MovieOffact?>?> {
        return api.getMovieOffact(uid)
    }

    override fun saveSeekPosition(
        seekPosInMillis: Long?,
        durationInMillis: Long?,
        fileId: String
    ): Single<Int?>? {
        // Single.just evaluates its argument at once, so the update runs on the calling thread.
        // The !! checks also throw NullPointerException here rather than through the Single's
        // error path. For example, saveSeekPosition(5000L, null, id) throws before any Single
        // exists.
        return Single.just(
            database
                .getFirstDao()
                .updatePositionAndDuration(seekPosInMillis!!, durationInMillis!!, fileId)
        )
    }

    override fun observeDownloads(): LiveData<List<SearchQueryItem>> {
        // The LiveData comes straight from the DAO, and !! turns a null from it into an immediate
        // NullPointerException.
        return database.getSecondDao().observeAll()!!
    }


    override fun getFilterList(
        tagId: String,
        otherData: String
    ): Single<FilterListResponse?> {
        // otherData must be named because AppApi places lang between tagId and otherData.
        return api.getFilterListResponse(tagId, otherData = otherData)
    }

    override fun getLocalMovie(uid: String): Single<List<DownloadItem>?> {
        // fromCallable delays the query until subscription and runs it on the subscribing thread,
        // so a DAO exception becomes onError rather than a throw. The status argument is fixed at
        // 0.
        return Single.fromCallable { database.getFirstDao().getFilesByStatus(uid, 0) }
    }

    /**
     * The count is queried synchronously on every access.
     */
    override val searchHistoryCount: Int?
        get() = database.getSecondDao().countAll()

    override fun getSearchHistory(searchHistoryModelTitle: String): SearchQueryItem? {
        return database.getSecondDao().findByQuery(searchHistoryModelTitle)
    }

    override fun getSearchResult(text: String): Single<SearchResponse?> {
        return api.getSearchResult(text)
    }

    override fun putNotificationVisitCall(url: String): Single<Any?> {
        return api.putNotificationVisitCall(url)
    }

    override fun saveSearchQuery(
        query: String,
        repeatCount: Int?,
        date: Date
    ): Single<Int?>? {
        // As in saveSeekPosition, the update runs immediately, and repeatCount!! throws before a
        // Single exists when it is null.
        return Single.just(database.getSecondDao().updateSearch(query, repeatCount!!, date))
    }

    override fun toggleCommentLike(url: String): Single<CommentLikeResponse?> {
        return api.toggleCommentLike(url)
    }

    override fun rateMovie(uid: String, rate: Int): Single<RatingResponse?> {
        return api.rateMovie(uid, rate)
    }

    override fun sendPayResult(
        url: String,
        params: Map<String?, String?>
    ): Single<SendPayResult?>? {
        return api.sendPayResult(url, params)
    }

    override fun sendWatchStats(
        url: String,
        params: Map<String?, String?>
    ): Single<SendViewStatsResponse?>? {
        return api.sendWatchStats(url, params)
    }

    override fun signOut(): Single<SignOutResponse?> {
        return api.signOut()
    }


    override fun getAppUpdate(version: String): Single<CheckUpdateResponse?> {
        return api.getAppUpdate(version)
    }


    /**
     * This reads the same DAO count as searchHistoryCount, queried again on each read.
     */
    override val searchHistorySize: Int?
        get() = database.getSecondDao().countAll()

       override fun sendComment(
            uid: String,
            commentBodyData: HashMap<String?, String>
        ): Single<SendCommentResponseWrapper?> {
            return api.sendComment(uid, commentBodyData)
    }

    /**
     * The insert runs synchronously on the calling thread, and the DAO's result is returned
     * unchanged.
     */
    override fun insertSearchHistory(searchHistoryModel: SearchQueryItem): Long? {
        return database
            .getSecondDao().insertSearchHistory(searchHistoryModel)
    }

    override fun deleteOldestSearchHistory(): Int {
        return database.getSecondDao().deleteOldest()
    }

    /**
     * Each read of this property creates a new Single, so subscribing to two reads sends two
     * requests.
     */
    override val profileAccount: Single<ProfileAccountResponse?>
        get() = api.getProfileAccountResponse()

    override fun getVitrineResponse(tagId: String, filterData: String): Single<VitrineResponse?> {
        return api.getVitrineResponse(tagId, otherData = filterData)
    }

    override val profileItemMenu: Single<ProfileMenuResponse?>?
        get() = api.getProfileItemMenu()

    init {
        // Retrofit builds the proxy now, but unless the instance validates eagerly, it parses each
        // method's annotations on that method's first call. A bad endpoint definition therefore
        // fails at that call, not at construction.
        api = retrofit.create(AppApi::class.java)
        database = mAppDatabase
    }
}
