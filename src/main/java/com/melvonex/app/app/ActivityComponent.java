/*
 * Declares the activity-scoped Dagger subcomponent. It extends Hilt's ActivityComponent marker and
 * adds the injector and component interfaces for the app's activities. It also includes Hilt's
 * entry points for view-model factories and for the fragment and view component builders. As a
 * result, one generated implementation can inject every listed activity and create the child
 * components. The nested builder takes the Activity through @BindsInstance, which makes that
 * instance injectable inside this scope.
 */
package com.melvonex.app.app;

import android.app.Activity;

import com.melvonex.app.features.auth.LoginActivityComponent;
import com.melvonex.app.features.purchase.PurchaseActivityComponent;
import com.melvonex.app.features.splash.SplashActivityComponent;
import com.melvonex.app.ui.activities.BrowseActivityComponent;
import com.melvonex.app.ui.activities.CrewBioActivityComponent;
import com.melvonex.app.ui.activities.DetailBridgeActivityComponent;
import com.melvonex.app.ui.activities.ExplorerActivityComponent;
import com.melvonex.app.ui.activities.HomeActivityComponent;
import com.melvonex.app.ui.activities.VideoDetailsActivityComponent;
import com.melvonex.app.ui.activities.AlbumViewActivityComponent;

import com.melvonex.app.features.detail.ui.NewVideoDetailsActivity_GeneratedInjector;
import com.melvonex.app.features.filter.FilterActivity_GeneratedInjector;
import com.melvonex.app.features.player.PlayerActivity_GeneratedInjector;
import com.melvonex.app.features.profile.view.ProfileActivity_GeneratedInjector;

import dagger.BindsInstance;
import dagger.Subcomponent;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * The generated subclass implements the methods of every listed interface, so a new activity
 * injector must be added to this list.
 */
public abstract class ActivityComponent implements LoginActivityComponent, NewVideoDetailsActivity_GeneratedInjector,
        FilterActivity_GeneratedInjector, PlayerActivity_GeneratedInjector, ProfileActivity_GeneratedInjector,
        PurchaseActivityComponent, SplashActivityComponent, AlbumViewActivityComponent, BrowseActivityComponent,
        CrewBioActivityComponent, DetailBridgeActivityComponent, ExplorerActivityComponent, HomeActivityComponent, VideoDetailsActivityComponent,
        dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Dagger generates this builder; ActivityComponentModule binds it to Hilt's generic builder
     * type.
     */
    @Subcomponent.Builder
    interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(@BindsInstance Activity activity);
    }
}
