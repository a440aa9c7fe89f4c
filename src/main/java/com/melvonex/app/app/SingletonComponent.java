/*
 * Declares the application-wide Dagger component. Through AppComponent it supplies inject(App). It
 * also gathers entry points that are reached without constructor injection: the application's
 * data, network and lazy entry points, the download and crew bio entry points, and the fragment
 * context flag. It holds the builder entry points for activity-retained and service components as
 * well, which makes it the root those child components come from.
 */
package com.melvonex.app.app;

import com.melvonex.app.features.detail.CrewBioFragment;

import dagger.hilt.internal.GeneratedComponent;

import app.di7.a_2;

import com.melvonex.app.features.download.DownloadEntryPoint;
import com.melvonex.app.features.download.FileDownloadReceiverComponent;
import com.melvonex.app.features.download.ManifestDownloadRunnable;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Declares no members of its own; every method it has comes from the listed interfaces.
 */
public abstract class SingletonComponent implements AppComponent, EntryPointApplication.DataEntryPoint, EntryPointApplication.NetworkEntryPoint, EntryPointApplication.LazyEntryPoint, a_2, CrewBioFragment.GetCrewBioPresenterEntryPoint,
        FileDownloadReceiverComponent, DownloadEntryPoint, ManifestDownloadRunnable.DownloadEntryPoint, h5.i_2, i5.a_2,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, GeneratedComponent {}
