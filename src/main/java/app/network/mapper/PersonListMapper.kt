/*
 * Turns a list of person DTOs into Person models, each with a click action built through the
 * injected link mapper.
 */
package app.network.mapper

import app.clickaction.NetworkClickAction
import app.content.ClickAction
import app.mapper.ListMapper
import app.mapper.Mapper
import app.model.Person
import com.talbevio.network.features.details.dtos.PersonDto
import javax.inject.Inject

internal class PersonListMapper @Inject constructor(
    private val networkLinkMapper: Mapper<NetworkClickAction?, ClickAction?>
) : ListMapper<PersonDto?, Person> {

    override fun map(personsList: List<PersonDto?>?): List<Person> {
        // Null entries are kept as Persons with an empty name rather than dropped. Each person's
        // linkKey, linkType and name fill a NetworkClickAction whose fourth argument is an empty
        // string.
        return personsList?.map { person: PersonDto? ->
            Person(
                name = person?.name ?: "",
                clickAction = networkLinkMapper.map(
                    NetworkClickAction(
                        actionCode = person?.linkKey,
                        actionType = person?.linkType,
                        description = person?.name,
                        ""
                    )
                )
            )
        } ?: emptyList()
    }

}
