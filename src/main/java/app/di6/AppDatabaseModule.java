package app.di6;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.melvonex.app.db.AppDatabase;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class AppDatabaseModule implements ProvisionFactory {
    /**
     * This needs the RoomDatabase.Callback that RoomConfigModule produces, so that value is built first.
     */
    public static AppDatabase provideAppDatabase(DatabaseModule databaseModule, Context context, RoomDatabase.Callback roomConfig) {
        return (AppDatabase) ProvisionChecks.checkProvided(databaseModule.provideAppDatabase(context, roomConfig));
    }
}
