package app.download.inject;

import com.melvonex.app.services.DownloadService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * InjectableService casts its generated component to this interface, so the Hilt component for the
 * service must implement it.
 */
@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = DownloadService.class)
@GeneratedEntryPoint
public interface DownloadServiceInjector {
    /**
     * Injects dependencies into the provided {@code DownloadService} using Hilt.
     *
     * @param service The target service for injection; its fields and members are populated based on the generated component.
     */

    void inject(DownloadService service);
}
