/*
 * Binds the movie info fragment. bind finds a recycler, a swipe-refresh layout, an included
 * toolbar layout and a toolbar under a LinearLayout root, and exposes them as public final fields.
 * The included layout is found as a plain View and handed to MovieInfoToolbarBinding.bind, so the
 * nested binding is built before the remaining lookups. The root itself doubles as the container
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MovieInfoFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView movieInfoRecycler;

  public final SwipeRefreshLayout swipeRefresh;

  public final MovieInfoToolbarBinding toolbarInclude;

  public final LinearLayout container;

  public final Toolbar toolbar;

  private MovieInfoFragmentBinding(LinearLayout rootView, RecyclerView movieInfoRecycler,
      SwipeRefreshLayout swipeRefresh, MovieInfoToolbarBinding toolbarInclude,
      LinearLayout container, Toolbar toolbar) {
    this.rootView = rootView;
    this.movieInfoRecycler = movieInfoRecycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbarInclude = toolbarInclude;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MovieInfoFragmentBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_movie_info_rv;
      RecyclerView movieInfoRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (movieInfoRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_movie_info_swipe;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_movie_info_toolbar;
      // This view is not cast, because it is the root of an included layout; it stays a View and
      // is wrapped by its own binding class below.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception the nested bind throws leaves this
      // method before the toolbar lookup runs.
      MovieInfoToolbarBinding binding_toolbarInclude = MovieInfoToolbarBinding.bind(toolbarInclude);

      // The root is cast before the toolbar lookup, so a root that is not a LinearLayout fails
      // with ClassCastException even when the toolbar is also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MovieInfoFragmentBinding((LinearLayout) rootView, movieInfoRecycler, swipeRefresh,
          binding_toolbarInclude, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
