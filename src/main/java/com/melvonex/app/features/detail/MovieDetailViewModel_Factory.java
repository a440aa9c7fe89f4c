/*
 * Builds a MovieDetailViewModel from six providers. Three dependencies are resolved at once on
 * each get(): the cast settings view model, the coroutine dispatcher and the SavedStateHandle. The
 * other three are wrapped in DoubleCheck.lazy and are only created when the view model first calls
 * get() on them: the bookmark toggler, the analytics facade and the events tracker. The static
 * create and newInstance mirror the constructor and keep its argument order.
 */
package com.melvonex.app.features.detail;

import app.cast.CastSettingsViewModel;

import bookmark.BookmarkToggler;

import app.analytics.AnalyticsFacade;

import androidx.lifecycle.SavedStateHandle;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tracking.EventsTracker;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MovieDetailViewModel_Factory implements Factory<MovieDetailViewModel> {
  private final Provider<CastSettingsViewModel> castPresenterProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<BookmarkToggler> toggleBookmarkUseCaseProvider;

  private final Provider<AnalyticsFacade> appEventsHandlerProvider;

  private final Provider<EventsTracker> eventsTrackerProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  public MovieDetailViewModel_Factory(
      Provider<CastSettingsViewModel> castPresenterProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<BookmarkToggler> toggleBookmarkUseCaseProvider,
      Provider<AnalyticsFacade> appEventsHandlerProvider,
      Provider<EventsTracker> eventsTrackerProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.castPresenterProvider = castPresenterProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.toggleBookmarkUseCaseProvider = toggleBookmarkUseCaseProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public MovieDetailViewModel get() {
    // A new Lazy wrapper is made for every view model. Each wrapper resolves its provider at most
    // once and returns that same object on later calls, so deferral and caching apply per view
    // model instance. The arguments must stay in the constructor's exact order, because two
    // neighbouring Lazy parameters differ only in their type argument.
    return newInstance(castPresenterProvider.get(), defaultDispatcherProvider.get(), DoubleCheck.lazy(toggleBookmarkUseCaseProvider), DoubleCheck.lazy(appEventsHandlerProvider), DoubleCheck.lazy(eventsTrackerProvider), savedStateProvider.get());
  }

  public static MovieDetailViewModel_Factory create(
      Provider<CastSettingsViewModel> castPresenterProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<BookmarkToggler> toggleBookmarkUseCaseProvider,
      Provider<AnalyticsFacade> appEventsHandlerProvider,
      Provider<EventsTracker> eventsTrackerProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new MovieDetailViewModel_Factory(castPresenterProvider, defaultDispatcherProvider, toggleBookmarkUseCaseProvider, appEventsHandlerProvider, eventsTrackerProvider, savedStateProvider);
  }

  /**
   * Takes values that are already resolved plus Lazy handles, so the caller decides which
   * dependencies are deferred.
   */
  public static MovieDetailViewModel newInstance(CastSettingsViewModel castPresenter,
      CoroutineDispatcher defaultDispatcher, Lazy<BookmarkToggler> toggleBookmarkUseCase,
      Lazy<AnalyticsFacade> appEventsHandler, Lazy<EventsTracker> eventsTracker,
      SavedStateHandle savedState) {
    return new MovieDetailViewModel(castPresenter, defaultDispatcher, toggleBookmarkUseCase, appEventsHandler, eventsTracker, savedState);
  }
}
