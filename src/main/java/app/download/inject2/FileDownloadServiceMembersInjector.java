/*
 * Static setters that store a DownloadDao in the service's dispatcher field and an AppDatabase in
 * its database field. Each is a plain assignment with no checks, so calling again overwrites the
 * earlier value.
 */
package app.download.inject2;

import com.melvonex.app.db.AppDatabase;
import com.melvonex.app.features.download.service.FileDownloadService;

import app.download.store.DownloadDao;
import dagger.MembersInjector;

public abstract class FileDownloadServiceMembersInjector implements MembersInjector {
  /** Injects {@code dispatcher}. */
  public static void injectDispatcher(FileDownloadService instance, DownloadDao dispatcher) {
    instance.dispatcher = dispatcher;
  }

  /** Injects {@code database}. */
  public static void injectDatabase(FileDownloadService instance, AppDatabase database) {
    instance.database = database;
  }
}
