/*
 * A tag-based list screen built on VitrineFragment and set up entirely by the argument bundle from
 * newInstance. The tag ids "HISTORY" and "BOOKMARK" change which screen-view events are sent, and
 * onViewCreated removes the filter toolbar and top spacing for them. The page title is saved in
 * the instance state and restored through setPageTitle, which falls back to the title argument.
 * The presenter is initialised with the tag id and filter data and is resumed on every onResume.
 * The log-in error view turns the retry button into a sign-in button.
 */
package com.melvonex.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.app.IntentFactory
import app.binding.FragmentBaseBinding
import com.melvonex.app.features.player.ScreenViewEvents
import com.melvonex.app.features.vitrine.VitrineFragment
import com.melvonex.app.models.entities.ListDataItem
import com.melvonex.oldandroidcore.utils.FragmentTitleHost
import app.analytics.AnalyticsFacade
import app.vitrine.items.UpdateListRow
import app.ui.base.hide
import app.ui.base.show
import viewutils.updateTopSpacing

class TagListFragment : VitrineFragment() {

    /**
     * Binds the view inflated from fragment_tag_list. It is used here only to reach the root
     * CoordinatorLayout.
     */
    private val viewBinding by viewBinding(FragmentBaseBinding::bind)

    val baseTagId: String?
        get() = arguments?.getString("arg_base_tag_id")

    override var hasFilterInToolbar: Boolean = true

    override var hasExplorerInToolbar: Boolean = false

    /**
     * Left empty, so this list binds nothing for crew bios.
     */
    override fun bindCrewBio(crewBio: ListDataItem.CrewBio) {
    }

    override fun createUpdateViewModelListener() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs only when the fragment is recreated. A null saved title leaves the page title
        // untouched.
        if (savedInstanceState != null) {
            val title = savedInstanceState.getString("arg_title")
            if (title != null) {
                setPageTitle(title)
            }
        }
    }

    override fun addUpdateRow(updateListRow: UpdateListRow) {
        // do not add update list to listrow
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Example: "HISTORY" sends ScreenViewEvents.WISH and "BOOKMARK" sends WATCH. Any other id,
        // including a missing one, sends TAG and also calls trackScreen.
        when (arguments?.getString("arg_tag_id")) {
            "HISTORY" -> {
                analytics.trackScreenView(ScreenViewEvents.WISH)
            }

            "BOOKMARK" -> {
                analytics.trackScreenView(ScreenViewEvents.WATCH)
            }

            else -> {
                analytics.trackScreenView(ScreenViewEvents.TAG)
                trackScreen()
            }
        }
        return inflater.inflate(R.layout.fragment_tag_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // mFragmentTitle can be null. In that case the restore step in onActivityCreated skips
        // setPageTitle.
        outState.putString("arg_title", mFragmentTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (arguments?.getString("arg_tag_id")) {
            "BOOKMARK", "HISTORY" -> {
                // Only these two tag ids drop the filter from the toolbar and pin the root's top
                // spacing to 0.
                hasFilterInToolbar = false
                val fragmentBaseRoot: CoordinatorLayout = this.viewBinding.rootView
                updateTopSpacing(fragmentBaseRoot, 0)
            }
        }
    }

    override fun setPageTitle(title: String?) {
        // Example: a null or empty title falls back to the "arg_title" argument. If that argument
        // is also absent, the title stays null.
        mFragmentTitle = if (title.isNullOrEmpty()) {
            arguments?.getString("arg_title")
        } else {
            title
        }

        (activity as? FragmentTitleHost)?.setFragmentTitle()
    }

    override fun setPresenterArgs() {
        mPresenter.init(arguments?.getString("arg_tag_id"), arguments?.getString("arg_filter_data"))
    }

    override fun showLogInErrorView() {
        emptyView?.hide()
        errorView?.hide()
        // The error image is swapped to the empty-view image before the base failure handling
        // receives the log-in message.
        errorView?.findViewById<ImageView>(R.id.error_view_img_iv)
            ?.setImageResource(getEmptyViewImage())
        val msg = resources.getString(R.string.log_in_to_access)
        super.onLoadFailed(msg)
        // The retry button is shown with sign-in text, and its click listener is replaced to open
        // the login intent.
        errorView?.findViewById<Button>(R.id.error_view_retry_btn)?.let { errorIntentBtn ->
            errorIntentBtn.show()
            errorIntentBtn.text = errorIntentBtn.resources.getString(R.string.sign_in_or_signup)
            errorIntentBtn.setOnClickListener { startActivity(IntentFactory.createLoginIntent()) }
        }
    }

    override fun trackScreen() {
        // When called from onCreateView's else branch, the tag id is neither "HISTORY" nor
        // "BOOKMARK", so TAG is chosen there.
        val screenType: AnalyticsFacade.ScreenType =
            when (arguments?.getString("arg_tag_id")) {
                "HISTORY" -> AnalyticsFacade.ScreenType.HISTORY
                "BOOKMARK" -> AnalyticsFacade.ScreenType.BOOKMARK
                else -> AnalyticsFacade.ScreenType.TAG
            }

        // A missing title argument is logged as "tag". The class name and raw tag id go along with
        // it.
        appEventsHandler.logScreenView(
            screenType,
            arguments?.getString("arg_title") ?: "tag",
            TagListFragment::class.java.name,
            arguments?.getString("arg_tag_id")
        )
    }

    companion object {

        /**
         * Optional arguments left null are still stored as null keys, so later getString calls
         * return null for them.
         */
        fun newInstance(
            tagId: String,
            title: String? = null,
            filterData: String? = null,
            baseTagId: String? = null
        ): TagListFragment {
            val fragment = TagListFragment()
            val args = Bundle().apply {
                putString("arg_tag_id", tagId)
                putString("arg_title", title)
                putString("arg_filter_data", filterData)
                putString("arg_base_tag_id", baseTagId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
