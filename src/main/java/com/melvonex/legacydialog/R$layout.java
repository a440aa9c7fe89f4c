/*
 * Holds layout resource ids for two progress dialog layouts, a default one and a linear one.
 */
package com.melvonex.legacydialog;

public final class R$layout {
  public static int dialog_progress;

  public static int dialog_progress_linear;

  private R$layout() {
  }

  static {
    dialog_progress = 2131558466;
    dialog_progress_linear = 2131558467;
  }
}
