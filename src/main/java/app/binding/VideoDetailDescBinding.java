/*
 * Binds a video detail description block: a LinearLayout root with a title TextView and a
 * ReadMoreTextView, looked up in that order. If either view is missing, bind stops with a
 * NullPointerException that carries its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.app.R;
import com.melvonex.app.utils.ReadMoreTextView;

public final class VideoDetailDescBinding implements ViewBinding {
  private final LinearLayout rootView;

  @Override
  public final LinearLayout getRoot() {
    return this.rootView;
  }

  public final ReadMoreTextView descText;

  public final TextView titleText;

  private VideoDetailDescBinding(LinearLayout rootView, TextView titleText,
      ReadMoreTextView descText) {
    this.rootView = rootView;
    this.descText = descText;
    this.titleText = titleText;
  }

  public static VideoDetailDescBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.fragment_video_detail_moviedesc_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fragment_video_detail_moviedesc_tv;
      // The result is assigned as ReadMoreTextView, so a plain TextView under this id would throw
      // ClassCastException here rather than the missing-view error.
      ReadMoreTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new VideoDetailDescBinding((LinearLayout) rootView, titleText, descText);
    }
    // id is the description id here only if the title lookup succeeded first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
