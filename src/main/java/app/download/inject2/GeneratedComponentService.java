/*
 * Base Service that lazily creates a Hilt ServiceComponentManager and uses its generated component
 * to inject the FileDownloadService subclass. componentManager builds the manager at most once
 * through double-checked locking on componentLock, generatedComponent reads through it, and
 * onCreate triggers injectIfNeeded before Service.onCreate.
 */
package app.download.inject2;

import android.app.Service;

import com.melvonex.app.features.download.service.FileDownloadService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GeneratedComponentService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in componentManager sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting so that a repeated call on this instance skips injection.
      injected = true;
      ((FileDownloadServiceComponent) generatedComponent()).inject(
          ((FileDownloadService) UnsafeCasts.unsafeCast(this))
      );
    }
  }

  @Override
  public ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }


  @Override
  public void onCreate() {
    // A subclass that overrides onCreate must call super, or its fields are never injected.
    injectIfNeeded();
    super.onCreate();
  }
}
