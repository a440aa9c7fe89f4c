/*
 * Gives typed access to a search result row in a RelativeLayout root: a chip group, a thumbnail
 * and two title texts. bind finds the four children by ID in field order. It returns a filled
 * instance, or throws naming the first ID that has no view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;
import com.melvonex.oldandroidcore.widgets.RationalImageView;
import com.google.android.material.chip.ChipGroup;

public final class SearchItemBinding2 implements ViewBinding {
  private final RelativeLayout rootView;

  public final ChipGroup chipGroup;

  public final RationalImageView thumbIv;

  public final TextView titleEnTv;

  public final TextView titleTv;

  private SearchItemBinding2(RelativeLayout rootView, ChipGroup chipGroup,
      RationalImageView thumbIv, TextView titleEnTv, TextView titleTv) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.thumbIv = thumbIv;
    this.titleEnTv = titleEnTv;
    this.titleTv = titleTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SearchItemBinding2 bind(View rootView) {
    int id;
    // Each failed lookup breaks out here with id left on that lookup, so a partly built binding is
    // never returned.
    missingId: {
      id = R.id.search_item_chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.search_item_thumb_iv;
      RationalImageView thumbIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbIv == null) {
        break missingId;
      }

      id = R.id.search_item_title_en_tv;
      TextView titleEnTv = ViewBindings.findChildViewById(rootView, id);
      if (titleEnTv == null) {
        break missingId;
      }

      id = R.id.search_item_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only at this point, after all four lookups pass. A root that is not a
      // RelativeLayout therefore throws ClassCastException here.
      return new SearchItemBinding2((RelativeLayout) rootView, chipGroup, thumbIv, titleEnTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
