/*
 * Maps each kind of list item or wrapper to an integer view type, then builds the matching view
 * holder for that type. Callers first get a type from one of the viewTypeOf methods or from error.
 * They then pass that integer to createViewHolder, along with an inflated view, a shared
 * recycled-view pool, a Glide request manager and a click listener.
 */
package app.setup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import com.melvonex.app.features.vitrine.VitrineListener
import com.melvonex.app.features.vitrine.models.HeaderSliderWrapper
import com.melvonex.app.features.vitrine.models.LiveTvWrapper
import com.melvonex.app.features.vitrine.models.MovieTheaterWrapper
import com.melvonex.app.features.vitrine.models.MovieThumbPlayWrapper
import com.melvonex.app.features.vitrine.models.MovieThumbnailWrapper
import com.melvonex.app.features.vitrine.models.PosterBrickWrapper
import com.melvonex.app.features.vitrine.models.SingleMovieWrapper
import com.melvonex.app.features.vitrine.models.TagWrapper
import com.melvonex.app.models.entities.ListDataItem
import com.bumptech.glide.RequestManager

interface ItemViewFactory {
    fun viewTypeOfSingleMovie(singleMovieWrapper: SingleMovieWrapper): Int

    fun viewTypeOfWebView(config: ListDataItem.WebView): Int

    fun viewTypeOfAppUpdate(appUpdate: ListDataItem.AppUpdate): Int

    fun viewTypeOfLiveTv(liveTvWrapper: LiveTvWrapper): Int

    fun viewTypeOfTheater(movieTheaterWrapper: MovieTheaterWrapper): Int

    fun viewTypeOfPosterBrick(posterBrickWrapper: PosterBrickWrapper): Int

    fun viewTypeOfThumbPlay(movieThumbPlayWrapper: MovieThumbPlayWrapper): Int

    fun viewTypeOfHeaderSlider(ad: HeaderSliderWrapper): Int

    fun viewTypeOfThumbnail(movieThumbnailWrapper: MovieThumbnailWrapper): Int

    fun viewTypeOfTag(tagWrapper: TagWrapper): Int

    fun viewTypeOfLoading(): Int

    /**
     * Gives a view type for a failure from its message alone; the interface fixes no particular
     * value.
     */
    fun error(msg: String): Int

    fun createViewHolder(
        recyclerViewPool: RecyclerView.RecycledViewPool,
        type: Int,
        view: View,
        requestManager: RequestManager,
        itemsClickListener: VitrineListener
    ): BaseViewHolder
}
