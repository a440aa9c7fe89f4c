/*
 * Holds view ids for a countdown progress bar, a countdown text view and a title text view.
 */
package com.melvonex.shared.features;

public final class R$id {
  public static int countdown_progress_bar;

  public static int countdown_text_view;

  public static int title_text_view;

  private R$id() {
  }

  static {
    countdown_progress_bar = 2131362053;
    countdown_text_view = 2131362054;
    title_text_view = 2131362971;
  }
}
