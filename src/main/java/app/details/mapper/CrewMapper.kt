/*
 * Converts network crew records into Crew2 values one for one, replacing each missing string with
 * an empty one and passing the description through DurationFormatter.toPlainText.
 */
package app.details.mapper

import app.content.ContentId
import app.content.CoverArt
import app.content.Crew2
import app.content.Crew2.CrewTitle
import app.content.Image
import app.content.Title
import app.mapper.ListMapper
import app.util3.DurationFormatter
import com.talbevio.network.features.vitrine.NetworkCrew
import javax.inject.Inject

class CrewMapper @Inject constructor() : ListMapper<NetworkCrew, Crew2> {

    override fun map(networkCrews: List<NetworkCrew?>?): List<Crew2> {
        // A null list gives an empty list, while a null entry still yields a Crew2 built from
        // empty defaults.
        if (networkCrews == null) return emptyList()

        // statusLabelType is always CrewTitle.empty and the title's second argument is always
        // empty, whatever the input holds.
        return networkCrews.map { networkCrew ->
            Crew2(
                contentId = ContentId(networkCrew?.id ?: ""),
                title = Title(networkCrew?.title ?: "", ""),
                secondaryTitle = networkCrew?.secondaryTitle ?: "",
                description = DurationFormatter.toPlainText(networkCrew?.description ?: ""),
                coverArt = CoverArt(Image(networkCrew?.imageUrl ?: "")),
                chaptersLabel = networkCrew?.chaptersLabel ?: "",
                // A price of "0" is shown as empty
                price = networkCrew?.price.takeUnless { it == "0" } ?: "",
                discount = networkCrew?.discount ?: "",
                statusLabel = networkCrew?.statusLabel ?: "",
                statusLabelType = CrewTitle.empty,
                label = networkCrew?.label ?: "",
                beforePriceLabel = networkCrew?.beforePriceLabel ?: ""
            )
        }
    }
}
