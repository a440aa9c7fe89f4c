/*
 * Turns the repository's nullable entries into a list without nulls; for example, [a, null, b]
 * becomes [a, b].
 */
package introlist

import com.melvonex.app.intro.models.IntroWrapper
import data.AppRepository
import io.reactivex.Single
import javax.inject.Inject

/** Loads the intro pages shown on a first start. */
class GetIntroListUseCase @Inject constructor(private val repository: AppRepository) {
    fun execute(): Single<ArrayList<IntroWrapper>> =
        repository.getIntroList().map { ArrayList(it.filterNotNull()) }
}
