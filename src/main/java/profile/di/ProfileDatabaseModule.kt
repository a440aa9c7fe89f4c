/*
 * Provides one Room database file named profiles_database, built from the application context, and
 * exposes its profileDao for injection.
 */
package profile.di

import android.content.Context
import app.data.profile.ProfileDao
import dagger.hilt.android.qualifiers.ApplicationContext
import com.melvonex.shared.features.profile.db.ProfilesDatabase
import dagger.Module
import dagger.Provides
import androidx.room.Room
import javax.inject.Singleton

@Module
internal object ProfileDatabaseModule {
    @Provides
    @Singleton
    fun provideProfilesDatabase(
        @ApplicationContext context: Context
    ): ProfilesDatabase = Room
        .databaseBuilder(
            context,
            ProfilesDatabase::class.java,
            "profiles_database"
        )
        .build()

    /**
     * This binding is unscoped, so each injection reads database.profileDao again; only the
     * database itself is a singleton.
     */
    @Provides
    fun provideProfileDao(database: ProfilesDatabase): ProfileDao = database.profileDao
}
