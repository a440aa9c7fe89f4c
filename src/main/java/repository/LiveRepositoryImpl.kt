/*
 * Loads live data by id through the network API and maps the response into the app's Live model.
 */
package repository

import app.model.Live
import app.movie.mapper.LiveDataMapper
import com.talbevio.network.features.details.LiveApi
import domain.repository.LiveRepository
import javax.inject.Inject

class LiveRepositoryImpl @Inject constructor(
    private val liveApi: LiveApi,
    private val liveDataMapper: LiveDataMapper
) : LiveRepository{

    override suspend fun loadLiveInfo(id: String, locale: String): Live {
        // The API takes locale before id, the reverse of this method's parameter order.
        return liveDataMapper.map(liveApi.getLiveInfo(locale, id))
    }

}
