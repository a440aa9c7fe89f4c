/*
 * Copies an over-player alert DTO into the app model. A missing text becomes an empty string,
 * while duration and logo pass through unchanged.
 */
package app.network.mapper

import transform2.Mapper
import com.talbevio.network.features.details.dtos.OverPlayerAlertDto
import javax.inject.Inject

class OverPlayerAlertMapper @Inject constructor() :
    Mapper<OverPlayerAlertDto, app.model.OverPlayerAlert> {

    override fun map(input: OverPlayerAlertDto): app.model.OverPlayerAlert {
        return app.model.OverPlayerAlert(
            text = input.text ?: "",
            displayDurationSec = input.displayDurationSec,
            logo = input.logo
        )
    }

}
