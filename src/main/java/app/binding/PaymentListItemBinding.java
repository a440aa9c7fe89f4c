/*
 * Binds a payment row: bind finds the date, name and price texts under a RelativeLayout root in
 * that order. It returns a holder of all four views, or throws NullPointerException naming the
 * first id that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;

public final class PaymentListItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  @Override
  public final RelativeLayout getRoot() {
    return this.rootView;
  }

  /**
   * All three fields are plain TextViews, and bind sets no text on them.
   */
  public final TextView dateText;

  public final TextView nameText;

  public final TextView priceText;

  private PaymentListItemBinding(RelativeLayout rootView, TextView dateText,
      TextView nameText, TextView priceText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  /**
   * If date and price are both missing, the date id is reported because the block is left at the
   * first null. The cast to RelativeLayout runs only after all three lookups succeed.
   */
  public static PaymentListItemBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.payment_list_item_date_tv;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.payment_list_item_name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.payment_list_item_price_tv;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new PaymentListItemBinding((RelativeLayout) rootView, dateText, nameText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
