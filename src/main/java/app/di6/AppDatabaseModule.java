package app.di6;

import android.content.Context;

import androidx.room.t0_2;

import com.melvonex.app.db.AppDatabase;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class AppDatabaseModule implements ProvisionFactory {
    /**
     * This needs the t0_2.b_2 that RoomConfigModule produces, so that value is built first.
     */
    public static AppDatabase provideAppDatabase(DatabaseModule databaseModule, Context context, t0_2.b_2 roomConfig) {
        return (AppDatabase) ProvisionChecks.checkProvided(databaseModule.provideAppDatabase(context, roomConfig));
    }
}
