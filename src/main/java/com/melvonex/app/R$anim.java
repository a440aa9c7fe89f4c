/*
 * Names animation resources by integer ID, each sharing the 0x7f01 prefix, as mutable static
 * fields of a final class.
 */
package com.melvonex.app;

public final class R$anim {
  public static int animation_grid = 0x7f01000c;
  public static int fade_in_right = 0x7f01001f;
  public static int fade_out_right = 0x7f010021;
  public static int item_animation_from_right = 0x7f010024;
  public static int layout_animation_fall_from_right = 0x7f010025;
  public static int layout_animation_fall_from_start = 0x7f010026;
  public static int rotating = 0x7f01003a;
  public static int scale_in_scale_out = 0x7f01003d;
  public static int slide_in_top = 0x7f01003f;
  public static int slide_out_top = 0x7f010040;
  public static int slide_right_to_left = 0x7f010041;

  /**
   * The private constructor blocks instances, so the class serves only as a holder of static IDs.
   */
  private R$anim() {
  }
}
