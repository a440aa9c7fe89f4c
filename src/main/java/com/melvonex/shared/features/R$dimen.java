/*
 * Holds dimension resource ids for countdown padding, progress bar size and two countdown text
 * sizes. The static block sets each one once.
 */
package com.melvonex.shared.features;

public final class R$dimen {
  public static int countdown_horizontal_padding;

  public static int size_progressbar;

  public static int text_size_countdown;

  public static int text_size_countdown_title;

  private R$dimen() {
  }

  static {
    countdown_horizontal_padding = 2131165291;
    size_progressbar = 2131166200;
    text_size_countdown = 2131166209;
    text_size_countdown_title = 2131166210;
  }
}
