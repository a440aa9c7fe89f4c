/*
 * Shows one album item at full size. newInstance stores the Album as a parcelable argument, and
 * onViewCreated reads it back, loads its big thumbnail with the small one as a quick placeholder,
 * and shows a play indicator only for video items. Tapping the indicator opens the player with a
 * trailer data source when the item is a video with a non-empty file link. If the argument is
 * missing, nothing is loaded and no click handler is set.
 */
package com.melvonex.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.app.R
import com.melvonex.app.details.models.Album
import com.melvonex.app.models.entities.PlayerDataSource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment
import app.binding.AlbumItemBinding
import app.ui.base.hide
import app.ui.base.show
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.device.ActivityNavigator
import tracking.TrackableScreen
import javax.inject.Inject

/**
 * Fragment containing album item body.
 */
@AndroidEntryPoint(Fragment::class)
class AlbumItemFragment : Hilt_AlbumItemFragment(), TrackableScreen {

    @Inject
    lateinit var mActivityNavigator: ActivityNavigator
    private val viewBinding by viewBinding(AlbumItemBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =  inflater.inflate(R.layout.fragment_album_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val album = it.getParcelable<Album>(EXTRA_ALBUM_ITEM)

            album?.let {
                // The listener is attached for every album, but the indicator is hidden below for
                // non-video items and onTrailerClick checks again.
                viewBinding.videoIndicator.setOnClickListener { v -> onTrailerClick(it, v) }
                val requestManager = Glide.with(this)
                // The small-thumbnail request is shown until the big image arrives.
                // DiskCacheStrategy.ALL caches both the source and the decoded data, and
                // dontTransform leaves the image unscaled.
                requestManager.load(it.getBigThumb())
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontTransform()
                    )
                    .thumbnail(requestManager.load(it.getSmallThumb()))
                    .transition(DrawableTransitionOptions().crossFade())
                    .into(viewBinding.albumIv)

                if (it.isVideo()) {
                    viewBinding.videoIndicator.show()
                } else {
                    viewBinding.videoIndicator.hide()
                }
            }
        }
    }

    private fun onTrailerClick(album: Album, v: View) {
        // Both checks must pass, so a video whose file_link is null or empty is ignored without
        // feedback.
        if (album.isVideo()) {
            val videoPath = album.file_link
            if (!videoPath.isNullOrEmpty()) {
                mActivityNavigator.openPlayer(
                    requireContext(),
                    PlayerDataSource.trailer(album)
                )
            }
        }
    }

    companion object {
        private const val EXTRA_ALBUM_ITEM = "extra_album_item"

        /**
         * Album must be Parcelable, and the same key is read back in onViewCreated.
         */
        fun newInstance(albumItem: Album): AlbumItemFragment {
            val f = AlbumItemFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_ALBUM_ITEM, albumItem)
            f.arguments = args
            return f
        }
    }
}
