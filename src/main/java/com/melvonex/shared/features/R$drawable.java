/*
 * Holds drawable ids for a rounded countdown background and a circular countdown progress bar.
 */
package com.melvonex.shared.features;

public final class R$drawable {
  public static int corner_countdown_background;

  public static int countdown_circle_progressbar;

  private R$drawable() {
  }

  static {
    corner_countdown_background = 2131230900;
    countdown_circle_progressbar = 2131230901;
  }
}
