/*
 * Lists a movie's albums in a grid. The overridden hooks choose a grid, build the adapter and
 * build the layout manager. bindDetailRow fills the adapter from the albums stored in the
 * arguments, not from the row it is given. A click on a video album with a file link opens the
 * player. Any other click opens the album viewer at the clicked album's position in the adapter's
 * items.
 */
package com.melvonex.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.app.details.models.Album
import com.melvonex.app.models.entities.BaseDetailRow
import com.melvonex.app.models.entities.PlayerDataSource
import com.melvonex.app.ui.adapters.AlbumsAdapter
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import decoration.GridSpacingItemDecoration
import extensions.getItemForView
import app.device.ActivityNavigator
import tracking.TrackableScreen
import javax.inject.Inject

@AndroidEntryPoint
class AlbumsFragment : HiltFragmentBaseWithFields(), TrackableScreen {

    @Inject
    lateinit var mActivityNavigator: ActivityNavigator
    override fun bindDetailRow(data: BaseDetailRow?) {
        // The data row passed in is ignored. A missing list, or an adapter that is not an
        // AlbumsAdapter, leaves the grid empty.
        val albums: List<Album>? = arguments?.getParcelableArrayList(ARG_KEY_ALBUMS_LIST)
        albums?.let {
            val mRecyclerAdapter = recyclerAdapter as? AlbumsAdapter
            mRecyclerAdapter?.addAll(it)
        }
    }

    /**
     * Adds spacing between the album grid items.
     */
    override fun onListReady() {
        mRecyclerView?.addItemDecoration(GridSpacingItemDecoration(4, 5, true))
    }

    override fun isGridLayout(): Boolean {
        return true
    }

    override fun createAdapter(spanCount: Int, colWidth: Int): RecyclerView.Adapter<*> {
        // The click lambda passes only the item view, and onAlbumClicked looks the album up from
        // it.
        return AlbumsAdapter(
            false,
            spanCount,
            0,
            glide = Glide.with(this),
            onItemClick = { v, _ ->
                onAlbumClicked(v)
            })
    }

    override fun createLayoutManager(spanCount: Int): RecyclerView.LayoutManager {
        return GridLayoutManager(
            this@AlbumsFragment.activity,
            spanCount,
        )
    }

    private fun onAlbumClicked(v: View) {
        mRecyclerView?.let {
            // Resolves the clicked view back to its adapter item, and a null result ends the
            // click.
            val album = getItemForView(it, v) as Album?
            album?.let {
                val videoPath = it.file_link
                if (it.isVideo && !videoPath.isNullOrEmpty()) {
                    mActivityNavigator.openPlayer(
                        requireContext(),
                        PlayerDataSource.trailer(it)
                    )
                } else {
                    (mRecyclerView?.adapter as? AlbumsAdapter)?.mItems?.let { itemsList ->
                        mActivityNavigator.openAlbumViewer(
                            activity,
                            itemsList,
                            itemsList.indexOf(it),
                            it.title
                        )
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    companion object {
        /**
         * The list may contain nulls. The movie name is stored under the key defined by
         * BaseMovieInfoListFragment.
         */
        fun newInstance(albumsList: ArrayList<Album?>, movieName: String): AlbumsFragment {
            val fragment = AlbumsFragment()
            val args = Bundle()
            args.putString(BaseMovieInfoListFragment.movieNameArgKey(), movieName)
            args.putParcelableArrayList(ARG_KEY_ALBUMS_LIST, albumsList)
            fragment.arguments = args
            return fragment
        }

        private const val ARG_KEY_ALBUMS_LIST = "arg_albums_list"
    }
}
