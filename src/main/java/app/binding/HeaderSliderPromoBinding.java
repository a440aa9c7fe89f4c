/*
 * Binds one header promo slide layout. bind takes an already inflated root view, looks up seven
 * required children by id in a fixed order, and wraps them with the root in a holder whose fields
 * are final. The lookups share the int id variable. When one lookup returns null, the labelled
 * block is left and the id last assigned names the missing view in the exception. All children are
 * found before the root is cast to ConstraintLayout, so a missing child is reported ahead of a
 * wrong root type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;
import com.google.android.material.button.MaterialButton;

public final class HeaderSliderPromoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @Override
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  public final MaterialButton button;

  public final TextView descText;

  public final Barrier logoBarrier;

  public final ImageView logoImage;

  public final ImageView promoItemImage;

  public final MaterialButton labelButton;

  public final ImageView trailerImage;

  /**
   * Only bind calls this private constructor. Its parameters follow the lookup order rather than
   * the field order, so descText comes before button.
   */
  private HeaderSliderPromoBinding(ConstraintLayout rootView, TextView descText,
      MaterialButton button, ImageView promoItemImage,
      MaterialButton labelButton, ImageView trailerImage,
      Barrier logoBarrier, ImageView logoImage) {
    this.rootView = rootView;
    this.button = button;
    this.descText = descText;
    this.logoBarrier = logoBarrier;
    this.logoImage = logoImage;
    this.promoItemImage = promoItemImage;
    this.labelButton = labelButton;
    this.trailerImage = trailerImage;
  }

  /**
   * Builds a new holder on every call and caches nothing, so binding the same root twice gives two
   * objects that point at the same views.
   */
  public static HeaderSliderPromoBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.header_slider_promo_desc_iv;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.header_slider_promo_item_bt;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.header_slider_promo_item_iv;
      ImageView promoItemImage = ViewBindings.findChildViewById(rootView, id);
      if (promoItemImage == null) {
        break missingId;
      }

      id = R.id.header_slider_promo_item_label;
      MaterialButton labelButton = ViewBindings.findChildViewById(rootView, id);
      if (labelButton == null) {
        break missingId;
      }

      id = R.id.header_slider_promo_item_trailer_iv;
      ImageView trailerImage = ViewBindings.findChildViewById(rootView, id);
      if (trailerImage == null) {
        break missingId;
      }

      // logoBarrier is a ConstraintLayout Barrier helper, yet it is still required: if it is
      // absent, bind fails the same way as for any other child.
      id = R.id.header_slider_promo_logo_barrier;
      Barrier logoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (logoBarrier == null) {
        break missingId;
      }

      id = R.id.header_slider_promo_logo_iv;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      return new HeaderSliderPromoBinding((ConstraintLayout) rootView, descText, button,
          promoItemImage, labelButton, trailerImage, logoBarrier, logoImage);
    }
    // Reached only through break. getResourceName turns the int id into its package:type/entry
    // name, for example package:id/header_slider_promo_logo_iv when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
