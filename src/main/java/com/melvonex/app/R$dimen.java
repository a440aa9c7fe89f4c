/*
 * Names dimension resources by integer ID, each sharing the 0x7f07 prefix, in a final class whose
 * private constructor blocks instances. Each field holds an ID, not a size, and a pixel or text
 * size comes from passing the ID to an Android resource lookup. Values rise in listed order,
 * matching the names sorted by character code, so neighbouring IDs say nothing about which size is
 * larger. The fields are static but not final, so they are not constant expressions and cannot be
 * switch case labels.
 */
package com.melvonex.app;

public final class R$dimen {
  /**
   * 0x7f070051 reads as 2131165265 in decimal, and activity_vertical_margin takes the next ID,
   * 0x7f070052.
   */
  public static int activity_horizontal_margin = 0x7f070051;
  public static int activity_vertical_margin = 0x7f070052;
  /**
   * The five fields from backdrop_subtitle to bottom_sheet_top_padding hold the consecutive low
   * bits 0x54 through 0x58.
   */
  public static int backdrop_subtitle = 0x7f070054;
  public static int backdrop_title = 0x7f070055;
  public static int base_info_backdrop_height = 0x7f070056;
  public static int bottom_sheet_corner_radius = 0x7f070057;
  public static int bottom_sheet_top_padding = 0x7f070058;
  /**
   * The five comment_* fields hold 0x5f through 0x63 with no gap.
   */
  public static int comment_avatar_size = 0x7f07005f;
  public static int comment_body_text_size = 0x7f070060;
  public static int comment_details_text_size = 0x7f070061;
  public static int comment_like_size = 0x7f070062;
  public static int comment_title_text_size = 0x7f070063;
  /**
   * The two design_bottom_navigation_* fields sit at 0x75 and 0x7e. Their IDs are not adjacent, so
   * they cannot be assumed to step by one.
   */
  public static int design_bottom_navigation_active_text_size = 0x7f070075;
  public static int design_bottom_navigation_text_size = 0x7f07007e;
  /**
   * desired_column_width through detail_movie_info_textsize take 0xa2 to 0xa7, six consecutive
   * IDs.
   */
  public static int desired_column_width = 0x7f0700a2;
  public static int detail_backdrop_height = 0x7f0700a3;
  public static int detail_crew_appbar_height = 0x7f0700a4;
  public static int detail_crew_profile_image_size = 0x7f0700a5;
  public static int detail_crew_textsize = 0x7f0700a6;
  public static int detail_movie_info_textsize = 0x7f0700a7;
  public static int divider_size = 0x7f0700aa;
  public static int empty_view_icon_size = 0x7f0700ab;
  public static int flexible_header_height = 0x7f0700d2;
  public static int gallery_column_division = 0x7f0700d3;
  public static int gallery_play_button_padding = 0x7f0700d4;
  public static int horizontal_column_division = 0x7f0700dc;
  public static int horizontal_margin_player_unlock_screen = 0x7f0700dd;
  /**
   * The item_* run spans 0x7f0700de to 0x7f070116. item_category_title_en_text_size (0xe0) comes
   * before item_category_title_fa_text_size (0xe1) because 'e' sorts before 'f'.
   */
  public static int item_category_count_text_size = 0x7f0700de;
  public static int item_category_height = 0x7f0700df;
  public static int item_category_title_en_text_size = 0x7f0700e0;
  public static int item_category_title_fa_text_size = 0x7f0700e1;
  public static int item_comment_thumb_padding = 0x7f0700e2;
  public static int item_download_file_height = 0x7f0700e3;
  public static int item_download_file_icon_size = 0x7f0700e4;
  public static int item_download_file_numbers_text_size = 0x7f0700e5;
  public static int item_download_file_quality_text_size = 0x7f0700e6;
  public static int item_download_file_size_text_size = 0x7f0700e7;
  public static int item_download_file_status_text_size = 0x7f0700e8;
  public static int item_download_file_thumb_width = 0x7f0700e9;
  public static int item_download_file_title_text_size = 0x7f0700ea;
  public static int item_movie_badge_icon_height = 0x7f0700eb;
  public static int item_movie_badge_no_text_margin = 0x7f0700ec;
  public static int item_movie_badge_text_size = 0x7f0700ed;
  public static int item_movie_badge_vertical_padding = 0x7f0700ee;
  public static int item_movie_list_card_height = 0x7f0700ef;
  public static int item_movie_list_card_width = 0x7f0700f0;
  public static int item_movie_list_image_height = 0x7f0700f1;
  public static int item_movie_row_title_text_size = 0x7f0700f2;
  public static int item_movie_slider_card_height = 0x7f0700f3;
  public static int item_movie_slider_card_width = 0x7f0700f4;
  public static int item_movie_slider_image_height = 0x7f0700f5;
  public static int item_movie_title_text_size = 0x7f0700f6;
  public static int item_profile_height = 0x7f0700f7;
  public static int item_profile_icon_size = 0x7f0700f8;
  public static int item_promo_header_button_bottom_margin = 0x7f0700f9;
  public static int item_promo_header_worm_dots_bottom_margin = 0x7f0700fa;
  public static int item_search_cat_text_size = 0x7f0700fb;
  public static int item_search_height = 0x7f0700fc;
  public static int item_search_thumb_size = 0x7f0700fd;
  public static int item_search_title_en_text_size = 0x7f0700fe;
  public static int item_search_title_fa_text_size = 0x7f0700ff;
  /**
   * item_single_movie_radius (0x100) follows item_search_title_fa_text_size (0xff) because "sin"
   * sorts after "sea".
   */
  public static int item_single_movie_radius = 0x7f070100;
  public static int item_slider_category_textsize = 0x7f070101;
  public static int item_slider_desc_textsize = 0x7f070102;
  public static int item_slider_height = 0x7f070103;
  public static int item_slider_icon_size = 0x7f070104;
  public static int item_slider_movie_details_iv_size = 0x7f070105;
  public static int item_slider_show_image_height = 0x7f070106;
  public static int item_slider_show_thumb_height = 0x7f070107;
  public static int item_slider_show_thumb_width = 0x7f070108;
  public static int item_slider_thumbnail_height = 0x7f070109;
  public static int item_slider_thumbnail_width = 0x7f07010a;
  public static int item_slider_title_textsize = 0x7f07010b;
  public static int item_slider_width = 0x7f07010c;
  public static int item_tag_text_size = 0x7f07010d;
  public static int item_vertical_list_top_padding = 0x7f070111;
  public static int item_video_thumb_desc_textsize = 0x7f070112;
  public static int item_video_thumb_play_iv_size = 0x7f070113;
  public static int item_video_thumb_rate_textsize = 0x7f070114;
  public static int item_video_thumb_title_textsize = 0x7f070115;
  public static int item_watch_wish_padding = 0x7f070116;
  /**
   * The two jc_* fields hold the adjacent IDs 0x117 and 0x118.
   */
  public static int jc_progress_dialog_margin_top = 0x7f070117;
  public static int jc_volume_dialog_margin_left = 0x7f070118;
  public static int like_video_view_icon_size = 0x7f070119;
  public static int like_video_view_thumb_icon_size = 0x7f07011a;
  public static int list_divider_height = 0x7f07011b;
  public static int list_divider_size = 0x7f07011c;
  /**
   * The eight margin_* fields take 0x2a1 to 0x2a8 without a gap. margin_extra_small, margin_large,
   * margin_normal and margin_small follow alphabetical order, not size order.
   */
  public static int margin_end_item_list_header_more_icon = 0x7f0702a1;
  public static int margin_extra_small = 0x7f0702a2;
  public static int margin_large = 0x7f0702a3;
  public static int margin_normal = 0x7f0702a4;
  public static int margin_small = 0x7f0702a5;
  public static int margin_start_item_list_header_more_icon = 0x7f0702a6;
  public static int margin_top_fragment_video_details_title = 0x7f0702a7;
  public static int margin_top_live_title = 0x7f0702a8;
  /**
   * The six material_drawer_* fields hold 0x2bb to 0x2c0. material_drawer_item_padding comes
   * before its _2x and _3x forms because a prefix sorts first.
   */
  public static int material_drawer_item_padding = 0x7f0702bb;
  public static int material_drawer_item_padding_2x = 0x7f0702bc;
  public static int material_drawer_item_padding_3x = 0x7f0702bd;
  public static int material_drawer_item_primary_icon = 0x7f0702be;
  public static int material_drawer_item_primary_icon_padding_right = 0x7f0702bf;
  public static int material_drawer_item_text_right_padding = 0x7f0702c0;
  /**
   * material_item_x4_padding (0x2d2) comes after material_item_padding_3x (0x2d1) because 'x'
   * sorts after 'p', so it does not sit beside the 2x and 3x names.
   */
  public static int material_item_padding = 0x7f0702cf;
  public static int material_item_padding_2x = 0x7f0702d0;
  public static int material_item_padding_3x = 0x7f0702d1;
  public static int material_item_x4_padding = 0x7f0702d2;
  public static int movie_item_card_elevation = 0x7f0702f9;
  public static int movie_thumbnail_height = 0x7f0702fa;
  public static int movie_thumbnail_width = 0x7f0702fb;
  /**
   * navigation_drawer_width at 0x3c2 sits directly before next_episode_layout_corner at 0x3c3.
   */
  public static int navigation_drawer_width = 0x7f0703c2;
  public static int next_episode_layout_corner = 0x7f0703c3;
  public static int next_video_layout_episode_text_size = 0x7f0703c4;
  public static int next_video_layout_title_text_size = 0x7f0703c5;
  public static int player_live_tv_channel_width = 0x7f0703d5;
  public static int player_live_tv_logo_size = 0x7f0703d6;
  public static int player_live_tv_title_size = 0x7f0703d7;
  /**
   * The seven poster_* fields run from 0x3d8 to 0x3de. poster_single_trailer_play_icon_size comes
   * before poster_trailer_play_icon_size because 's' sorts before 't'.
   */
  public static int poster_column_division = 0x7f0703d8;
  public static int poster_row_card_height = 0x7f0703d9;
  public static int poster_row_card_radius = 0x7f0703da;
  public static int poster_row_card_width = 0x7f0703db;
  public static int poster_row_division = 0x7f0703dc;
  public static int poster_single_trailer_play_icon_size = 0x7f0703dd;
  public static int poster_trailer_play_icon_size = 0x7f0703de;
  public static int profile_login_action_height = 0x7f0703e4;
  public static int search_icon_padding = 0x7f0703e5;
  public static int search_view_text_padding = 0x7f0703e6;
  public static int seasons_appbar_height = 0x7f0703e7;
  public static int seasons_list_drop_down_corner = 0x7f0703e8;
  public static int send_comment_iv_size = 0x7f0703e9;
  /**
   * The size_* IDs are 0x3f5, 0x3f6, 0x3f7, 0x3f9 and 0x3fa, so the step from 0x3f7 to 0x3f9 is
   * two, not one.
   */
  public static int size_cold_start_logo = 0x7f0703f5;
  public static int size_item_movie_trailer_play_icon = 0x7f0703f6;
  public static int size_player_alert_icon = 0x7f0703f7;
  public static int size_survey_option_button = 0x7f0703f9;
  public static int size_survey_option_button_vertical_padding = 0x7f0703fa;
  /**
   * spacing_extra_small, spacing_large, spacing_normal and spacing_small hold 0x3fb to 0x3fe in
   * name order, so the ID order is not the order of size.
   */
  public static int spacing_extra_small = 0x7f0703fb;
  public static int spacing_large = 0x7f0703fc;
  public static int spacing_normal = 0x7f0703fd;
  public static int spacing_small = 0x7f0703fe;
  public static int splash_logo_width = 0x7f0703ff;
  public static int statusbar_height = 0x7f070400;
  public static int text_size_player_alert = 0x7f070403;
  /**
   * The eight toolbar_* fields take every value from 0x404 to 0x40b.
   */
  public static int toolbar_elevation = 0x7f070404;
  public static int toolbar_height = 0x7f070405;
  public static int toolbar_icon_size = 0x7f070406;
  public static int toolbar_inset = 0x7f070407;
  public static int toolbar_item_height = 0x7f070408;
  public static int toolbar_item_text_padding = 0x7f070409;
  public static int toolbar_item_text_size = 0x7f07040a;
  public static int toolbar_item_width = 0x7f07040b;
  /**
   * The four ttlm_default_* fields hold 0x414 to 0x417. Their names parallel ttlm_cornerRadius,
   * ttlm_elevation, ttlm_padding and ttlm_strokeWeight in R$attr, though nothing in these classes
   * ties a default to an attribute.
   */
  public static int ttlm_default_corner_radius = 0x7f070414;
  public static int ttlm_default_elevation = 0x7f070415;
  public static int ttlm_default_padding = 0x7f070416;
  public static int ttlm_default_stroke_weight = 0x7f070417;
  /**
   * The four vertical_* fields hold 0x418 through 0x41b, followed by seven video_* fields at 0x41c
   * through 0x422.
   */
  public static int vertical_download_list_divider = 0x7f070418;
  public static int vertical_list_bottom_divider = 0x7f070419;
  public static int vertical_list_divider = 0x7f07041a;
  public static int vertical_margin_player_unlock_screen = 0x7f07041b;
  public static int video_detail_fragment_thumb_size = 0x7f07041c;
  public static int video_detail_thumb_height = 0x7f07041d;
  public static int video_detail_thumb_width = 0x7f07041e;
  public static int video_list_image_height = 0x7f07041f;
  public static int video_list_image_width = 0x7f070420;
  public static int video_thumb_height = 0x7f070421;
  public static int video_thumb_width = 0x7f070422;
  /**
   * vitrine_refresh_top_padding, at 0x7f070423, is the highest dimension ID listed.
   */
  public static int vitrine_refresh_top_padding = 0x7f070423;

  /**
   * The class exists only for its static fields, which are read through the class name.
   */
  private R$dimen() {
  }
}
