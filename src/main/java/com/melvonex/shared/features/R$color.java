/*
 * Exposes resource ids for six colors: three circle progress bar shades, two countdown colors and
 * white. All are assigned when the class loads.
 */
package com.melvonex.shared.features;

public final class R$color {
  public static int circle_progressbar;

  public static int circle_progressbar_background;

  public static int circle_progressbar_dark;

  public static int countdown_background;

  public static int countdown_text;

  public static int white;

  private R$color() {
  }

  static {
    // The three circle_progressbar ids are consecutive values.
    circle_progressbar = 2131099715;
    circle_progressbar_background = 2131099716;
    circle_progressbar_dark = 2131099717;
    countdown_background = 2131099733;
    countdown_text = 2131099734;
    white = 2131100654;
  }
}
