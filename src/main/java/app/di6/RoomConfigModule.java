/*
 * Builds the RoomDatabase.Callback from a Context through DatabaseModule;
 * AppDatabaseModule.provideAppDatabase needs this callback, so it is built before the database.
 */
package app.di6;

import android.content.Context;

import androidx.room.RoomDatabase;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class RoomConfigModule implements ProvisionFactory {
    public static RoomDatabase.Callback provideRoomConfig(DatabaseModule databaseModule, Context context) {
        return (RoomDatabase.Callback) ProvisionChecks.checkProvided(databaseModule.provideRoomConfig(context));
    }
}
