package com.melvonex.commonuiresources;

/**
 * Font resource ids for the iran_sans_x family, one field per weight.
 */
public final class R$font {
  public static int iran_sans_x;

  public static int iran_sans_x_black;

  public static int iran_sans_x_bold;

  public static int iran_sans_x_extra_light;

  public static int iran_sans_x_light;

  public static int iran_sans_x_medium;

  private R$font() {
  }

  static {
    // The weights use consecutive ids that interleave with the com.melvonex.compose.base fonts.
    // Mixing the two R classes is harmless because each id is unique.
    iran_sans_x = 2131296257;
    iran_sans_x_black = 2131296258;
    iran_sans_x_bold = 2131296259;
    iran_sans_x_extra_light = 2131296260;
    iran_sans_x_light = 2131296261;
    iran_sans_x_medium = 2131296262;
  }
}
