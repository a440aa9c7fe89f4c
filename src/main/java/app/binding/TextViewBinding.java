/*
 * Wraps a layout whose only view is a TextView root. bind rejects null, casts, and stores that one
 * view in both fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView textView;

  private TextViewBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * A null root throws with the message rootView, and any non-null root that is not a TextView
   * throws ClassCastException.
   */
  public static TextViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new TextViewBinding((TextView) rootView, textView);
  }
}
