/*
 * Holds resource ids for two string resources, both assigned when the class initializes.
 */
package com.melvonex.commonuiresources;

public final class R$string {
  public static int empty_emoji;

  public static int filimo;

  private R$string() {
  }

  static {
    empty_emoji = 2131951819;
    filimo = 2131951904;
  }
}
