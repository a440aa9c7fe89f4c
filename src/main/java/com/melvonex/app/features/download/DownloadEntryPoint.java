/*
 * Gives singleton-scoped access to the download DAO and app database, both inherited from
 * DownloadManager.DaoProvider.
 */
package com.melvonex.app.features.download;

import codegen.EntryPointOrigin;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@EntryPointOrigin
public interface DownloadEntryPoint extends DownloadManager.DaoProvider {
}
