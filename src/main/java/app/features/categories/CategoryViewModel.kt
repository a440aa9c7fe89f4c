/*
 * Backs the category screen by mirroring a lazily obtained CategoryPresenter's state into
 * CategoryContract.State and forwarding Refresh to that presenter. The presenter is first fetched
 * when init starts collecting. After that, each presenter state replaces the loading flag and
 * categories.
 */
package app.features.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.shared.features.category.CategoryPresenter
import dagger.Lazy
import di.CategoryPresenterQualifier
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.stateInLazily

class CategoryViewModel @Inject constructor(
    @CategoryPresenterQualifier private val categoryPresenter: Lazy<CategoryPresenter>,
) : ViewModel(),
    CategoryContract {
    /**
     * With unlimited capacity, sending an effect never suspends, and receiveAsFlow hands each
     * effect to one collector only.
     */
    private val effectChannel = Channel<CategoryContract.Effect>(Channel.UNLIMITED)
    override val effect = effectChannel.receiveAsFlow()

    /**
     * Starts in loading so the screen shows progress before the presenter's first state arrives.
     */
    private val stateFlow: MutableStateFlow<CategoryContract.State> = MutableStateFlow(
        CategoryContract.State(
            isLoading = true,
        ),
    )
    override val state: StateFlow<CategoryContract.State> = stateFlow.asStateFlow()

    init {
        // Mirrors the presenter's state into this screen's state.
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it stops when the view model is cleared.
            categoryPresenter.get().state.stateInLazily(
                scope = viewModelScope,
                initialValue = CategoryPresenter.State(true),
            ).collect(::collectCategoryState)
        }
    }

    override fun event(event: CategoryContract.Event) {
        when (event) {
            CategoryContract.Event.Refresh -> refresh()
        }
    }

    /**
     * Every presenter emission also resets readableFailure to null, so the failure view disappears
     * on the next update.
     */
    private fun collectCategoryState(state: CategoryPresenter.State) {
        stateFlow.update {
            it.copy(
                isLoading = state.isLoading,
                readableFailure = null,
                categories = state.categories.toImmutableList(),
            )
        }
    }

    private fun refresh() {
        categoryPresenter.get().refresh()
    }
}
