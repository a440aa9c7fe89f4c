/*
 * Holds the integer resource identifier for the app_name string.
 */
package com.melvonex.android.analysis;

public final class R$string {
  public static int app_name = 2131951673;

  private R$string() {
  }
}
