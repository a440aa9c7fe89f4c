package com.melvonex.app.models.rest

import annotations.Keep2

import androidx.collection.p_2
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

import repository.AppRepository

import wa.J_2

/**
 * AppRepository implementation that sends network calls to AppApi and local reads and writes to
 * AppDatabase. Room results are wrapped in J_2 with J_2.q.
 */
@Keep2
class RestDataSource @Inject constructor(
    @Named("legacy_retrofit") retrofit: Retrofit,
    mAppDatabase: AppDatabase
) : AppRepository {
    private val database: AppDatabase
    private val api: AppApi
    /**
     * Size-bounded cache holding up to 10 entries, keyed by string.
     */
    private val cache: p_2<String, Any> = p_2(10)
    override fun getLiveTvChannelsInfo(): J_2<LiveTvChannelsInfo?> {
        return api.getLiveTvChannelsInfo()
    }

    override fun getAboutInfo(): J_2<AboutResponse?> {
        return api.getAboutInfo()
    }

    /**
     * Returns null, not an empty wrapper, when no download row has this uid, so callers must
     * handle a null J_2.
     */
    override fun getMovieByUid(uid: String): J_2<DownloadItem?>? {
      val downloadItem=database.downloadDao().getByUid(uid)
        return downloadItem?.let { J_2.q(it) }
    }

    override fun getAllRecords(): J_2<List<DownloadItem>> {
        // The DAO result is wrapped as one value, so the returned J_2 carries whatever the DAO
        // returned at this moment.
        return J_2.q(database.downloadDao().getAllLiveData())
    }

    override fun getRecommendedMovies(movieUid: String): J_2<VitrineResponse?> {
        return api.getRecommendedMovies(movieUid)
    }

    override fun getOtherEpisodes(uid: String): J_2<ArrayList<OtherEpisodesInfo?>?> {
        return api.getNewOtherEpisodes(uid)
    }

    override fun getIntroList(): J_2<ArrayList<IntroWrapper?>?> {
        return api.introList()
    }

    override fun getNewMovie(
        movieUid: String,
        utmSource: String,
        isFromNext: Boolean?,
        prevUid: String?
    ): J_2<MovieResponseWrapper?> {
        // Named arguments keep lang on its default and survey null, which leaves the survey query
        // off the URL.
        return api.getNewMovieResponse(movieUid, utmSource, isFromNext = isFromNext, prevUid = prevUid)
    }

    override fun getMovieComments(movieUid: String): J_2<CommentResponseWrapper?> {
        return api.getMovieCommentsResponse(movieUid)
    }

    override fun getMovieDetail(uid: String): J_2<MovieDetailResponseWrapper?> {
        return api.getMovieDetail(uid)
    }

    override fun downloadSubtitle(subtitleUrl: String): J_2<Response<ResponseBody?>?>? {
        return api.downloadSubtitle(subtitleUrl)
    }

    override fun getCrewBioResponse(crewName: String): J_2<VitrineResponse?> {
        return api.getCrewBioResponse(crewName)
    }

    override fun getDownloadFinish(url: String): J_2<Any?> {
        return api.getDownloadFinish(url)
    }

    override fun getMoreCrewBioResponse(@Url url: String): J_2<VitrineResponse?> {
        return api.getMoreCrewBioResponse(url)
    }

    override fun getMoreMovieCommentsResponse(movieUid: String): J_2<CommentResponseWrapper?> {
        return api.getMoreMovieCommentsResponse(movieUid)
    }

    override fun getMorePaymentHistory(url: String): J_2<PaymentHistoryList?>? {
        return api.getMorePaymentHistory(url)
    }

    override fun getMoreVitrineResponse(moreUrl: String): J_2<VitrineResponse?> {
        return api.getMoreVitrineResponse(moreUrl)
    }

    override fun getPaymentHistory(user: String, token: String): J_2<PaymentHistoryList?>? {
        return api.getPaymentHistory(user, token)
    }

    override fun getPaymentInfo(
        user: String,
        token: String,
        payKey: String
    ): J_2<PaymentInfoResult?>? {
        return api.getPaymentInfo(user, token, payKey)
    }

    override fun getMovieOffact(uid: String): J_2<ArrayList<MovieOffact?>?> {
        return api.getMovieOffact(uid)
    }

    /**
     * Both nullable arguments are forced with !!, so a null seek position or duration throws
     * NullPointerException before the database is touched. The update runs on the calling thread.
     */
    override fun saveSeekPosition(
        seekPosInMillis: Long?,
        durationInMillis: Long?,
        fileId: String
    ): J_2<Int?>? {
        return J_2.q(
            database
                .downloadDao()
                .updatePositionAndDuration(seekPosInMillis!!, durationInMillis!!, fileId)
        )
    }

    override fun observeDownloads(): LiveData<List<SearchQueryItem?>?> {
        // !! turns a null from the DAO into a NullPointerException here rather than at the
        // observer.
        return database.searchHistoryDao().observeAll()!!
    }


    override fun getFilterList(
        tagId: String,
        otherData: String
    ): J_2<FilterListResponse?> {
        // otherData is passed by name because lang sits between tagId and it in the API signature.
        return api.getFilterListResponse(tagId, otherData = otherData)
    }

    override fun getLocalMovie(uid: String): J_2<List<DownloadItem>?> {
        // Status 0 is passed as a fixed filter, so only rows with that status for this uid are
        // returned.
        return J_2.q(database.downloadDao().getFilesByStatus(uid, 0))
    }

    override val searchHistoryCount: Int?
        get() = database.searchHistoryDao().countAll()

    override fun getSearchHistory(searchHistoryModelTitle: String): SearchQueryItem? {
        return database.searchHistoryDao().findByQuery(searchHistoryModelTitle)
    }

    override fun getSearchResult(text: String): J_2<SearchResponse?> {
        return api.getSearchResult(text)
    }

    override fun putNotificationVisitCall(url: String): J_2<Any?> {
        return api.putNotificationVisitCall(url)
    }

    override fun saveSearchQuery(
        query: String,
        repeatCount: Int?,
        date: Date
    ): J_2<Int?>? {
        // A null repeatCount throws at the !! instead of being stored.
        return J_2.q(database.searchHistoryDao().updateSearch(query, repeatCount!!, date))
    }

    override fun toggleCommentLike(url: String): J_2<CommentLikeResponse?> {
        return api.toggleCommentLike(url)
    }

    override fun rateMovie(uid: String, rate: Int): J_2<RatingResponse?> {
        return api.rateMovie(uid, rate)
    }

    override fun sendPayResult(
        url: String,
        params: Map<String?, String?>
    ): J_2<SendPayResult?>? {
        return api.sendPayResult(url, params)
    }

    override fun sendWatchStats(
        url: String,
        params: Map<String?, String?>
    ): J_2<SendViewStatsResponse?>? {
        return api.sendWatchStats(url, params)
    }

    override fun signOut(): J_2<SignOutResponse?> {
        return api.signOut()
    }


    override fun getAppUpdate(version: String): J_2<CheckUpdateResponse?> {
        return api.getAppUpdate(version)
    }


    override val searchHistorySize: Int?
        get() = database.searchHistoryDao().historyCount()

       override fun sendComment(
            uid: String,
            commentBodyData: HashMap<String?, String>
        ): J_2<SendCommentResponseWrapper?> {
            return api.sendComment(uid, commentBodyData)
    }

    override fun insertSearchHistory(searchHistoryModel: SearchQueryItem): Long? {
        return database
            .searchHistoryDao().insertSearchHistory(searchHistoryModel)
    }

    /**
     * Each read of this property starts a new request. The value is not cached.
     */
    override val profileAccount: J_2<ProfileAccountResponse?>
        get() = api.getProfileAccountResponse()

    override fun getVitrineResponse(tagId: String, filterData: String): J_2<VitrineResponse?> {
        return api.getVitrineResponse(tagId, otherData = filterData)
    }

    override val profileItemMenu: J_2<ProfileMenuResponse?>?
        get() = api.getProfileItemMenu()

    /**
     * Runs after the property initializers, so api and database are assigned here before any
     * method can be called.
     */
    init {
        api = retrofit.create(AppApi::class.java)
        database = mAppDatabase
    }
}
