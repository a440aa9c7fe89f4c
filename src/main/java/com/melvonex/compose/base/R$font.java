/*
 * Holds resource ids for four font resources named bold, light, medium and regular, filled in by
 * the static block.
 */
package com.melvonex.compose.base;

public final class R$font {
  public static int bold;

  public static int light;

  public static int medium;

  public static int regular;

  private R$font() {
  }

  static {
    bold = 2131296256;
    light = 2131296263;
    medium = 2131296264;
    regular = 2131296265;
  }
}
