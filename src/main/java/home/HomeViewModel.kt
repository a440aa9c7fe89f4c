/*
 * Observers of appUpdate receive the latest value as soon as they start observing, because
 * LiveData replays its current value to new active observers.
 */
package home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvonex.app.models.entities.ListDataItem

/** State the home activity shares with its pages: the app update to offer, null when there is none. */
class HomeViewModel : ViewModel() {
    val appUpdate = MutableLiveData<ListDataItem.AppUpdate?>()
}
