/*
 * Binds three concrete mappers to the mapper interfaces that other classes inject. Each consumer
 * asks for the interface type and gets one shared instance from the singleton component.
 */
package app.network.mapper

import app.content.CatalogItem.Episode
import cache2.Season
import app.mapper.DataMapper
import app.mapper.ListMapper
import app.mapper.Mapper
import com.talbevio.network.features.details.dtos.SeasonsDto
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.rows.NetworkRow
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface MapperModule {

    /**
     * Any constructor asking for ListMapper<NetworkMovie, Episode> receives
     * NetworkMovieListMapper, so changing these generic types breaks those injection sites.
     */
    @Binds
    @Singleton
    fun bindMovieMapper(mapper: NetworkMovieListMapper): ListMapper<NetworkMovie, Episode>

    @Binds
    @Singleton
    fun bindSeasonsMapper(mapper: SeasonsMapper): Mapper<SeasonsDto, List<Season>>

    @Binds
    @Singleton
    fun bindRowMapper(mapper: VitrineRowMapper): DataMapper<NetworkRow, Season>

}
