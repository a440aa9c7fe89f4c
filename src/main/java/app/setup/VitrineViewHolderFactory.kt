/*
 * Maps each vitrine row model to a layout resource id used as the RecyclerView view type, then
 * turns that id back into the matching view holder. The layout id is both the value returned by
 * the viewTypeOf methods and the key of the switch in createViewHolder, so the two sides must stay
 * in step. An id with no branch gets an EmptyViewHolder. Most carousel rows get their own
 * RecycledViewPool from the constructor, so their inner item views are recycled between rows of
 * the same kind. Click lambdas pass item fields on to VitrineListener.
 */
package app.setup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import app.vitrine.viewholders.ClickableTextViewHolder
import app.vitrine.viewholders.DebugSliderPreferences
import app.vitrine.viewholders.EmptyRowViewHolder
import app.vitrine.viewholders.EmptyViewHolder
import app.vitrine.viewholders.HeaderSliderViewHolder
import app.vitrine.viewholders.LiveTvRowViewHolder
import app.vitrine.viewholders.MovieListViewHolder
import app.vitrine.viewholders.MovieThumbnailViewHolder
import app.vitrine.viewholders.PosterBrickViewHolder
import app.vitrine.viewholders.TagsViewHolder
import app.vitrine.viewholders.TheaterCarouselViewHolder
import app.vitrine.viewholders.TrailerCarouselViewHolder
import app.vitrine.viewholders.UpdateViewHolder
import app.vitrine.viewholders.WebLinkViewHolder
import com.melvonex.app.R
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

/**
 * Each pool defaults to a new instance; passing in existing pools lets several factories share
 * inner views.
 */
class VitrineViewHolderFactory(
  private val movieTheaterViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool(),
  private val movieThumbnailViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool(),
  private val movieThumbPlayViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool(),
  private val posterBrickViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool(),
  private val tagViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool(),
) : ItemViewFactory {
  /**
   * The viewTypeOf methods ignore their argument; the result depends only on which method is
   * called.
   */
  override fun viewTypeOfHeaderSlider(ad: HeaderSliderWrapper): Int =
    R.layout.item_vitrin_promo_header_slider_container_layout

  override fun viewTypeOfThumbPlay(movieThumbPlayWrapper: MovieThumbPlayWrapper): Int =
    R.layout.item_horizontal_poster_trailer_grid_layout

  override fun viewTypeOfTheater(movieTheaterWrapper: MovieTheaterWrapper): Int =
    R.layout.item_slider_show_row_layout

  override fun viewTypeOfThumbnail(movieThumbnailWrapper: MovieThumbnailWrapper): Int =
    R.layout.item_horizontal_movie_grids_layout

  override fun viewTypeOfSingleMovie(singleMovieWrapper: SingleMovieWrapper): Int =
    R.layout.item_single_movie_layout

  override fun viewTypeOfLiveTv(liveTvWrapper: LiveTvWrapper): Int =
    R.layout.item_horizontal_live_tv_grid_layout

  override fun viewTypeOfPosterBrick(posterBrickWrapper: PosterBrickWrapper): Int =
    R.layout.item_horizontal_grid_layout

  override fun viewTypeOfTag(tagWrapper: TagWrapper): Int = R.layout.item_tag_row_layout

  override fun viewTypeOfLoading(): Int = R.layout.item_load_more

  override fun viewTypeOfAppUpdate(appUpdate: ListDataItem.AppUpdate): Int =
    R.layout.item_update_row_layout

  /**
   * Every error gets the same row layout; the message plays no part in the view type.
   */
  override fun error(message: String): Int = R.layout.item_error_row

  override fun viewTypeOfWebView(config: ListDataItem.WebView): Int = R.layout.item_webview

  /**
   * The recyclerViewPool parameter is used only by the live TV row; the other carousels use the
   * pools from the constructor.
   */
  override fun createViewHolder(
    recyclerViewPool: RecyclerView.RecycledViewPool,
    viewType: Int,
    view: View,
    requestManager: RequestManager,
    itemsClickListener: VitrineListener,
  ): BaseViewHolder {
    val vh: BaseViewHolder =
      when (viewType) {
        R.layout.item_vitrin_promo_header_slider_container_layout -> {
          DebugSliderPreferences.isNewSliderEnabled(view.context)
          HeaderSliderViewHolder.create(parent = view, requestManager = requestManager)
        }

        R.layout.item_webview -> WebLinkViewHolder.create(view)
        // The loading row reuses the generic empty row holder.
        R.layout.item_load_more -> EmptyRowViewHolder(view)
        R.layout.item_slider_show_row_layout -> {
          // Two handlers are passed: the first receives an item and uses its movieTitle, the
          // second uses title; both pass on linkType and linkKey.
          TheaterCarouselViewHolder.create(
            movieTheaterViewPool,
            view,
            requestManager,
            {
              itemsClickListener.onListDataItemClicked(it.linkType, it.linkKey, it.movieTitle)
            },
            {
              itemsClickListener.onListDataItemClicked(it.linkType, it.linkKey, it.title)
            },
          )
        }

        R.layout.item_horizontal_movie_grids_layout -> {
          MovieListViewHolder.create(
            movieThumbnailViewPool,
            view,
            requestManager,
            {
              // Unlike the theater row, clicks here also pass rowDataAlgorithmInfo as a named
              // argument.
              itemsClickListener.onListDataItemClicked(
                it.linkType,
                it.linkKey,
                it.movie_title,
                rowDataAlgorithmInfo = it.rowDataAlgorithmInfo,
              )
            },
            {
              itemsClickListener.onListDataItemClicked(
                it.linkType,
                it.linkKey,
                it.title,
                rowDataAlgorithmInfo = it.rowDataAlgorithmInfo,
              )
            },
          )
        }

        R.layout.item_single_movie_layout -> {
          // The single movie row also passes the medium picture as the fourth argument, which is
          // null when pic is null.
          MovieThumbnailViewHolder.create(
            view,
            requestManager,
            onClickListener = {
            itemsClickListener.onListDataItemClicked(
              it.linkType,
              it.linkKey,
              it.movie_title,
              it.pic?.medium,
              rowDataAlgorithmInfo = it.rowDataAlgorithmInfo,
            )
          },
          )
        }

        R.layout.item_horizontal_poster_trailer_grid_layout -> {
          // The first handler gives the whole item to onMovieThumbPlayClicked instead of link
          // fields; the second follows the usual link click.
          TrailerCarouselViewHolder.create(
            movieThumbPlayViewPool,
            view,
            requestManager,
            { itemsClickListener.onMovieThumbPlayClicked(it) },
            { itemsClickListener.onListDataItemClicked(it.linkType, it.linkKey, it.title) },
          )
        }

        R.layout.item_horizontal_live_tv_grid_layout -> {
          // Takes the caller's pool, so live TV item views are recycled in whatever pool the
          // caller provides.
          LiveTvRowViewHolder.create(
            recyclerViewPool,
            view,
            requestManager,
            {
              // Item clicks pass the whole item to onItemClicked, not its link fields.
              itemsClickListener.onItemClicked(it)
            },
            {
              itemsClickListener.onListDataItemClicked(it.linkType, it.linkKey, it.title)
            },
          )
        }

        R.layout.item_horizontal_grid_layout -> {
          PosterBrickViewHolder.create(
            posterBrickViewPool,
            view,
            requestManager,
            {
              // Poster brick item clicks pass null as the title.
              itemsClickListener.onListDataItemClicked(it.linkType, it.linkKey, null)
            },
            {
              itemsClickListener.onListDataItemClicked(it.linkType, it.linkKey, it.title)
            },
          )
        }

        R.layout.item_tag_row_layout -> {
          // Tag rows take one trailing click handler, so each tag click uses the tag's own title.
          TagsViewHolder.create(
            tagViewPool,
            view,
          ) {
            itemsClickListener.onListDataItemClicked(it.linkType, it.linkKey, it.title)
          }
        }

        R.layout.item_update_row_layout -> {
          UpdateViewHolder.create(
            view,
          ) {
            // Passes the update item as it is to the listener.
            itemsClickListener.onUpdateClicked(it)
          }
        }

        R.layout.item_error_row -> {
          ClickableTextViewHolder.create(view) {
            // Retry ignores which error was shown; it only asks the listener to load again.
            itemsClickListener.onRetryLoadingClicked()
          }
        }

        else -> {
          // Returns straight from the function, so an unknown view type gets an empty holder
          // rather than an exception.
          return EmptyViewHolder(view)
        }
      }

    return vh
  }
}
