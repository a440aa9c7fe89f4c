package com.melvonex.app.app;

import com.melvonex.app.features.detail.CrewBioFragment;

import ga.b_2;

import app.di7.a_2;

import com.melvonex.app.features.download.DownloadEntryPoint;
import com.melvonex.app.features.download.FileDownloadReceiverComponent;
import com.melvonex.app.features.download.ManifestDownloadRunnable;

/**
 * Application-wide component: it implements AppComponent for injection plus every singleton entry
 * point, so new entry points must be added here.
 */
public abstract class SingletonComponent implements AppComponent, EntryPointApplication.DataEntryPoint, EntryPointApplication.NetworkEntryPoint, EntryPointApplication.LazyEntryPoint, a_2, CrewBioFragment.GetCrewBioPresenterEntryPoint,
        FileDownloadReceiverComponent, DownloadEntryPoint, ManifestDownloadRunnable.DownloadEntryPoint, h5.i_2, i5.a_2,
        W9.a_2.b_2,
        dagger.hilt.android.internal.managers.h_2, dagger.hilt.android.internal.managers.k_2.a_2, fa.a_2, b_2 {}
