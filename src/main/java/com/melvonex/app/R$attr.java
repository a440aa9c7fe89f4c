/*
 * Names styleable attributes by integer ID in a final class whose private constructor blocks
 * instances. Every value shares the 0x7f04 prefix, and values rise in listed order, which matches
 * the names sorted by character code. The fields are static but not final, so Java treats them as
 * variables rather than constant expressions. They cannot serve as switch case labels, and an
 * assignment to any of them is seen by every later reader in the process.
 */
package com.melvonex.app;

public final class R$attr {
  /**
   * 0x7f040002 is 2130968578 as a decimal int. Every ID here keeps 0x7f in its top byte, so the
   * sign bit is clear and each value is positive.
   */
  public static int accent_color = 0x7f040002;
  public static int activity_bg = 0x7f04002c;
  /**
   * aspectRatio gets 0x4c in the low bits and aspectRatioEnabled gets the next value, 0x4d,
   * because a name that is a prefix of another sorts first.
   */
  public static int aspectRatio = 0x7f04004c;
  public static int aspectRatioEnabled = 0x7f04004d;
  public static int barSize = 0x7f040078;
  public static int color = 0x7f04011c;
  public static int colorClickableText = 0x7f040120;
  public static int dominantMeasurement = 0x7f0401d2;
  public static int drawableSize = 0x7f0401e4;
  public static int drawerArrowStyle = 0x7f0401e9;
  public static int finalHeight = 0x7f040239;
  public static int finalYPosition = 0x7f04023a;
  public static int gapBetweenBars = 0x7f040274;
  /**
   * The five hv_ fields hold the consecutive IDs 0x7f040293 through 0x7f040297.
   */
  public static int hv_icon = 0x7f040293;
  public static int hv_icon_color = 0x7f040294;
  public static int hv_more_title = 0x7f040295;
  public static int hv_show_more = 0x7f040296;
  public static int hv_title = 0x7f040297;
  public static int list_selector = 0x7f04035c;
  public static int middleBarArrowSize = 0x7f0403b6;
  public static int orv_max_rating = 0x7f040413;
  public static int orv_star_color = 0x7f040414;
  public static int rmtLessColor = 0x7f040482;
  public static int rmtLessText = 0x7f040483;
  public static int rmtMoreColor = 0x7f040484;
  public static int rmtMoreText = 0x7f040485;
  /**
   * searchBackIcon (0x495) comes before searchBackground (0x496) because uppercase 'I' has a lower
   * character code than lowercase 'g'.
   */
  public static int searchBackIcon = 0x7f040495;
  public static int searchBackground = 0x7f040496;
  public static int searchCloseIcon = 0x7f040497;
  public static int searchSuggestionBackground = 0x7f04049b;
  public static int searchSuggestionIcon = 0x7f04049c;
  public static int searchVoiceIcon = 0x7f04049e;
  public static int showTrimExpandedText = 0x7f0404c6;
  public static int spinBars = 0x7f0404e2;
  public static int startHeight = 0x7f040500;
  public static int startToolbarPosition = 0x7f040508;
  public static int startXPosition = 0x7f040509;
  /**
   * Thirty-three theme* fields take every value from 0x7f04059a to 0x7f0405ba with none skipped,
   * so an ID typed in by hand inside this run would duplicate a neighbour's value.
   */
  public static int themeActionArrowColor = 0x7f04059a;
  public static int themeActionIconColor = 0x7f04059b;
  public static int themeAppLogoColor = 0x7f04059c;
  public static int themeBackColor = 0x7f04059d;
  public static int themeBackgroundColorSensitiveComment = 0x7f04059e;
  public static int themeBottomBarColor = 0x7f04059f;
  public static int themeBottomBarTextColorDisabled = 0x7f0405a0;
  public static int themeBottomBarTextColorEnabled = 0x7f0405a1;
  public static int themeBottomBarTintColorDisabled = 0x7f0405a2;
  public static int themeBottomBarTintColorEnabled = 0x7f0405a3;
  public static int themeCardBackColor = 0x7f0405a4;
  public static int themeColorPrimaryDark = 0x7f0405a5;
  public static int themeCrewNameTextColor = 0x7f0405a6;
  public static int themeCrewTitleTextColor = 0x7f0405a7;
  public static int themeDividerColor = 0x7f0405a8;
  public static int themeFilterBackground = 0x7f0405a9;
  public static int themeFilterItems = 0x7f0405aa;
  public static int themeFilterToolbar = 0x7f0405ab;
  public static int themeHighlightColor = 0x7f0405ac;
  public static int themeIconColor = 0x7f0405ad;
  public static int themeItemCommentTextColor = 0x7f0405ae;
  public static int themeLiveTvIconBackground = 0x7f0405af;
  public static int themeMoreViewColor = 0x7f0405b0;
  public static int themeMovieBadgeTintColor = 0x7f0405b1;
  public static int themeNavigationIcon = 0x7f0405b2;
  public static int themeTextColor = 0x7f0405b3;
  public static int themeTextColorSecondary = 0x7f0405b4;
  public static int themeTextColorSensitiveComment = 0x7f0405b5;
  public static int themeThumbTintColor = 0x7f0405b6;
  public static int themeToolbarAvatarColor = 0x7f0405b7;
  public static int themeToolbarColor = 0x7f0405b8;
  public static int themeToolbarTextColor = 0x7f0405b9;
  public static int themeViewPagerTextColor = 0x7f0405ba;
  public static int thickness = 0x7f0405bb;
  public static int toolbar_bg = 0x7f0405ec;
  public static int topBottomBarArrowSize = 0x7f0405f1;
  /**
   * The five trim* fields hold the consecutive low bits 0x60e through 0x612.
   */
  public static int trimCollapsedText = 0x7f04060e;
  public static int trimExpandedText = 0x7f04060f;
  public static int trimLength = 0x7f040610;
  public static int trimLines = 0x7f040611;
  public static int trimMode = 0x7f040612;
  /**
   * The twelve ttlm_ fields run without a gap from 0x7f040614 to 0x7f04061f, the highest ID in
   * this class.
   */
  public static int ttlm_arrowRatio = 0x7f040614;
  public static int ttlm_backgroundColor = 0x7f040615;
  public static int ttlm_cornerRadius = 0x7f040616;
  public static int ttlm_defaultStyle = 0x7f040617;
  public static int ttlm_duration = 0x7f040618;
  public static int ttlm_elevation = 0x7f040619;
  public static int ttlm_font = 0x7f04061a;
  public static int ttlm_overlayStyle = 0x7f04061b;
  public static int ttlm_padding = 0x7f04061c;
  public static int ttlm_repeatCount = 0x7f04061d;
  public static int ttlm_strokeColor = 0x7f04061e;
  public static int ttlm_strokeWeight = 0x7f04061f;

  /**
   * The class is never meant to be instantiated.
   */
  private R$attr() {
  }
}
