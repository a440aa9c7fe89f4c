/*
 * Sets four fields of a NewVideoDetailsActivity from providers given at construction. Circuit and
 * ErrorMapper are fetched and assigned right away. PlayerDataSourceHolder and ActivityNavigator
 * are assigned as DoubleCheck lazies, so their instances are created only when the activity first
 * calls get. Each static inject method sets one field and can also be called on its own.
 */
package com.melvonex.app.features.detail.ui;

import app.device.ActivityNavigator;
import app.core.state.ErrorMapper;
import app.player.PlayerDataSourceHolder;

import com.slack.circuit.foundation.Circuit;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NewVideoDetailsActivity_MembersInjector implements MembersInjector<NewVideoDetailsActivity> {
  /**
   * The providers are only stored here and read in injectMembers. The constructor does not call
   * them.
   */
  private final Provider<Circuit> circuitProvider;

  private final Provider<ErrorMapper> errorFormatterProvider;

  private final Provider<PlayerDataSourceHolder> playerRepositoryProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  public NewVideoDetailsActivity_MembersInjector(Provider<Circuit> circuitProvider,
      Provider<ErrorMapper> errorFormatterProvider,
      Provider<PlayerDataSourceHolder> playerRepositoryProvider,
      Provider<ActivityNavigator> activityNavigatorProvider) {
    this.circuitProvider = circuitProvider;
    this.errorFormatterProvider = errorFormatterProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  /**
   * Returns a new injector on each call; it does no caching.
   */
  public static MembersInjector<NewVideoDetailsActivity> create(
      Provider<Circuit> circuitProvider, Provider<ErrorMapper> errorFormatterProvider,
      Provider<PlayerDataSourceHolder> playerRepositoryProvider,
      Provider<ActivityNavigator> activityNavigatorProvider) {
    return new NewVideoDetailsActivity_MembersInjector(circuitProvider, errorFormatterProvider, playerRepositoryProvider, activityNavigatorProvider);
  }

  @Override
  public void injectMembers(NewVideoDetailsActivity instance) {
    // Calls get on the provider here, so a failure to create the Circuit shows up during
    // injection, not later.
    injectCircuit(instance, circuitProvider.get());
    injectErrorFormatter(instance, errorFormatterProvider.get());
    // Each injection wraps the provider in a new lazy, so separate activities do not share a
    // cached PlayerDataSourceHolder through this wrapper.
    injectPlayerRepository(instance, DoubleCheck.lazy(playerRepositoryProvider));
    // As above, the ActivityNavigator is not created until the activity's Lazy is first read.
    injectActivityNavigator(instance, DoubleCheck.lazy(activityNavigatorProvider));
  }

  /**
   * The annotation records which field of the activity this method sets.
   */
  @InjectedFieldSignature("com.melvonex.app.features.detail.ui.NewVideoDetailsActivity.circuit")
  public static void injectCircuit(NewVideoDetailsActivity instance, Circuit circuit) {
    // The field is assigned directly, so it must stay visible to this package and must not be
    // private.
    instance.circuit = circuit;
  }

  @InjectedFieldSignature("com.melvonex.app.features.detail.ui.NewVideoDetailsActivity.errorFormatter")
  public static void injectErrorFormatter(NewVideoDetailsActivity instance,
      ErrorMapper errorFormatter) {
    instance.errorFormatter = errorFormatter;
  }

  @InjectedFieldSignature("com.melvonex.app.features.detail.ui.NewVideoDetailsActivity.playerRepository")
  public static void injectPlayerRepository(NewVideoDetailsActivity instance,
      Lazy<PlayerDataSourceHolder> playerRepository) {
    // A Lazy is stored, not the value itself, so the activity has to call get to use it.
    instance.playerRepository = playerRepository;
  }

  @InjectedFieldSignature("com.melvonex.app.features.detail.ui.NewVideoDetailsActivity.activityNavigator")
  public static void injectActivityNavigator(NewVideoDetailsActivity instance,
      Lazy<ActivityNavigator> activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
