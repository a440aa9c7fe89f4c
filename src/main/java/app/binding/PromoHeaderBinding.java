/*
 * Binds a promo header rooted at a ConstraintLayout that holds a ComposeView, a ViewPager2 and a
 * WormDotsIndicator. bind finds the three children by id in that order and either returns a
 * binding holding them or throws naming the first one absent. Callers reach the layout root
 * through getRoot; the fields are set once in the constructor and never reassigned.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.melvonex.app.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView promoComposeView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  private PromoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView promoComposeView, @NonNull ViewPager2 pager,
      @NonNull WormDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.promoComposeView = promoComposeView;
    this.pager = pager;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.promo_compose_view;
      ComposeView promoComposeView = ViewBindings.findChildViewById(rootView, id);
      if (promoComposeView == null) {
        break missingId;
      }

      // The pager's field name differs from its resource id, so a missing pager reports
      // vitrine_promo_header_slider_vp in the message.
      id = R.id.vitrine_promo_header_slider_vp;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.worm_dots_indicator;
      WormDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new PromoHeaderBinding((ConstraintLayout) rootView, promoComposeView, pager,
          wormDotsIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
