/*
 * Exposes resource ids for seven color resources as static ints, set once by the static
 * initializer when the class loads. The private constructor stops anyone from creating an
 * instance.
 */
package com.melvonex.commonuiresources;

public final class R$color {
  public static int button_background;

  public static int color_primary_dark;

  public static int dark_background;

  /**
   * The light and dark scrim colors sit on adjacent ids, one for each system-bar style.
   */
  public static int system_ui_scrim_dark;

  public static int system_ui_scrim_light;

  public static int text_primary;

  public static int theme_dark_text_color_primary;

  private R$color() {
  }

  static {
    button_background = 2131099704;
    color_primary_dark = 2131099721;
    dark_background = 2131099738;
    system_ui_scrim_dark = 2131100586;
    system_ui_scrim_light = 2131100587;
    text_primary = 2131100590;
    theme_dark_text_color_primary = 2131100637;
  }
}
