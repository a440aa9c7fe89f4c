/*
 * Names color resources by integer ID, each value sharing the 0x7f06 prefix, in a final class
 * whose private constructor means it is never instantiated. Values rise in listed order, matching
 * the names sorted by character code, so a field's position says nothing about the color it names.
 * The fields hold IDs only, and a color value comes from passing the ID to an Android resource
 * lookup. The fields are static but not final, so they are not compile-time constants, and any
 * write to one is visible to every reader.
 */
package com.melvonex.app;

public final class R$color {
  /**
   * 0x7f060019 reads as 2131099673 in decimal. accent, accent_dark and accent_transparent_dark
   * take the low bits 0x19, 0x1a and 0x1d.
   */
  public static int accent = 0x7f060019;
  public static int accent_dark = 0x7f06001a;
  public static int accent_transparent_dark = 0x7f06001d;
  public static int activity_bg = 0x7f06001e;
  public static int all_app_background_color = 0x7f06001f;
  public static int all_gradient_to_background_color = 0x7f060020;
  /**
   * appRed (0x23) sorts before apptheme_color (0x24) because uppercase 'R' has a lower character
   * code than lowercase 't'.
   */
  public static int appRed = 0x7f060023;
  public static int apptheme_color = 0x7f060024;
  public static int avatar_placeholder_color = 0x7f060025;
  public static int background_tab_pressed = 0x7f06002a;
  public static int banner_placholder_color_bg = 0x7f06002b;
  public static int black = 0x7f06002c;
  public static int btn_bg = 0x7f060037;
  public static int buttons_bg = 0x7f06003b;
  public static int cast_item_bg = 0x7f060042;
  /**
   * colorAccent, colorPrimary and colorPrimaryDark hold the consecutive IDs 0x46, 0x47 and 0x48 in
   * the low bits.
   */
  public static int colorAccent = 0x7f060046;
  public static int colorPrimary = 0x7f060047;
  public static int colorPrimaryDark = 0x7f060048;
  /**
   * The three crew_toolbar_* fields hold 0x57 through 0x59, and dark_background follows at 0x5a.
   */
  public static int crew_toolbar_background = 0x7f060057;
  public static int crew_toolbar_text_color = 0x7f060058;
  public static int crew_toolbar_title_text_color = 0x7f060059;
  public static int dark_background = 0x7f06005a;
  public static int detail_toolbar_background_color = 0x7f060081;
  public static int detail_toolbar_text_color_dark = 0x7f060082;
  public static int detail_toolbar_text_color_light = 0x7f060083;
  public static int dialog_widget_color = 0x7f060084;
  public static int download_quality_indicator_bg = 0x7f060089;
  public static int green_button_color = 0x7f06009f;
  public static int ic_launcher_background = 0x7f0600a2;
  /**
   * Thirteen item_* fields run without a gap from 0x7f0600a3 to 0x7f0600af.
   */
  public static int item_comment_failed_color = 0x7f0600a3;
  public static int item_comment_row_sensitive_container_background = 0x7f0600a4;
  public static int item_comment_succeeded_color = 0x7f0600a5;
  public static int item_comment_text_color = 0x7f0600a6;
  public static int item_download_container_background = 0x7f0600a7;
  public static int item_download_file_status_text_color = 0x7f0600a8;
  public static int item_download_file_text_color = 0x7f0600a9;
  public static int item_promo_header_button_background_color = 0x7f0600aa;
  public static int item_promo_header_button_text_color = 0x7f0600ab;
  public static int item_promo_header_gradient_color = 0x7f0600ac;
  public static int item_promo_header_worm_dots_indicator_color = 0x7f0600ad;
  public static int item_video_thumb_rate_textcolor = 0x7f0600ae;
  public static int item_watch_alert_background = 0x7f0600af;
  public static int like_toggle_color = 0x7f0600b0;
  public static int like_view_total_percent_color_dislike = 0x7f0600b1;
  public static int like_view_total_percent_color_like = 0x7f0600b2;
  /**
   * The four list_* fields sit at 0xb3 through 0xb6, between like_view_total_percent_color_like
   * (0xb2) and load_more (0xb7).
   */
  public static int list_focused = 0x7f0600b3;
  public static int list_longpressed = 0x7f0600b4;
  public static int list_pressed_light = 0x7f0600b5;
  public static int list_selector_disabled_light = 0x7f0600b6;
  public static int load_more = 0x7f0600b7;
  public static int login_pill_text_color = 0x7f0600b8;
  public static int login_text_normal = 0x7f0600b9;
  public static int login_text_selector = 0x7f0600ba;
  /**
   * lonig_text_pressed lands at 0xc1, after the login_* fields, because its third character 'n'
   * sorts after 'g'. The name is used exactly as spelled and must match every reference to it.
   */
  public static int lonig_text_pressed = 0x7f0600c1;
  /**
   * The md_ shades follow character order, not numeric order. md_grey_50 gets 0x326, after
   * md_grey_400 at 0x325 and before md_grey_500 at 0x327, because '5' sorts after '4'.
   */
  public static int md_blue_grey_400 = 0x7f060319;
  public static int md_blue_grey_600 = 0x7f06031a;
  public static int md_green_400 = 0x7f060321;
  public static int md_grey_100 = 0x7f060322;
  public static int md_grey_200 = 0x7f060323;
  public static int md_grey_300 = 0x7f060324;
  public static int md_grey_400 = 0x7f060325;
  public static int md_grey_50 = 0x7f060326;
  public static int md_grey_500 = 0x7f060327;
  public static int md_grey_600 = 0x7f060328;
  public static int md_grey_700 = 0x7f060329;
  public static int md_grey_800 = 0x7f06032a;
  public static int md_grey_900 = 0x7f06032b;
  public static int md_grey_950 = 0x7f06032c;
  public static int md_red_400 = 0x7f06032e;
  /**
   * movie_badge_default_background_color and movie_ended_rate_background take 0x32f and 0x330,
   * right after md_red_400 at 0x32e.
   */
  public static int movie_badge_default_background_color = 0x7f06032f;
  public static int movie_ended_rate_background = 0x7f060330;
  public static int my_movies_tab_indicator_color = 0x7f060368;
  public static int navigation_selected_item_color = 0x7f060369;
  /**
   * Nineteen new_detail_* fields take every value from 0x7f06036a to 0x7f06037c.
   */
  public static int new_detail_background_color = 0x7f06036a;
  public static int new_detail_border_and_divider_color = 0x7f06036b;
  public static int new_detail_button_background_color = 0x7f06036c;
  public static int new_detail_coming_soon_background = 0x7f06036d;
  public static int new_detail_comment_button_background_color = 0x7f06036e;
  public static int new_detail_comment_tint = 0x7f06036f;
  public static int new_detail_green = 0x7f060370;
  public static int new_detail_more_icon = 0x7f060371;
  public static int new_detail_movie_poster_play_button = 0x7f060372;
  public static int new_detail_orange = 0x7f060373;
  public static int new_detail_rate_count_color = 0x7f060374;
  public static int new_detail_red = 0x7f060375;
  public static int new_detail_tag_color = 0x7f060376;
  public static int new_detail_text_primary = 0x7f060377;
  public static int new_detail_text_secondary = 0x7f060378;
  public static int new_detail_text_tertiary = 0x7f060379;
  public static int new_detail_trailer_button_background = 0x7f06037a;
  public static int new_detail_unselected_tab = 0x7f06037b;
  public static int new_detail_yellow = 0x7f06037c;
  public static int new_video = 0x7f06037d;
  public static int next_episode_background = 0x7f06037e;
  public static int next_episode_progress = 0x7f06037f;
  public static int old_price_strike_color = 0x7f060383;
  /**
   * pill_normal_color and pill_selected_color hold the adjacent IDs 0x384 and 0x385.
   */
  public static int pill_normal_color = 0x7f060384;
  public static int pill_selected_color = 0x7f060385;
  public static int playback_settings_background_color = 0x7f060386;
  public static int player_progress_color = 0x7f060387;
  public static int profile_icons_placeholder = 0x7f060391;
  public static int profile_list_desc_text_color = 0x7f060392;
  public static int search_layover_bg = 0x7f060395;
  /**
   * The three seasons_list_* fields hold the consecutive IDs 0x396, 0x397 and 0x398.
   */
  public static int seasons_list_background = 0x7f060396;
  public static int seasons_list_drop_down_background = 0x7f060397;
  public static int seasons_list_item_movie_title_color = 0x7f060398;
  public static int separator = 0x7f06039d;
  public static int serial_iswatched_progress_color = 0x7f06039e;
  public static int status_bar_vitrine_color = 0x7f0603a3;
  public static int tag_background = 0x7f0603ac;
  public static int tag_text_color = 0x7f0603ad;
  /**
   * text_primary through text_secondary hold 0x3ae to 0x3b1. "text_" sorts before "theme" because
   * 'e' comes before 'h', which puts these fields just ahead of the themeDark* run.
   */
  public static int text_primary = 0x7f0603ae;
  public static int text_primary_disabled = 0x7f0603af;
  public static int text_primary_inverse = 0x7f0603b0;
  public static int text_secondary = 0x7f0603b1;
  /**
   * The twenty-two themeDark* fields run from 0x7f0603b2 to 0x7f0603c7. They include
   * themeDarkColorPrimary, which has no themeLight* counterpart, so the dark group is one entry
   * longer.
   */
  public static int themeDarkActionArrow = 0x7f0603b2;
  public static int themeDarkActionDivider = 0x7f0603b3;
  public static int themeDarkActionIcon = 0x7f0603b4;
  public static int themeDarkAppLogoColor = 0x7f0603b5;
  public static int themeDarkBottomBarColor = 0x7f0603b6;
  public static int themeDarkBottomBarTextColorDisabled = 0x7f0603b7;
  public static int themeDarkBottomBarTextColorEnabled = 0x7f0603b8;
  public static int themeDarkBottomBarTintColorDisabled = 0x7f0603b9;
  public static int themeDarkBottomBarTintColorEnabled = 0x7f0603ba;
  public static int themeDarkCardBackColor = 0x7f0603bb;
  public static int themeDarkColorPrimary = 0x7f0603bc;
  public static int themeDarkColorPrimaryDark = 0x7f0603bd;
  public static int themeDarkCrewTextColor = 0x7f0603be;
  public static int themeDarkCrewTitleColor = 0x7f0603bf;
  public static int themeDarkFilterBackgroundColor = 0x7f0603c0;
  public static int themeDarkFilterItemsColor = 0x7f0603c1;
  public static int themeDarkFilterToolbarColor = 0x7f0603c2;
  public static int themeDarkLiveTvIconBackground = 0x7f0603c3;
  public static int themeDarkTextColorPrimary = 0x7f0603c4;
  public static int themeDarkTextColorSecondary = 0x7f0603c5;
  public static int themeDarkThumbTint = 0x7f0603c6;
  public static int themeDarkToolbarColor = 0x7f0603c7;
  /**
   * The twenty-one themeLight* fields continue straight on from 0x7f0603c8 to 0x7f0603dc. Their
   * names parallel the theme* attributes in R$attr, but nothing in these classes links a color to
   * an attribute.
   */
  public static int themeLightActionArrow = 0x7f0603c8;
  public static int themeLightActionDivider = 0x7f0603c9;
  public static int themeLightActionIcon = 0x7f0603ca;
  public static int themeLightAppLogoColor = 0x7f0603cb;
  public static int themeLightBottomBarColor = 0x7f0603cc;
  public static int themeLightBottomBarTextColorDisabled = 0x7f0603cd;
  public static int themeLightBottomBarTextColorEnabled = 0x7f0603ce;
  public static int themeLightBottomBarTintColorDisabled = 0x7f0603cf;
  public static int themeLightBottomBarTintColorEnabled = 0x7f0603d0;
  public static int themeLightCardBackColor = 0x7f0603d1;
  public static int themeLightColorPrimaryDark = 0x7f0603d2;
  public static int themeLightCrewTextColor = 0x7f0603d3;
  public static int themeLightCrewTitleColor = 0x7f0603d4;
  public static int themeLightFilterBackgroundColor = 0x7f0603d5;
  public static int themeLightFilterItemsColor = 0x7f0603d6;
  public static int themeLightFilterToolbarColor = 0x7f0603d7;
  public static int themeLightLiveTvIconBackground = 0x7f0603d8;
  public static int themeLightTextColorPrimary = 0x7f0603d9;
  public static int themeLightTextColorSecondary = 0x7f0603da;
  public static int themeLightThumbTint = 0x7f0603db;
  public static int themeLightToolbarColor = 0x7f0603dc;
  /**
   * thumb_down (0x3de) comes before thumb_up (0x3df) purely by name order.
   */
  public static int thumb_down = 0x7f0603de;
  public static int thumb_up = 0x7f0603df;
  public static int toolbar_bg = 0x7f0603e0;
  public static int update_button_bg = 0x7f0603e4;
  public static int video_imageview_bg = 0x7f0603e7;
  /**
   * white, at 0x7f0603ee, is the highest color ID listed.
   */
  public static int white = 0x7f0603ee;

  /**
   * With no instances, every field is reached through the class name.
   */
  private R$color() {
  }
}
