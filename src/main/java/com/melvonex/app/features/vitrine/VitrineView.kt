/*
 * Callbacks a vitrine screen provides on top of PageStateListener, so that whatever drives it can
 * append or clear sections, set the title, filter and login error view, manage the update row and
 * loading item, and reach or update the view model holding the VitrineResponse.
 */
package com.melvonex.app.features.vitrine

import app.pages.PageStateListener
import app.setup.SectionBase
import app.vitrine.items.UpdateListRow
import com.melvonex.app.features.vitrine.models.VitrineResponse
import com.melvonex.app.models.entities.BaseViewModel
import com.melvonex.app.models.entities.ListDataItem

interface VitrineView : PageStateListener {
    fun appendVitrineItems(isRefresh: Boolean, newData: ArrayList<SectionBase>)
    fun showFilter(show: Boolean)
    fun showLogInErrorView()
    fun setPageTitle(title: String?)
    fun bindCrewBio(crewBio: ListDataItem.CrewBio)
    fun addUpdateRow(updateListRow: UpdateListRow)
    fun removeLoadingItem()
    fun removeUpdateRow()
    fun clearListData()
    fun clearViewModel()
    fun updateUserAccount()
    fun updateVitrineResponseViewModel(vitrineResponse: VitrineResponse)
    val viewModel: BaseViewModel<VitrineResponse>?
}
