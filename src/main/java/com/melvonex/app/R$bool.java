/*
 * Names five boolean resources by integer ID, each sharing the 0x7f05 prefix, in an uninstantiable
 * final class.
 */
package com.melvonex.app;

public final class R$bool {
  public static int is_device_landscape = 0x7f050006;
  public static int is_large_tablet = 0x7f050007;
  public static int is_tablet = 0x7f050008;
  public static int is_wide_land_screen = 0x7f050009;
  public static int is_wide_screen = 0x7f05000a;

  private R$bool() {
  }
}
