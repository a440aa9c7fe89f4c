/*
 * Names four array resources by integer ID, each sharing the 0x7f03 prefix.
 */
package com.melvonex.app;

public final class R$array {
  public static int app_languages = 0x7f030000;
  public static int app_languages_locale_code = 0x7f030001;
  public static int caoc_enabled_users = 0x7f030002;
  public static int skus = 0x7f030005;

  private R$array() {
  }
}
