/*
 * Supplies attribute lookup tables for ten custom view and theme attribute groups. Each group has
 * a public int array of attribute resource IDs and a set of int fields that give positions in that
 * array. A value read from a typed array built with one of these arrays is found at the matching
 * index, so the ID order and the index values must stay in step. The fields are declared
 * alphabetically, but their values come from the static initializer, which lists them in array
 * order. For example, TooltipLayout_android_gravity is declared first yet holds 1, because its
 * array starts with the textAppearance ID.
 */
package com.melvonex.app;

public final class R$styleable {
    /**
     * Three IDs, read with indices 0 to 2 set below. This array is initialized before the static
     * block and the others after it, since static initializers run in source order; no index value
     * depends on that order.
     */
    public static int[] AspectRatioImageView = {2130968652, 2130968653, 2130969042};

    /**
     * The private constructor prevents instances, so the class only holds static members.
     */
    private R$styleable() {
    }

    static {
        // Gives every index field its position. The field declarations below have no initializers
        // of their own, so the values set here are the ones that stay. Adding an initializer to
        // one of those fields would overwrite its value, because later initializers run after this
        // block. Example: AspectRatioImageView_dominantMeasurement is 2, so it reads the third ID,
        // 2130969042.
        AspectRatioImageView_aspectRatio = 0;
        AspectRatioImageView_aspectRatioEnabled = 1;
        AspectRatioImageView_dominantMeasurement = 2;
        // AvatarImageBehavior indices 0 to 4 follow its five IDs in order, with finalHeight first.
        AvatarImageBehavior_finalHeight = 0;
        AvatarImageBehavior_finalYPosition = 1;
        AvatarImageBehavior_startHeight = 2;
        AvatarImageBehavior_startToolbarPosition = 3;
        AvatarImageBehavior_startXPosition = 4;
        // DrawerArrowToggle has eleven IDs, so its indices run from 0 to 10. Inserting an ID into
        // that array means renumbering every later index here.
        DrawerArrowToggle_arrowHeadLength = 0;
        DrawerArrowToggle_arrowShaftLength = 1;
        DrawerArrowToggle_barLength = 2;
        DrawerArrowToggle_barSize = 3;
        DrawerArrowToggle_color = 4;
        DrawerArrowToggle_drawableSize = 5;
        DrawerArrowToggle_gapBetweenBars = 6;
        DrawerArrowToggle_middleBarArrowSize = 7;
        DrawerArrowToggle_spinBars = 8;
        DrawerArrowToggle_thickness = 9;
        DrawerArrowToggle_topBottomBarArrowSize = 10;
        // HeaderView's five indices cover its hv_ attributes in name order, from 0 to 4.
        HeaderView_hv_icon = 0;
        HeaderView_hv_icon_color = 1;
        HeaderView_hv_more_title = 2;
        HeaderView_hv_show_more = 3;
        HeaderView_hv_title = 4;
        // MaterialSearchView's first four indices point at the android_-prefixed entries at the
        // start of its array. They follow the order textColor, textColorHint, hint, inputType,
        // which is not alphabetical. Its own search attributes take indices 4 to 9.
        MaterialSearchView_android_textColor = 0;
        MaterialSearchView_android_textColorHint = 1;
        MaterialSearchView_android_hint = 2;
        MaterialSearchView_android_inputType = 3;
        MaterialSearchView_searchBackIcon = 4;
        MaterialSearchView_searchBackground = 5;
        MaterialSearchView_searchCloseIcon = 6;
        MaterialSearchView_searchSuggestionBackground = 7;
        MaterialSearchView_searchSuggestionIcon = 8;
        MaterialSearchView_searchVoiceIcon = 9;
        // RatingView has two entries: max rating at 0 and star color at 1.
        RatingView_orv_max_rating = 0;
        RatingView_orv_star_color = 1;
        // ReadMoreTextView has eleven entries, 0 to 10, and colorClickableText comes first, ahead
        // of the rmt and trim attributes.
        ReadMoreTextView_colorClickableText = 0;
        ReadMoreTextView_rmtLessColor = 1;
        ReadMoreTextView_rmtLessText = 2;
        ReadMoreTextView_rmtMoreColor = 3;
        ReadMoreTextView_rmtMoreText = 4;
        ReadMoreTextView_showTrimExpandedText = 5;
        ReadMoreTextView_trimCollapsedText = 6;
        ReadMoreTextView_trimExpandedText = 7;
        ReadMoreTextView_trimLength = 8;
        ReadMoreTextView_trimLines = 9;
        ReadMoreTextView_trimMode = 10;
        // ThemeAttributes is the largest group: 33 IDs with indices 0 to 32, all in name order,
        // ending with themeViewPagerTextColor at 32.
        ThemeAttributes_themeActionArrowColor = 0;
        ThemeAttributes_themeActionIconColor = 1;
        ThemeAttributes_themeAppLogoColor = 2;
        ThemeAttributes_themeBackColor = 3;
        ThemeAttributes_themeBackgroundColorSensitiveComment = 4;
        ThemeAttributes_themeBottomBarColor = 5;
        ThemeAttributes_themeBottomBarTextColorDisabled = 6;
        ThemeAttributes_themeBottomBarTextColorEnabled = 7;
        ThemeAttributes_themeBottomBarTintColorDisabled = 8;
        ThemeAttributes_themeBottomBarTintColorEnabled = 9;
        ThemeAttributes_themeCardBackColor = 10;
        ThemeAttributes_themeColorPrimaryDark = 11;
        ThemeAttributes_themeCrewNameTextColor = 12;
        ThemeAttributes_themeCrewTitleTextColor = 13;
        ThemeAttributes_themeDividerColor = 14;
        ThemeAttributes_themeFilterBackground = 15;
        ThemeAttributes_themeFilterItems = 16;
        ThemeAttributes_themeFilterToolbar = 17;
        ThemeAttributes_themeHighlightColor = 18;
        ThemeAttributes_themeIconColor = 19;
        ThemeAttributes_themeItemCommentTextColor = 20;
        ThemeAttributes_themeLiveTvIconBackground = 21;
        ThemeAttributes_themeMoreViewColor = 22;
        ThemeAttributes_themeMovieBadgeTintColor = 23;
        ThemeAttributes_themeNavigationIcon = 24;
        ThemeAttributes_themeTextColor = 25;
        ThemeAttributes_themeTextColorSecondary = 26;
        ThemeAttributes_themeTextColorSensitiveComment = 27;
        ThemeAttributes_themeThumbTintColor = 28;
        ThemeAttributes_themeToolbarAvatarColor = 29;
        ThemeAttributes_themeToolbarColor = 30;
        ThemeAttributes_themeToolbarTextColor = 31;
        ThemeAttributes_themeViewPagerTextColor = 32;
        // TooltipLayout starts with its two android_ entries, textAppearance at 0 and gravity at
        // 1, followed by nine ttlm_ entries at 2 to 10.
        TooltipLayout_android_textAppearance = 0;
        TooltipLayout_android_gravity = 1;
        TooltipLayout_ttlm_arrowRatio = 2;
        TooltipLayout_ttlm_backgroundColor = 3;
        TooltipLayout_ttlm_cornerRadius = 4;
        TooltipLayout_ttlm_elevation = 5;
        TooltipLayout_ttlm_font = 6;
        TooltipLayout_ttlm_overlayStyle = 7;
        TooltipLayout_ttlm_padding = 8;
        TooltipLayout_ttlm_strokeColor = 9;
        TooltipLayout_ttlm_strokeWeight = 10;
        // TooltipOverlay puts layout_margin, color and alpha at 0 to 2, then its two ttlm_ entries
        // at 3 and 4.
        TooltipOverlay_android_layout_margin = 0;
        TooltipOverlay_android_color = 1;
        TooltipOverlay_android_alpha = 2;
        TooltipOverlay_ttlm_duration = 3;
        TooltipOverlay_ttlm_repeatCount = 4;
    }

    /**
     * Five IDs, matched by the AvatarImageBehavior_ indices set in the static block.
     */
    public static int[] AvatarImageBehavior = {2130969145, 2130969146, 2130969856, 2130969864, 2130969865};
    public static int AspectRatioImageView_aspectRatio;
    public static int AspectRatioImageView_aspectRatioEnabled;
    public static int AspectRatioImageView_dominantMeasurement;
    public static int AvatarImageBehavior_finalHeight;
    public static int AvatarImageBehavior_finalYPosition;
    public static int AvatarImageBehavior_startHeight;
    public static int AvatarImageBehavior_startToolbarPosition;
    public static int AvatarImageBehavior_startXPosition;
    /**
     * Eleven IDs, read with the DrawerArrowToggle_ indices 0 to 10.
     */
    public static int[] DrawerArrowToggle = {2130968649, 2130968650, 2130968695, 2130968696, 2130968860, 2130969060, 2130969204, 2130969526, 2130969826, 2130970043, 2130970097};
    public static int DrawerArrowToggle_arrowHeadLength;
    public static int DrawerArrowToggle_arrowShaftLength;
    public static int DrawerArrowToggle_barLength;
    public static int DrawerArrowToggle_barSize;
    public static int DrawerArrowToggle_color;
    public static int DrawerArrowToggle_drawableSize;
    public static int DrawerArrowToggle_gapBetweenBars;
    public static int DrawerArrowToggle_middleBarArrowSize;
    public static int DrawerArrowToggle_spinBars;
    public static int DrawerArrowToggle_thickness;
    public static int DrawerArrowToggle_topBottomBarArrowSize;
    /**
     * Five IDs; HeaderView_hv_title at 4 reads the last one.
     */
    public static int[] HeaderView = {2130969235, 2130969236, 2130969237, 2130969238, 2130969239};
    public static int HeaderView_hv_icon;
    public static int HeaderView_hv_icon_color;
    public static int HeaderView_hv_more_title;
    public static int HeaderView_hv_show_more;
    public static int HeaderView_hv_title;
    /**
     * Ten IDs: the four android_ entries come first, then six search attributes.
     */
    public static int[] MaterialSearchView = {16842904, 16842906, 16843088, 16843296, 2130969749, 2130969750, 2130969751, 2130969755, 2130969756, 2130969758};
    public static int MaterialSearchView_android_hint;
    public static int MaterialSearchView_android_inputType;
    public static int MaterialSearchView_android_textColor;
    public static int MaterialSearchView_android_textColorHint;
    public static int MaterialSearchView_searchBackIcon;
    public static int MaterialSearchView_searchBackground;
    public static int MaterialSearchView_searchCloseIcon;
    public static int MaterialSearchView_searchSuggestionBackground;
    public static int MaterialSearchView_searchSuggestionIcon;
    public static int MaterialSearchView_searchVoiceIcon;
    /**
     * Two IDs for the two RatingView_ indices.
     */
    public static int[] RatingView = {2130969619, 2130969620};
    public static int RatingView_orv_max_rating;
    public static int RatingView_orv_star_color;
    /**
     * Eleven IDs; trimMode at 10 reads the last one, 2130970130.
     */
    public static int[] ReadMoreTextView = {2130968864, 2130969730, 2130969731, 2130969732, 2130969733, 2130969798, 2130970126, 2130970127, 2130970128, 2130970129, 2130970130};
    public static int ReadMoreTextView_colorClickableText;
    public static int ReadMoreTextView_rmtLessColor;
    public static int ReadMoreTextView_rmtLessText;
    public static int ReadMoreTextView_rmtMoreColor;
    public static int ReadMoreTextView_rmtMoreText;
    public static int ReadMoreTextView_showTrimExpandedText;
    public static int ReadMoreTextView_trimCollapsedText;
    public static int ReadMoreTextView_trimExpandedText;
    public static int ReadMoreTextView_trimLength;
    public static int ReadMoreTextView_trimLines;
    public static int ReadMoreTextView_trimMode;
    /**
     * Thirty-three consecutive IDs, where index n reads entry n counting from 0. For example,
     * themeIconColor at 19 reads 2130970010 + 19 = 2130970029.
     */
    public static int[] ThemeAttributes = {2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042};
    public static int ThemeAttributes_themeActionArrowColor;
    public static int ThemeAttributes_themeActionIconColor;
    public static int ThemeAttributes_themeAppLogoColor;
    public static int ThemeAttributes_themeBackColor;
    public static int ThemeAttributes_themeBackgroundColorSensitiveComment;
    public static int ThemeAttributes_themeBottomBarColor;
    public static int ThemeAttributes_themeBottomBarTextColorDisabled;
    public static int ThemeAttributes_themeBottomBarTextColorEnabled;
    public static int ThemeAttributes_themeBottomBarTintColorDisabled;
    public static int ThemeAttributes_themeBottomBarTintColorEnabled;
    public static int ThemeAttributes_themeCardBackColor;
    public static int ThemeAttributes_themeColorPrimaryDark;
    public static int ThemeAttributes_themeCrewNameTextColor;
    public static int ThemeAttributes_themeCrewTitleTextColor;
    public static int ThemeAttributes_themeDividerColor;
    public static int ThemeAttributes_themeFilterBackground;
    public static int ThemeAttributes_themeFilterItems;
    public static int ThemeAttributes_themeFilterToolbar;
    public static int ThemeAttributes_themeHighlightColor;
    public static int ThemeAttributes_themeIconColor;
    public static int ThemeAttributes_themeItemCommentTextColor;
    public static int ThemeAttributes_themeLiveTvIconBackground;
    public static int ThemeAttributes_themeMoreViewColor;
    public static int ThemeAttributes_themeMovieBadgeTintColor;
    public static int ThemeAttributes_themeNavigationIcon;
    public static int ThemeAttributes_themeTextColor;
    public static int ThemeAttributes_themeTextColorSecondary;
    public static int ThemeAttributes_themeTextColorSensitiveComment;
    public static int ThemeAttributes_themeThumbTintColor;
    public static int ThemeAttributes_themeToolbarAvatarColor;
    public static int ThemeAttributes_themeToolbarColor;
    public static int ThemeAttributes_themeToolbarTextColor;
    public static int ThemeAttributes_themeViewPagerTextColor;
    /**
     * Eleven IDs; TooltipLayout_ttlm_strokeWeight at 10 reads the last one.
     */
    public static int[] TooltipLayout = {16842804, 16842927, 2130970132, 2130970133, 2130970134, 2130970137, 2130970138, 2130970139, 2130970140, 2130970142, 2130970143};
    public static int TooltipLayout_android_gravity;
    public static int TooltipLayout_android_textAppearance;
    public static int TooltipLayout_ttlm_arrowRatio;
    public static int TooltipLayout_ttlm_backgroundColor;
    public static int TooltipLayout_ttlm_cornerRadius;
    public static int TooltipLayout_ttlm_elevation;
    public static int TooltipLayout_ttlm_font;
    public static int TooltipLayout_ttlm_overlayStyle;
    public static int TooltipLayout_ttlm_padding;
    public static int TooltipLayout_ttlm_strokeColor;
    public static int TooltipLayout_ttlm_strokeWeight;
    /**
     * Five IDs; TooltipOverlay_ttlm_repeatCount at 4 reads the last one, 2130970141.
     */
    public static int[] TooltipOverlay = {16842998, 16843173, 16843551, 2130970136, 2130970141};
    public static int TooltipOverlay_android_alpha;
    public static int TooltipOverlay_android_color;
    public static int TooltipOverlay_android_layout_margin;
    public static int TooltipOverlay_ttlm_duration;
    public static int TooltipOverlay_ttlm_repeatCount;
}
