package app.download.inject2;

import com.melvonex.app.features.download.service.FileDownloadService;

import app.component.ComponentScopeMarker;
import dagger.hilt.InstallIn;
import generated.ComponentMarker;

/**
 * Injects the members of a {@link FileDownloadService}.
 */
@InstallIn
@ComponentMarker
@ComponentScopeMarker
public interface FileDownloadServiceComponent {
  /**
   * Fills the injected fields of the given service. Called from injectIfNeeded during onCreate.
   */
  void inject(FileDownloadService service);
}
