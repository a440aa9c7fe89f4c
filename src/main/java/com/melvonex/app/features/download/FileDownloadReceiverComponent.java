package com.melvonex.app.features.download;

@dagger.hilt.e_2
@entrypoints.GeneratedEntryPointMarker
@codegen.OriginMarker
public interface FileDownloadReceiverComponent {
    void injectReceiver(FileDownloadReceiver receiver);
}
