package app.di6;

import android.content.Context;

import androidx.room.t0_2;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

public abstract class RoomConfigModule implements ProvisionFactory {
    /**
     * Its result feeds AppDatabaseModule, which cannot run until this value exists.
     */
    public static t0_2.b_2 provideRoomConfig(DatabaseModule databaseModule, Context context) {
        return (t0_2.b_2) ProvisionChecks.checkProvided(databaseModule.provideRoomConfig(context));
    }
}
