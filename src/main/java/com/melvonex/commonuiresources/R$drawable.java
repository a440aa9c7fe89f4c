/*
 * Holds the resource id of the ic_error_no_internet drawable, set once at class load.
 */
package com.melvonex.commonuiresources;

public final class R$drawable {
  public static int ic_error_no_internet;

  private R$drawable() {
  }

  static {
    ic_error_no_internet = 2131231159;
  }
}
