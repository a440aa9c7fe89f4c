/*
 * Builds PlayerViewModel instances from fifteen injected providers, one for each argument of the
 * view model's constructor. The constructor or the static create method stores the providers. Each
 * call to get calls get on fourteen of them and wraps the like-repository provider in a Lazy. It
 * then passes everything, in declaration order, to newInstance, which calls the PlayerViewModel
 * constructor. The factory holds no state beyond the providers, so whether two view models share a
 * dependency depends only on how each provider behaves.
 */
package com.melvonex.app.features.player;

import app.domain.actions.DownloadItemUseCase;
import app.domain.actions.PagedSearchUseCase;
import app.domain.actions.PlanPurchaseUseCase;
import app.domain.actions.SendWatchStatsUseCase;

import app.usecase.LoadItemUseCase;

import app.analytics.AnalyticsFacade;
import app.live.LiveViewModel;
import app.tracking3.AnalyticsTracker;

import recommendations.GetRecommendedMoviesUsecase;

import synclog.SyncLogUseCase;

import likes.LikeRepository;

import com.melvonex.app.features.detail.GetMovieUsecase;

import dagger.Lazy;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import survey.SurveyPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implements Dagger's Factory so the graph can get a PlayerViewModel through get(); create and
 * newInstance offer the same construction as static entry points that need no instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  /**
   * Every dependency is held as a Provider rather than an instance, so nothing is resolved until
   * get runs; the fields are final and are assigned once, in the constructor.
   */
  private final Provider<GetMovieUsecase> getMovieUsecaseProvider;

  private final Provider<LoadItemUseCase> getMovieByUidFromDbProvider;

  private final Provider<SendWatchStatsUseCase> sendWatchTimeUsecaseProvider;

  private final Provider<PagedSearchUseCase> updateDownloadItemSeekPosUsecaseProvider;

  private final Provider<DownloadItemUseCase> playOfflineMovieUsecaseProvider;

  private final Provider<PlanPurchaseUseCase> getMovieRateUsecaseProvider;

  private final Provider<GetRecommendedMoviesUsecase> getRecommendedMoviesUsecaseProvider;

  private final Provider<GetLiveChannelsUsecase> getLiveChannelsUsecaseProvider;

  private final Provider<SurveyPresenter> surveyPresenterProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AnalyticsFacade> appEventHandlerProvider;

  private final Provider<LiveViewModel> liveVideoClickHandlerProvider;

  private final Provider<SyncLogUseCase> syncLogUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Kept as a raw Provider because get builds a new DoubleCheck Lazy on each call, so each view
   * model gets its own Lazy that caches the repository for that view model alone.
   */
  private final Provider<LikeRepository> movieLikeRepositoryProvider;

  /**
   * All fifteen provider types differ from one another, so passing an argument in the wrong
   * position fails to compile rather than quietly swapping two dependencies.
   */
  public PlayerViewModel_Factory(Provider<GetMovieUsecase> getMovieUsecaseProvider,
      Provider<LoadItemUseCase> getMovieByUidFromDbProvider,
      Provider<SendWatchStatsUseCase> sendWatchTimeUsecaseProvider,
      Provider<PagedSearchUseCase> updateDownloadItemSeekPosUsecaseProvider,
      Provider<DownloadItemUseCase> playOfflineMovieUsecaseProvider,
      Provider<PlanPurchaseUseCase> getMovieRateUsecaseProvider,
      Provider<GetRecommendedMoviesUsecase> getRecommendedMoviesUsecaseProvider,
      Provider<GetLiveChannelsUsecase> getLiveChannelsUsecaseProvider,
      Provider<SurveyPresenter> surveyPresenterProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsFacade> appEventHandlerProvider,
      Provider<LiveViewModel> liveVideoClickHandlerProvider,
      Provider<SyncLogUseCase> syncLogUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LikeRepository> movieLikeRepositoryProvider) {
    this.getMovieUsecaseProvider = getMovieUsecaseProvider;
    this.getMovieByUidFromDbProvider = getMovieByUidFromDbProvider;
    this.sendWatchTimeUsecaseProvider = sendWatchTimeUsecaseProvider;
    this.updateDownloadItemSeekPosUsecaseProvider = updateDownloadItemSeekPosUsecaseProvider;
    this.playOfflineMovieUsecaseProvider = playOfflineMovieUsecaseProvider;
    this.getMovieRateUsecaseProvider = getMovieRateUsecaseProvider;
    this.getRecommendedMoviesUsecaseProvider = getRecommendedMoviesUsecaseProvider;
    this.getLiveChannelsUsecaseProvider = getLiveChannelsUsecaseProvider;
    this.surveyPresenterProvider = surveyPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.appEventHandlerProvider = appEventHandlerProvider;
    this.liveVideoClickHandlerProvider = liveVideoClickHandlerProvider;
    this.syncLogUseCaseProvider = syncLogUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.movieLikeRepositoryProvider = movieLikeRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers run in parameter order on every call;
   * if one of them throws, construction stops before PlayerViewModel is created, and
   * DoubleCheck.lazy, coming last, never calls its provider here.
   */
  @Override
  public PlayerViewModel get() {
    // The like repository alone is passed through DoubleCheck.lazy as a provider, producing the Lazy that
    // newInstance expects. The repository is therefore not created until the view model first asks
    // for it.
    return newInstance(getMovieUsecaseProvider.get(), getMovieByUidFromDbProvider.get(), sendWatchTimeUsecaseProvider.get(), updateDownloadItemSeekPosUsecaseProvider.get(), playOfflineMovieUsecaseProvider.get(), getMovieRateUsecaseProvider.get(), getRecommendedMoviesUsecaseProvider.get(), getLiveChannelsUsecaseProvider.get(), surveyPresenterProvider.get(), analyticsProvider.get(), appEventHandlerProvider.get(), liveVideoClickHandlerProvider.get(), syncLogUseCaseProvider.get(), ioDispatcherProvider.get(), DoubleCheck.lazy(movieLikeRepositoryProvider));
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call, with the same
   * parameter order as the constructor and the fields.
   */
  public static PlayerViewModel_Factory create(
      Provider<GetMovieUsecase> getMovieUsecaseProvider,
      Provider<LoadItemUseCase> getMovieByUidFromDbProvider,
      Provider<SendWatchStatsUseCase> sendWatchTimeUsecaseProvider,
      Provider<PagedSearchUseCase> updateDownloadItemSeekPosUsecaseProvider,
      Provider<DownloadItemUseCase> playOfflineMovieUsecaseProvider,
      Provider<PlanPurchaseUseCase> getMovieRateUsecaseProvider,
      Provider<GetRecommendedMoviesUsecase> getRecommendedMoviesUsecaseProvider,
      Provider<GetLiveChannelsUsecase> getLiveChannelsUsecaseProvider,
      Provider<SurveyPresenter> surveyPresenterProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsFacade> appEventHandlerProvider,
      Provider<LiveViewModel> liveVideoClickHandlerProvider,
      Provider<SyncLogUseCase> syncLogUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LikeRepository> movieLikeRepositoryProvider) {
    return new PlayerViewModel_Factory(getMovieUsecaseProvider, getMovieByUidFromDbProvider, sendWatchTimeUsecaseProvider, updateDownloadItemSeekPosUsecaseProvider, playOfflineMovieUsecaseProvider, getMovieRateUsecaseProvider, getRecommendedMoviesUsecaseProvider, getLiveChannelsUsecaseProvider, surveyPresenterProvider, analyticsProvider, appEventHandlerProvider, liveVideoClickHandlerProvider, syncLogUseCaseProvider, ioDispatcherProvider, movieLikeRepositoryProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers; the like
   * repository must be supplied as a Lazy, which get produces through DoubleCheck.lazy.
   */
  public static PlayerViewModel newInstance(GetMovieUsecase getMovieUsecase,
      LoadItemUseCase getMovieByUidFromDb, SendWatchStatsUseCase sendWatchTimeUsecase,
      PagedSearchUseCase updateDownloadItemSeekPosUsecase,
      DownloadItemUseCase playOfflineMovieUsecase, PlanPurchaseUseCase getMovieRateUsecase,
      GetRecommendedMoviesUsecase getRecommendedMoviesUsecase,
      GetLiveChannelsUsecase getLiveChannelsUsecase, SurveyPresenter surveyPresenter,
      AnalyticsTracker analytics, AnalyticsFacade appEventHandler, LiveViewModel liveVideoClickHandler,
      SyncLogUseCase syncLogUseCase, CoroutineDispatcher ioDispatcher,
      Lazy<LikeRepository> movieLikeRepository) {
    // Forwards all fifteen arguments unchanged and in the order received, so the parameter list
    // above must keep matching the PlayerViewModel constructor.
    return new PlayerViewModel(getMovieUsecase, getMovieByUidFromDb, sendWatchTimeUsecase, updateDownloadItemSeekPosUsecase, playOfflineMovieUsecase, getMovieRateUsecase, getRecommendedMoviesUsecase, getLiveChannelsUsecase, surveyPresenter, analytics, appEventHandler, liveVideoClickHandler, syncLogUseCase, ioDispatcher, movieLikeRepository);
  }
}
