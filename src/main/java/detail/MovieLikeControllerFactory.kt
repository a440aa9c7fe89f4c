/*
 * Assisted factory that builds a MovieLikePresenter for a given uid.
 */
package detail

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MovieLikeControllerFactory {
    fun create(uid: String): MovieLikePresenter
}
