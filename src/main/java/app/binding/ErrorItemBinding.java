/*
 * Binds an error row whose RelativeLayout root holds a message TextView and a LinearLayout retry
 * control. bind looks up the two children in that order, reuses the root as itemView, and throws
 * naming the first ID it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvonex.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorItemMessageText;

  @NonNull
  public final LinearLayout errorItemRetryBt;

  /**
   * Same object as the root, so getRoot and itemView are interchangeable.
   */
  @NonNull
  public final RelativeLayout itemView;

  private ErrorItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorItemMessageText,
      @NonNull LinearLayout errorItemRetryBt, @NonNull RelativeLayout itemView) {
    this.rootView = rootView;
    this.errorItemMessageText = errorItemMessageText;
    this.errorItemRetryBt = errorItemRetryBt;
    this.itemView = itemView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_item_message_text;
      TextView errorItemMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorItemMessageText == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a failure here reports error_item_retry_bt and not
      // the message ID checked above.
      id = R.id.error_item_retry_bt;
      LinearLayout errorItemRetryBt = ViewBindings.findChildViewById(rootView, id);
      if (errorItemRetryBt == null) {
        break missingId;
      }

      // No lookup is needed because itemView is the root, so this step cannot fail with a missing
      // ID. A root of another type fails the cast with ClassCastException.
      RelativeLayout itemView = (RelativeLayout) rootView;

      return new ErrorItemBinding((RelativeLayout) rootView, errorItemMessageText, errorItemRetryBt,
          itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
