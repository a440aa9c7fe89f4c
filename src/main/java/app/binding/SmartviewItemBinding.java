/*
 * Gives typed access to a device row in a RelativeLayout root: an icon, a name text, a connect
 * button and a play button. bind casts the root first, then finds the four children by ID. It
 * returns a filled instance or throws naming the first ID that has no view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;

public final class SmartviewItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The root view itself, so this field and getRoot give one object.
   */
  public final RelativeLayout contentLayout;

  public final Button connectBtn;

  public final ImageView iconIv;

  public final TextView nameTv;

  public final ImageButton playBtn;

  private SmartviewItemBinding(RelativeLayout rootView, RelativeLayout contentLayout,
      Button connectBtn, ImageView iconIv, TextView nameTv, ImageButton playBtn) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.connectBtn = connectBtn;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.playBtn = playBtn;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SmartviewItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Unlike the other bind methods here, the cast is the first step. A root that is not a
      // RelativeLayout therefore throws ClassCastException before any lookup runs. id is still
      // unassigned at this point, which compiles because every break comes after an assignment.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.smartview_item_connect_btn;
      Button connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.smartview_item_icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.smartview_item_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.smartview_item_play_btn;
      ImageButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      return new SmartviewItemBinding((RelativeLayout) rootView, contentLayout, connectBtn, iconIv,
          nameTv, playBtn);
    }
    // Example: with the first three views found but no smartview_item_play_btn, id holds
    // R.id.smartview_item_play_btn and the message ends with id/smartview_item_play_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
