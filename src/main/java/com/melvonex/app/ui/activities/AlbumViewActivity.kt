/*
 * Shows a list of Album items as swipeable pages, one AlbumItemFragment per album, with an
 * indicator bound to the pager. start() puts the albums, the selected position and the movie name
 * into the intent. onCreate reads them back, builds the pager adapter from the list and opens the
 * selected page.
 */
package com.melvonex.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.details.models.Album
import com.melvonex.app.ui.fragments.AlbumItemFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.GalleryActivityBinding

@AndroidEntryPoint
class AlbumViewActivity : AlbumViewBaseActivity() {
    private val viewBinding by viewBinding(GalleryActivityBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_view)
        val albums: MutableList<Album> =
            intent.getParcelableArrayListExtra("extra_albums_array") ?: return
        val viewPager: ViewPager = viewBinding.viewPager
        viewPager.adapter = supportFragmentManager.let { AlbumPagerAdapter(it, albums) }
        // The indicator is bound only after the pager already has its adapter.
        viewBinding.indicator.setViewPager(viewPager)

        // A missing index falls back to 0. An index of 3, for example, smooth-scrolls to the
        // fourth album.
        intent?.let { viewPager.setCurrentItem(it.getIntExtra("extra_selected_index", 0), true) }
    }

    companion object {
        fun start(context: Context, albumArrayList: ArrayList<Album?>, position: Int, movieName: String) {
            val intent = Intent(context, AlbumViewActivity::class.java)
            intent.putExtra("extra_albums_array", albumArrayList)
            intent.putExtra("extra_selected_index", position)
            intent.putExtra("extra_movie_name", movieName)
            context.startActivity(intent)
        }
    }

    /**
     * Overrides the base orientation hook with nothing, so this screen applies no orientation of
     * its own.
     */
    override fun setAppOrientation() {}

    /**
     * FragmentStatePagerAdapter destroys the fragments of pages far from the current one and keeps
     * only their saved state, so a long album list does not hold every fragment in memory.
     */
    private class AlbumPagerAdapter(
        fm: FragmentManager, private val albumList: List<Album>
    ) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return albumList.size
        }

        override fun getItem(position: Int): Fragment {
            // Page position maps one-to-one onto the list index.
            return AlbumItemFragment.newInstance(albumList[position])
        }
    }
}
