/*
 * Declares the Retrofit endpoints the app calls for catalog, detail, comment, profile, payment and
 * stats data. Each method returns an RxJava Single that sends its request only when subscribed.
 * Relative paths resolve against the base URL of the Retrofit instance that creates the interface.
 * Methods with an absolute path or a @Url parameter go wherever that address points. Most paths
 * start with a language segment whose Kotlin default is computed on every call, so callers usually
 * omit it and pass the later arguments by name.
 */
package com.melvonex.app.models.rest

import device.DeviceLocale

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
import com.melvonex.app.models.entities.Advertise
import com.melvonex.app.models.entities.CheckUpdateResponse
import com.melvonex.app.models.entities.CommentLikeResponse
import com.melvonex.app.models.entities.LinkCheckResponse
import com.melvonex.app.models.entities.NewMovie
import com.melvonex.app.models.entities.PaymentHistoryList
import com.melvonex.app.models.entities.ProfileAccountResponse
import com.melvonex.app.models.entities.ProfileMenuResponse
import com.melvonex.app.models.entities.RatingResponse
import com.melvonex.app.models.entities.SendCommentResponseWrapper

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import network.ResponseKey

import io.reactivex.Single

interface AppApi {
    /**
     * Kotlin evaluates the lang default on each call, so the segment holds whatever
     * DeviceLocale.currentLanguage() returns at that moment.
     */
    @GET("{lang}/v1/app/app/about")
    @ResponseKey("data")
    fun getAboutInfo(@Path("lang") lang: String = DeviceLocale.currentLanguage()): Single<AboutResponse?>

    /**
     * This absolute URL bypasses the Retrofit base URL. externalDeviceName fills the segment named
     * cast, and both path values are URL-encoded into their segments.
     */
    @GET("https://www.vod-platform.example/etc/api/movie/uid/{movieUid}/devicetype/android/detdevinfo/{cast}")
    @ResponseKey("movie")
    fun getCastWatchAction(
        @Path("movieUid") movieUid: String,
        @Path("cast") externalDeviceName: String,
    ): Single<NewMovie?>

    @GET
    fun getAdvertiseInfo(@Url url: String): Single<Advertise?>

    /**
     * otherData fills exactly one path segment, and since encoded is not set, Retrofit
     * percent-encodes any slash in it. Because lang sits between the two required parameters,
     * callers must pass otherData by name, as RestDataSource.getFilterList does.
     */
    @GET("{lang}/v1/movie/movie/filter/tagid/{tagid}/{other_data}")
    @ResponseKey("data")
    fun getFilterListResponse(
        @Path("tagid") tagId: String,
        @Path("lang") lang: String = DeviceLocale.currentLanguage(),
        @Path("other_data") otherData: String,
    ): Single<FilterListResponse?>

    /**
     * This is the same list route as getVitrineResponse, with the tag id fixed in the path instead
     * of passed in.
     */
    @GET("{lang}/v1/movie/movie/list/tagid/1000400")
    fun getLiveTvChannelsInfo(@Path("lang") lang: String = DeviceLocale.currentLanguage()): Single<LiveTvChannelsInfo?>

    @GET("{lang}/v1/comment/comment/list/uid/{uid}")
    fun getMovieCommentsResponse(
        @Path("uid") uid: String,
        @Path("lang") lang: String = DeviceLocale.currentLanguage(),
    ): Single<CommentResponseWrapper?>

    /**
     * The method takes a complete URL rather than a uid, so paging follows whatever address the
     * caller supplies.
     */
    @GET
    fun getMoreMovieCommentsResponse(@Url moreUrl: String): Single<CommentResponseWrapper?>

    @GET("{lang}/v1/review/review/moviedetail/uid/{uid}")
    fun getMovieDetail(
        @Path("uid") uid: String,
        @Path("lang") lang: String = DeviceLocale.currentLanguage(),
    ): Single<MovieDetailResponseWrapper?>

    @GET("{lang}/v1/user/user/profile_account/devicetype/android")
    fun getProfileAccountResponse(@Path("lang") lang: String = DeviceLocale.currentLanguage()): Single<ProfileAccountResponse?>

    @GET("{lang}/v1/user/user/menu")
    fun getProfileItemMenu(@Path("lang") lang: String = DeviceLocale.currentLanguage()): Single<ProfileMenuResponse?>

    @GET
    fun downloadImageFromUrl(@Url url: String): Single<ResponseBody?>

    /**
     * Retrofit leaves null query arguments out of the URL, so fromIsNext, prevUid and survey
     * appear only when given. lang comes after utmSource, so callers setting the query values must
     * name them.
     */
    @GET("{lang}/v1/movie/movie/one/uid/{uid}/{utm_source}")
    fun getNewMovieResponse(
        @Path("uid") movieUid: String,
        @Path("utm_source") utmSource: String = "",
        @Path("lang") lang: String = DeviceLocale.currentLanguage(),
        @Query("fromIsNext") isFromNext: Boolean? = null,
        @Query("prevUid") prevUid: String? = null,
        @Query("survey") survey: String? = null,
    ): Single<MovieResponseWrapper?>

    @GET("{lang}/v1/movie/serial/allepisode/uid/{uid}")
    @ResponseKey("data")
    fun getNewOtherEpisodes(
        @Path("uid") uid: String,
        @Path("lang") lang: String = DeviceLocale.currentLanguage(),
    ): Single<ArrayList<OtherEpisodesInfo?>?>

    @GET("{lang}/v1/app/app/intro")
    @ResponseKey("data")
    fun introList(@Path("lang") lang: String = DeviceLocale.currentLanguage()): Single<ArrayList<IntroWrapper?>?>

    @GET("{lang}/v1/movie/movie/recom/uid/{movieUid}")
    fun getRecommendedMovies(
        @Path("movieUid") movieUid: String,
        @Path("lang") lang: String = DeviceLocale.currentLanguage(),
    ): Single<VitrineResponse?>

    /**
     * text is percent-encoded into one path segment, so spaces or slashes in a search term cannot
     * change the route's shape.
     */
    @GET("{lang}/v1/movie/movie/list/tagid/1000300/text/{text}/sug/on")
    fun getSearchResult(
        @Path("text") text: String,
        @Path("lang") lang: String = DeviceLocale.currentLanguage(),
    ): Single<SearchResponse?>

    @GET("{lang}/v1/movie/movie/list/tagid/{tagId}/{other_data}")
    fun getVitrineResponse(
        @Path("tagId") tagId: String,
        @Path("lang") lang: String = DeviceLocale.currentLanguage(),
        @Path("other_data") otherData: String,
    ): Single<VitrineResponse?>

    @GET
    fun getMoreVitrineResponse(@Url moreUrl: String): Single<VitrineResponse?>

    @GET("{lang}/v1/user/Authenticate/signout")
    fun signOut(@Path("lang") lang: String = DeviceLocale.currentLanguage()): Single<SignOutResponse?>

    @GET("{lang}/v1/app/config/config/v/{version}/devicetype/android")
    fun getAppUpdate(
        @Path("version") version: String,
        @Path("lang") lang: String = DeviceLocale.currentLanguage(),
    ): Single<CheckUpdateResponse?>

    /**
     * Wrapping in Response lets the caller read the status code and headers. A non-2xx reply then
     * arrives as a success value rather than an HttpException. Retrofit rejects null keys or
     * values in the header map.
     */
    @GET
    fun checkDownloadLinkValidation(
        @Url downloadLink: String,
        @HeaderMap headers: HashMap<String?, String?>,
    ): Single<Response<LinkCheckResponse?>?>

    /**
     * The Retrofit converter serializes the map as the request body. lang is last, so callers pass
     * only uid and the map.
     */
    @POST("{lang}/v1/comment/comment/new/uid/{uid}")
    fun sendComment(
        @Path("uid") uid: String,
        @Body commentBodyData: HashMap<String?, String>,
        @Path("lang") lang: String = DeviceLocale.currentLanguage(),
    ): Single<SendCommentResponseWrapper?>

    @GET
    @Streaming
    fun downloadSubtitle(@Url subtitleUrl: String): Single<Response<ResponseBody?>?>

    @GET
    fun toggleCommentLike(@Url url: String): Single<CommentLikeResponse?>

    /**
     * rate goes into the path in its toString form, and the request is a GET even though it
     * records a rating.
     */
    @GET("{lang}/v1/movie/rate/add/rate/{rate}/uid/{uid}")
    fun rateMovie(
        @Path("uid") uid: String,
        @Path("rate") rate: Int,
        @Path("lang") lang: String = DeviceLocale.currentLanguage(),
    ): Single<RatingResponse?>

    /**
     * The argument is used as the full request URL.
     */
    @GET
    fun getCrewBioResponse(@Url crewName: String): Single<VitrineResponse?>

    @GET
    fun getMoreCrewBioResponse(@Url url: String): Single<VitrineResponse?>

    /**
     * @param user  user id
     * @param token user token
     */
    @GET("paymentlist/luser/{user}/ltoken/{token}/devicetype/android")
    fun getPaymentHistory(
        @Path("user") user: String,
        @Path("token") token: String,
    ): Single<PaymentHistoryList?>

    /**
     * This fetches the next page of payment history from the full URL the caller passes.
     */
    @GET
    fun getMorePaymentHistory(@Url url: String): Single<PaymentHistoryList?>

    @GET("{lang}/v1/movie/movie/movieoffact/uid/{uid}")
    @ResponseKey("data")
    fun getMovieOffact(
        @Path("uid") uid: String,
        @Path("lang") lang: String = DeviceLocale.currentLanguage(),
    ): Single<ArrayList<MovieOffact?>?>

    /**
     * The body type is Any, so the payload is not mapped to any app model.
     */
    @GET
    fun getDownloadFinish(@Url url: String): Single<Any?>

    @PUT
    fun putNotificationVisitCall(@Url url: String): Single<Any?>

    /**
     * This is a form-encoded POST in which each map entry becomes one field. Retrofit throws on a
     * null key or value even though the map type allows them.
     */
    @FormUrlEncoded
    @POST
    fun sendPayResult(
        @Url url: String,
        @FieldMap params: Map<String?, String?>,
    ): Single<SendPayResult?>

    /**
     * It uses the same form encoding and null-entry rule as sendPayResult, posted to the caller's
     * URL.
     */
    @FormUrlEncoded
    @POST
    fun sendWatchStats(
        @Url url: String,
        @FieldMap params: Map<String?, String?>,
    ): Single<SendViewStatsResponse?>

    /**
     * @param user  user id
     * @param token user token
     */
    @GET("https://www.vod-platform.example/etc/api/paymentinfo/pay_type/bazaar/luser/{user}/ltoken/{token}/pay_key/{payKey}/devicetype/android/")
    fun getPaymentInfo(
        @Path("user") user: String,
        @Path("token") token: String,
        @Path("payKey") payKey: String,
    ): Single<PaymentInfoResult?>
}
