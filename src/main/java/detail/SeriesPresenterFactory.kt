/*
 * Supplies Circuit with series presenters: for a SeriesScreen it calls the injected assisted
 * factory with the screen and navigator, and returns null for any other screen.
 */
package detail

import com.melvonex.screens.SeriesScreen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import javax.inject.Inject

class SeriesPresenterFactory @Inject constructor(
  @ld.r_2 private val factory: SeriesPresenter.Factory,
) : Presenter.Factory {
  
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? = when (screen) {
    is SeriesScreen -> factory.create(screen, navigator)
    else -> null
  }
}
