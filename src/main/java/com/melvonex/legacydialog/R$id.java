/*
 * Holds view ids named for a progress bar, its content container and a current-progress text view,
 * all set in the static initializer.
 */
package com.melvonex.legacydialog;

public final class R$id {
  public static int current_progress_text;

  public static int progress_content;

  public static int progressbar;

  private R$id() {
  }

  static {
    current_progress_text = 2131362070;
    progress_content = 2131362745;
    progressbar = 2131362747;
  }
}
