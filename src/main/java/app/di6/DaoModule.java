/*
 * Gets the DownloadFileDao from an already built AppDatabase through DatabaseModule, so the
 * database provision has to run before this one.
 */
package app.di6;

import com.melvonex.app.db.AppDatabase;

import app.data.dao.DownloadFileDao;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class DaoModule implements ProvisionFactory {
    public static DownloadFileDao provideDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return (DownloadFileDao) ProvisionChecks.checkProvided(databaseModule.provideDownloadFileDao(appDatabase));
    }
}
