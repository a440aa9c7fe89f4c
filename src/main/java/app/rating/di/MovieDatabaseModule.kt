/*
 * Supplies the Room movie database and its DAO to the singleton component. The database is built
 * once, and each DAO request is taken from that one instance.
 */
package app.rating.di

import android.content.Context
import androidx.room.Room
import com.melvonex.sharedfeatures.show.rate.db.MovieDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Module that provides Room database dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object MovieDatabaseModule {
    @Provides
    @Singleton
    fun provideMovieDatabase(@ApplicationContext context: Context): MovieDatabase {
        // Room uses the name "movie_database" for the on-disk file, so changing it opens a
        // different, empty database.
        return Room
            .databaseBuilder(context, MovieDatabase::class.java, "movie_database")
            .build()
    }

    /**
     * This provider is unscoped, so every injection calls rateDao() on the shared database.
     */
    @Provides
    fun provideMovieLikeDao(database: MovieDatabase): MovieLikeDao {
        return database.rateDao()
    }
}
