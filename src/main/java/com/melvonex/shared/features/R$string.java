/*
 * Exposes string resource ids for UI labels, an error message and four typeface paths. The static
 * initializer assigns each one a single time, and the private constructor keeps the class from
 * being instantiated.
 */
package com.melvonex.shared.features;

public final class R$string {
  public static int close;

  public static int error_happened_while_fetching_data_try_again;

  public static int live_tv;

  public static int playing_ad;

  public static int typeface_path_bold;

  public static int typeface_path_light;

  public static int typeface_path_medium;

  public static int typeface_path_regular;

  private R$string() {
  }

  static {
    close = 2131951726;
    error_happened_while_fetching_data_try_again = 2131951828;
    live_tv = 2131952907;
    playing_ad = 2131953153;
    // The four typeface_path ids run consecutively, one for each weight: bold, light, medium and
    // regular.
    typeface_path_bold = 2131953271;
    typeface_path_light = 2131953272;
    typeface_path_medium = 2131953273;
    typeface_path_regular = 2131953274;
  }
}
