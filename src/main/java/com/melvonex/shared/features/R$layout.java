/*
 * Holds the layout resource id of midroll_alert_view, set at class load.
 */
package com.melvonex.shared.features;

public final class R$layout {
  public static int midroll_alert_view;

  private R$layout() {
  }

  static {
    midroll_alert_view = 2131558613;
  }
}
