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

import ga.b_2;

/**
 * One activity-scoped component implements every activity injector and entry point listed, so
 * adding an activity means adding its interface here.
 */
public abstract class ActivityComponent implements LoginActivityComponent, NewVideoDetailsActivity_GeneratedInjector,
        FilterActivity_GeneratedInjector, PlayerActivity_GeneratedInjector, ProfileActivity_GeneratedInjector,
        PurchaseActivityComponent, SplashActivityComponent, AlbumViewActivityComponent, BrowseActivityComponent,
        CrewBioActivityComponent, DetailBridgeActivityComponent, ExplorerActivityComponent, HomeActivityComponent, VideoDetailsActivityComponent,
        V9.a_2, dagger.hilt.android.internal.lifecycle.a_2.a_3,
        dagger.hilt.android.internal.lifecycle.g_2, dagger.hilt.android.internal.managers.g_2.a_2,
        dagger.hilt.android.internal.managers.m_2, b_2 {
    /**
     * Builder takes the Activity as a bound instance, so any binding in this component can request
     * it.
     */
    @Subcomponent.Builder
    interface ActivityComponentBuilder extends Y9.a_2 {
        @Override
        Y9.a_2 a(@BindsInstance Activity activity);
    }
}
