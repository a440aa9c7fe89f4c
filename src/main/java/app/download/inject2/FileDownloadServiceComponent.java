/*
 * Hilt entry point in the service component; GeneratedComponentService casts its generated
 * component to this interface and calls inject from onCreate, before the framework's onCreate
 * runs.
 */
package app.download.inject2;

import com.melvonex.app.features.download.service.FileDownloadService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injects the members of a {@link FileDownloadService}.
 */
@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = FileDownloadService.class)
@GeneratedEntryPoint
public interface FileDownloadServiceComponent {
  void inject(FileDownloadService service);
}
