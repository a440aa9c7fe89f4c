/*
 * Declares the app's legacy data contract as one interface. Every remote call returns an RxJava
 * Single that the caller subscribes to. The search-history members (the count and size properties,
 * getSearchHistory, insertSearchHistory and deleteOldestSearchHistory) return plain values, so the
 * caller waits for them directly. Several methods return a nullable Single, so a caller has to
 * check the Single itself before subscribing. Paged lists continue through the getMore… methods,
 * which take a URL or id instead of the original query.
 */
package data

import androidx.lifecycle.LiveData
import app.download.DownloadItem
import app.download.SearchQueryItem
import com.melvonex.app.commons.PaymentInfoResult
import com.melvonex.app.commons.SendPayResult
import com.melvonex.app.commons.SendViewStatsResponse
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
import io.reactivex.Single
import java.util.Date
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The legacy data layer: network calls of the legacy API plus the downloads and search-history
 * tables, implemented by RestDataSource.
 */
interface AppRepository {
    fun getLiveTvChannelsInfo(): Single<LiveTvChannelsInfo?>

    fun getAboutInfo(): Single<AboutResponse?>

    fun getMovieByUid(uid: String): Single<DownloadItem?>?

    fun getAllRecords(): Single<LiveData<List<DownloadItem>>>

    fun getRecommendedMovies(movieUid: String): Single<VitrineResponse?>

    fun getOtherEpisodes(uid: String): Single<ArrayList<OtherEpisodesInfo?>?>

    /**
     * Both the list and its entries may be null; GetIntroListUseCase drops the null entries before
     * the pages reach the screen.
     */
    fun getIntroList(): Single<ArrayList<IntroWrapper?>?>

    /**
     * isFromNext and prevUid may be null, while movieUid and utmSource must always be given.
     */
    fun getNewMovie(
        movieUid: String,
        utmSource: String,
        isFromNext: Boolean?,
        prevUid: String?
    ): Single<MovieResponseWrapper?>

    fun getMovieComments(movieUid: String): Single<CommentResponseWrapper?>

    fun getMovieDetail(uid: String): Single<MovieDetailResponseWrapper?>

    /**
     * Returns Retrofit's whole Response rather than only the body, so the caller can read the
     * status code and headers before the bytes.
     */
    fun downloadSubtitle(subtitleUrl: String): Single<Response<ResponseBody?>?>?

    fun getCrewBioResponse(crewName: String): Single<VitrineResponse?>

    /**
     * The answer is typed Any?, so callers get no structured payload from this call.
     */
    fun getDownloadFinish(url: String): Single<Any?>

    fun getMoreCrewBioResponse(url: String): Single<VitrineResponse?>

    fun getMoreMovieCommentsResponse(movieUid: String): Single<CommentResponseWrapper?>

    fun getMorePaymentHistory(url: String): Single<PaymentHistoryList?>?

    fun getMoreVitrineResponse(moreUrl: String): Single<VitrineResponse?>

    /**
     * The caller supplies the user and token explicitly as arguments.
     */
    fun getPaymentHistory(user: String, token: String): Single<PaymentHistoryList?>?

    fun getPaymentInfo(user: String, token: String, payKey: String): Single<PaymentInfoResult?>?

    fun getMovieOffact(uid: String): Single<ArrayList<MovieOffact?>?>

    fun saveSeekPosition(seekPosInMillis: Long?, durationInMillis: Long?, fileId: String): Single<Int?>?

    fun observeDownloads(): LiveData<List<SearchQueryItem>>

    fun getFilterList(tagId: String, otherData: String): Single<FilterListResponse?>

    fun getLocalMovie(uid: String): Single<List<DownloadItem>?>

    val searchHistoryCount: Int?

    fun getSearchHistory(searchHistoryModelTitle: String): SearchQueryItem?

    fun getSearchResult(text: String): Single<SearchResponse?>

    fun putNotificationVisitCall(url: String): Single<Any?>

    fun saveSearchQuery(query: String, repeatCount: Int?, date: Date): Single<Int?>?

    fun toggleCommentLike(url: String): Single<CommentLikeResponse?>

    fun rateMovie(uid: String, rate: Int): Single<RatingResponse?>

    /**
     * Both the keys and the values of params may be null, and the URL is passed in whole by the
     * caller.
     */
    fun sendPayResult(url: String, params: Map<String?, String?>): Single<SendPayResult?>?

    fun sendWatchStats(url: String, params: Map<String?, String?>): Single<SendViewStatsResponse?>?

    fun signOut(): Single<SignOutResponse?>

    fun getAppUpdate(version: String): Single<CheckUpdateResponse?>

    val searchHistorySize: Int?

    fun sendComment(uid: String, commentBodyData: HashMap<String?, String>): Single<SendCommentResponseWrapper?>

    /**
     * Returns the insert result as a nullable Long with no Single around it, unlike
     * saveSearchQuery.
     */
    fun insertSearchHistory(searchHistoryModel: SearchQueryItem): Long?

    /** Deletes the oldest search-history entries; returns the number of rows deleted. */
    fun deleteOldestSearchHistory(): Int

    val profileAccount: Single<ProfileAccountResponse?>

    fun getVitrineResponse(tagId: String, filterData: String): Single<VitrineResponse?>

    /**
     * Unlike profileAccount, this Single itself may be null.
     */
    val profileItemMenu: Single<ProfileMenuResponse?>?
}
