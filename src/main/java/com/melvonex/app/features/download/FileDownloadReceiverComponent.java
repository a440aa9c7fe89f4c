/*
 * Hilt entry point in the singleton component; injectReceiver fills in FileDownloadReceiver's
 * injected fields.
 */
package com.melvonex.app.features.download;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FileDownloadReceiver.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface FileDownloadReceiverComponent {
    void injectReceiver(FileDownloadReceiver receiver);
}
