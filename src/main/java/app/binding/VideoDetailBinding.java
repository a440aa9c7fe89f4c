/*
 * Gathers twenty-four public view references for a layout whose root is a CoordinatorLayout; one
 * is the root itself and five are nested bindings. Unlike the other bindings here, it implements
 * LayoutBinding and looks views up through BindingViews.findChildView. Its bind method still
 * follows the same path: look up each id in order, break to a shared error path on the first null,
 * and otherwise build the instance through the private constructor. The root is stored twice, as
 * the private rootView and the public contentRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonex.app.R;
import com.melvonex.oldandroidcore.widgets.RationalImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import binding.BindingViews;
import binding.LayoutBinding;

public final class VideoDetailBinding implements LayoutBinding {
  /**
   * Receives the same cast root as contentRoot, because bind passes one value for both parameters.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding over the view with id castable_devices_layout, built in bind right after that
   * view is found.
   */
  @NonNull
  public final DevicesChromecastBottomSheetBinding castableDevices;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Kept as a plain View, as is dimView below, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View dividerBelowRate;

  @NonNull
  public final View dimView;

  @NonNull
  public final ImageView gradientIv;

  @NonNull
  public final ImageView hdIv;

  @NonNull
  public final TextView imdbTv;

  @NonNull
  public final ImageView imgview;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView movieNameEnTv;

  @NonNull
  public final TextView movieNameTv;

  @NonNull
  public final RecyclerView rootRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialCardView thumbContainer;

  @NonNull
  public final RationalImageView thumbIv;

  @NonNull
  public final ProgressBar watchPb;

  /**
   * The root view itself rather than a child found by id, made public so callers can reach the
   * root without calling getRoot.
   */
  @NonNull
  public final CoordinatorLayout contentRoot;

  @NonNull
  public final MovieMessageViewBinding movieMessageLayout;

  @NonNull
  public final PillsContainerBinding pillsContainer;

  @NonNull
  public final RateContainerBinding rateContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout pillFrame;

  @NonNull
  public final ViewDetailsToolbarBinding detailsToolbarLayout;

  /**
   * Only stores references. bind passes the same CoordinatorLayout as both the first and the
   * nineteenth parameter, so keep the argument order in bind in step with this signature when
   * fields change.
   */
  private VideoDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull DevicesChromecastBottomSheetBinding castableDevices,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View dividerBelowRate,
      @NonNull View dimView, @NonNull ImageView gradientIv, @NonNull ImageView hdIv,
      @NonNull TextView imdbTv, @NonNull ImageView imgview, @NonNull TextView info,
      @NonNull TextView movieNameEnTv, @NonNull TextView movieNameTv,
      @NonNull RecyclerView rootRecyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialCardView thumbContainer, @NonNull RationalImageView thumbIv,
      @NonNull ProgressBar watchPb, @NonNull CoordinatorLayout contentRoot,
      @NonNull MovieMessageViewBinding movieMessageLayout,
      @NonNull PillsContainerBinding pillsContainer, @NonNull RateContainerBinding rateContainer,
      @NonNull Toolbar toolbar, @NonNull FrameLayout pillFrame,
      @NonNull ViewDetailsToolbarBinding detailsToolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.castableDevices = castableDevices;
    this.collapsingToolbar = collapsingToolbar;
    this.dividerBelowRate = dividerBelowRate;
    this.dimView = dimView;
    this.gradientIv = gradientIv;
    this.hdIv = hdIv;
    this.imdbTv = imdbTv;
    this.imgview = imgview;
    this.info = info;
    this.movieNameEnTv = movieNameEnTv;
    this.movieNameTv = movieNameTv;
    this.rootRecyclerView = rootRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.thumbContainer = thumbContainer;
    this.thumbIv = thumbIv;
    this.watchPb = watchPb;
    this.contentRoot = contentRoot;
    this.movieMessageLayout = movieMessageLayout;
    this.pillsContainer = pillsContainer;
    this.rateContainer = rateContainer;
    this.toolbar = toolbar;
    this.pillFrame = pillFrame;
    this.detailsToolbarLayout = detailsToolbarLayout;
  }

  /**
   * Runs twenty-three lookups in the written order, reassigning id before each so that a null
   * result leaves that id in place. For example, if every view is present except the hd image, the
   * first six lookups succeed, the seventh returns null, and the message names
   * fragment_video_detail_hd_iv. No later view is looked up.
   */
  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // The block ends in a return, so the code after it runs only when some lookup broke out.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = BindingViews.findChildView(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Found as a plain View, then wrapped by its nested binding's bind method just below. An
      // exception from that call is not caught here and leaves bind directly.
      id = R.id.castable_devices_layout;
      View castableDevices = BindingViews.findChildView(rootView, id);
      if (castableDevices == null) {
        break missingId;
      }
      DevicesChromecastBottomSheetBinding binding_castableDevices = DevicesChromecastBottomSheetBinding.bind(castableDevices);

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = BindingViews.findChildView(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.divider_below_rate;
      View dividerBelowRate = BindingViews.findChildView(rootView, id);
      if (dividerBelowRate == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_dim_view;
      View dimView = BindingViews.findChildView(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_gradient_iv;
      ImageView gradientIv = BindingViews.findChildView(rootView, id);
      if (gradientIv == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_hd_iv;
      ImageView hdIv = BindingViews.findChildView(rootView, id);
      if (hdIv == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_imdb_tv;
      TextView imdbTv = BindingViews.findChildView(rootView, id);
      if (imdbTv == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_iv;
      ImageView imgview = BindingViews.findChildView(rootView, id);
      if (imgview == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_movie_info_tv;
      TextView info = BindingViews.findChildView(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_moviename_en_tv;
      TextView movieNameEnTv = BindingViews.findChildView(rootView, id);
      if (movieNameEnTv == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_moviename_tv;
      TextView movieNameTv = BindingViews.findChildView(rootView, id);
      if (movieNameTv == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_root_rv;
      RecyclerView rootRecyclerView = BindingViews.findChildView(rootView, id);
      if (rootRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_swipe;
      SwipeRefreshLayout swipeRefresh = BindingViews.findChildView(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_thumb_container;
      MaterialCardView thumbContainer = BindingViews.findChildView(rootView, id);
      if (thumbContainer == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_thumb_iv;
      RationalImageView thumbIv = BindingViews.findChildView(rootView, id);
      if (thumbIv == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_watch_pb;
      ProgressBar watchPb = BindingViews.findChildView(rootView, id);
      if (watchPb == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. A missing view among the first seventeen is
      // reported as a missing id. A root that is not a CoordinatorLayout throws ClassCastException
      // only once those seventeen were found.
      CoordinatorLayout contentRoot = (CoordinatorLayout) rootView;

      // Of the six remaining lookups, four are wrapped in nested bindings right after being found;
      // the toolbar and the pill FrameLayout stay plain views.
      id = R.id.movie_message_view_layout;
      View movieMessageLayout = BindingViews.findChildView(rootView, id);
      if (movieMessageLayout == null) {
        break missingId;
      }
      MovieMessageViewBinding binding_movieMessageLayout = MovieMessageViewBinding.bind(movieMessageLayout);

      id = R.id.pills_container;
      View pillsContainer = BindingViews.findChildView(rootView, id);
      if (pillsContainer == null) {
        break missingId;
      }
      PillsContainerBinding binding_pillsContainer = PillsContainerBinding.bind(pillsContainer);

      id = R.id.rate_container_layout;
      View rateContainer = BindingViews.findChildView(rootView, id);
      if (rateContainer == null) {
        break missingId;
      }
      RateContainerBinding binding_rateContainer = RateContainerBinding.bind(rateContainer);

      id = R.id.toolbar;
      Toolbar toolbar = BindingViews.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A separate view from the one with id pills_container above, which is exposed only through
      // its nested binding.
      id = R.id.video_detail_fragment_pill_container;
      FrameLayout pillFrame = BindingViews.findChildView(rootView, id);
      if (pillFrame == null) {
        break missingId;
      }

      id = R.id.view_details_toolbar_layout;
      View detailsToolbarLayout = BindingViews.findChildView(rootView, id);
      if (detailsToolbarLayout == null) {
        break missingId;
      }
      ViewDetailsToolbarBinding binding_detailsToolbarLayout = ViewDetailsToolbarBinding.bind(detailsToolbarLayout);

      // contentRoot fills both the rootView and contentRoot parameters. The remaining arguments
      // follow the lookup order exactly, so a view added to the constructor belongs in the
      // matching place here.
      return new VideoDetailBinding(contentRoot, appBar, binding_castableDevices,
          collapsingToolbar, dividerBelowRate, dimView, gradientIv, hdIv, imdbTv, imgview, info,
          movieNameEnTv, movieNameTv, rootRecyclerView, swipeRefresh, thumbContainer, thumbIv,
          watchPb, contentRoot, binding_movieMessageLayout, binding_pillsContainer,
          binding_rateContainer, toolbar, pillFrame, binding_detailsToolbarLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name, of the
    // form package:type/entry, which the NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the CoordinatorLayout that bind cast from its argument, the same object as
   * contentRoot.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
