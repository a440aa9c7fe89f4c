/*
 * Declares the fragment-scoped Dagger subcomponent. It implements Hilt's FragmentComponent marker
 * plus injector and component interfaces for the app's fragments, so one generated implementation
 * serves all of them. It also carries Hilt's fragment view-model factory entry point and the entry
 * point that builds ViewWithFragmentComponent, which makes it the parent of those view components.
 * Its builder must be given the Fragment, which then becomes injectable within this scope.
 */
package com.melvonex.app.app;


import androidx.fragment.app.Fragment;

import com.melvonex.app.features.filter.FilterListFragment_GeneratedInjector;
import com.melvonex.app.features.profile.edit.ProfileSettingsFragment_GeneratedInjector;
import com.melvonex.app.features.profile.view.ProfileFragment_GeneratedInjector;
import com.melvonex.app.features.vitrine.VitrineEntryPoint;
import com.melvonex.app.features.vitrine.VitrineFragmentComponent;
import com.melvonex.app.features.webview.WebviewFragmentComponent;
import com.melvonex.app.ui.fragments.CategoryFragmentComponent;
import com.melvonex.app.ui.fragments.DetailFragmentComponent;
import com.melvonex.app.ui.fragments.GridFragmentComponent;
import com.melvonex.app.ui.fragments.HiltMarkerComponent;
import com.melvonex.app.ui.fragments.MovieFragmentComponent;
import com.melvonex.app.ui.fragments.PagerFragmentComponent;
import com.melvonex.app.ui.fragments.ProfileFragmentComponent;
import com.melvonex.app.ui.fragments.SettingsFragmentComponent;
import com.melvonex.app.ui.fragments.ListFragmentComponent;
import com.melvonex.app.ui.fragments.SearchFragmentComponent;
import com.melvonex.app.ui.fragments.MainFragmentComponent;
import com.melvonex.app.ui.fragments.PlayerFragmentComponent;
import com.melvonex.app.ui.fragments.DownloadFragmentComponent;
import com.melvonex.app.ui.fragments.TrackedFragmentComponent;

import dagger.BindsInstance;
import dagger.Subcomponent;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * The generated subclass implements the methods of each listed interface, so a new fragment
 * injector must be added to this list.
 */
public abstract class FragmentComponent implements FilterListFragment_GeneratedInjector, ProfileSettingsFragment_GeneratedInjector,
        ProfileFragment_GeneratedInjector, VitrineEntryPoint, VitrineFragmentComponent, WebviewFragmentComponent,
        DetailFragmentComponent, ProfileFragmentComponent, HiltMarkerComponent,
        MovieFragmentComponent, CategoryFragmentComponent, TrackedFragmentComponent, SettingsFragmentComponent, ListFragmentComponent,
        PlayerFragmentComponent, DownloadFragmentComponent, GridFragmentComponent, PagerFragmentComponent,
        SearchFragmentComponent, MainFragmentComponent, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
    }
}
