/*
 * Binds an update row card rooted at a CardView, holding an update button, a close button, a
 * thumbnail image and a top message text. bind finds the four children by id under the root in
 * that order and returns them with the root, or throws naming the first missing id. The fields are
 * final and set once; getRoot returns the CardView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.melvonex.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdateRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton updateBtn;

  @NonNull
  public final ImageButton updateRowCloseBtn;

  @NonNull
  public final ImageView updateRowThumbIv;

  @NonNull
  public final TextView updateRowTopMsgTv;

  private UpdateRowBinding(@NonNull CardView rootView, @NonNull MaterialButton updateBtn,
      @NonNull ImageButton updateRowCloseBtn, @NonNull ImageView updateRowThumbIv,
      @NonNull TextView updateRowTopMsgTv) {
    this.rootView = rootView;
    this.updateBtn = updateBtn;
    this.updateRowCloseBtn = updateRowCloseBtn;
    this.updateRowThumbIv = updateRowThumbIv;
    this.updateRowTopMsgTv = updateRowTopMsgTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.update_btn;
      // The update button is searched first, so if it and later views are all absent only
      // update_btn is reported.
      MaterialButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_row_close_btn;
      ImageButton updateRowCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateRowCloseBtn == null) {
        break missingId;
      }

      id = R.id.update_row_thumb_iv;
      ImageView updateRowThumbIv = ViewBindings.findChildViewById(rootView, id);
      if (updateRowThumbIv == null) {
        break missingId;
      }

      id = R.id.update_row_top_msg_tv;
      TextView updateRowTopMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (updateRowTopMsgTv == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed; a root that is not a CardView
      // throws ClassCastException here.
      return new UpdateRowBinding((CardView) rootView, updateBtn, updateRowCloseBtn, updateRowThumbIv,
          updateRowTopMsgTv);
    }
    // Resolves the failing id to a name such as update_row_thumb_iv for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
