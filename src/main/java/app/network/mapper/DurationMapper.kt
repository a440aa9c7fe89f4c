/*
 * Converts a duration DTO into MovieDuration, using empty text and a value of zero for any field
 * the server omits.
 */
package app.network.mapper

import com.talbevio.network.features.details.dtos.DurationDto
import javax.inject.Inject
import mapping.Mapper
import app.model.MovieDuration

class DurationMapper @Inject constructor() : Mapper<DurationDto, MovieDuration> {

    override fun map(
        input: DurationDto
    ): MovieDuration {
        return MovieDuration(
            text = input.text.orEmpty(),
            value = input.value ?: 0
        )
    }
}
