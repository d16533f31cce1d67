package com.cyrolix.nkrx;

/**
 * Holds only int constants grouped by nested class. Each value is a compile-time constant, so Java
 * copies it into every class that reads it. Changing a number here has no effect on such callers
 * until they are recompiled too.
 */
public final class R2 {

    /**
     * Names are in alphabetical order and values rise by exactly one per line, from 239 to 375,
     * with no gaps or repeats. A new name placed in order would shift every later value by one, so
     * keep the sequence contiguous and recompile all users.
     */
    public static final class attr {
        /**
         * The block starts at 239, not 1, so its values do not collide with the anim values 1 to
         * 18 below. A value alone is enough to tell which of these two groups it came from.
         */
        public static final int layout_marginBottomPercent = 239;
        public static final int layout_marginEndPercent = 240;
        public static final int layout_marginLeftPercent = 241;
        public static final int layout_marginPercent = 242;
        public static final int layout_marginRightPercent = 243;
        public static final int layout_marginStartPercent = 244;
        public static final int layout_marginTopPercent = 245;
        public static final int layout_optimizationLevel = 246;
        public static final int layout_widthPercent = 247;
        public static final int lineHeight = 248;
        public static final int listChoiceBackgroundIndicator = 249;
        public static final int listDividerAlertDialog = 250;
        public static final int listItemLayout = 251;
        public static final int listLayout = 252;
        public static final int listMenuViewStyle = 253;
        public static final int listPopupWindowStyle = 254;
        public static final int listPreferredItemHeight = 255;
        public static final int listPreferredItemHeightLarge = 256;
        public static final int listPreferredItemHeightSmall = 257;
        public static final int listPreferredItemPaddingLeft = 258;
        public static final int listPreferredItemPaddingRight = 259;
        public static final int logo = 260;
        public static final int logoDescription = 261;
        public static final int maxButtonHeight = 262;
        public static final int measureWithLargestChild = 263;
        public static final int multiChoiceItemLayout = 264;
        public static final int navigationContentDescription = 265;
        public static final int navigationIcon = 266;
        public static final int navigationMode = 267;
        public static final int numericModifiers = 268;
        public static final int overlapAnchor = 269;
        public static final int paddingBottomNoButtons = 270;
        public static final int paddingEnd = 271;
        public static final int paddingStart = 272;
        public static final int paddingTopNoTitle = 273;
        public static final int panelBackground = 274;
        public static final int panelMenuListTheme = 275;
        public static final int panelMenuListWidth = 276;
        public static final int popupMenuStyle = 277;
        public static final int popupTheme = 278;
        public static final int popupWindowStyle = 279;
        public static final int preserveIconSpacing = 280;
        public static final int progressBarPadding = 281;
        public static final int progressBarStyle = 282;
        public static final int queryBackground = 283;
        public static final int queryHint = 284;
        public static final int radioButtonStyle = 285;
        public static final int ratingBarStyle = 286;
        public static final int ratingBarStyleIndicator = 287;
        public static final int ratingBarStyleSmall = 288;
        public static final int refreshColor = 289;
        public static final int refreshColors = 290;
        public static final int refreshType = 291;
        public static final int reverseLayout = 292;
        public static final int searchHintIcon = 293;
        public static final int searchIcon = 294;
        public static final int searchViewStyle = 295;
        public static final int seekBarStyle = 296;
        public static final int selectableItemBackground = 297;
        public static final int selectableItemBackgroundBorderless = 298;
        public static final int showAsAction = 299;
        public static final int showDividers = 300;
        public static final int showText = 301;
        public static final int showTitle = 302;
        public static final int singleChoiceItemLayout = 303;
        public static final int spanCount = 304;
        public static final int spinBars = 305;
        public static final int spinnerDropDownItemStyle = 306;
        public static final int spinnerStyle = 307;
        public static final int splitTrack = 308;
        public static final int srcCompat = 309;
        public static final int stackFromEnd = 310;
        public static final int state_above_anchor = 311;
        public static final int statusBarBackground = 312;
        public static final int subMenuArrow = 313;
        public static final int submitBackground = 314;
        public static final int subtitle = 315;
        public static final int subtitleTextAppearance = 316;
        public static final int subtitleTextColor = 317;
        public static final int subtitleTextStyle = 318;
        public static final int suggestionRowLayout = 319;
        public static final int switchMinWidth = 320;
        public static final int switchPadding = 321;
        public static final int switchStyle = 322;
        public static final int switchTextAppearance = 323;
        public static final int textAllCaps = 324;
        public static final int textAppearanceLargePopupMenu = 325;
        public static final int textAppearanceListItem = 326;
        public static final int textAppearanceListItemSecondary = 327;
        public static final int textAppearanceListItemSmall = 328;
        public static final int textAppearancePopupMenuHeader = 329;
        public static final int textAppearanceSearchResultSubtitle = 330;
        public static final int textAppearanceSearchResultTitle = 331;
        public static final int textAppearanceSmallPopupMenu = 332;
        public static final int textColorAlertDialogListItem = 333;
        public static final int textColorSearchUrl = 334;
        public static final int theme = 335;
        public static final int thickness = 336;
        public static final int thumbTextPadding = 337;
        public static final int thumbTint = 338;
        public static final int thumbTintMode = 339;
        public static final int tickMark = 340;
        public static final int tickMarkTint = 341;
        public static final int tickMarkTintMode = 342;
        public static final int tint = 343;
        public static final int tintMode = 344;
        public static final int title = 345;
        public static final int titleMargin = 346;
        public static final int titleMarginBottom = 347;
        public static final int titleMarginEnd = 348;
        public static final int titleMarginStart = 349;
        public static final int titleMarginTop = 350;
        public static final int titleMargins = 351;
        public static final int titleTextAppearance = 352;
        public static final int titleTextColor = 353;
        public static final int titleTextStyle = 354;
        public static final int toolbarNavigationButtonStyle = 355;
        public static final int toolbarStyle = 356;
        public static final int tooltipForegroundColor = 357;
        public static final int tooltipFrameBackground = 358;
        public static final int tooltipText = 359;
        public static final int track = 360;
        public static final int trackTint = 361;
        public static final int trackTintMode = 362;
        public static final int ttcIndex = 363;
        public static final int viewInflaterClass = 364;
        public static final int voiceIcon = 365;
        public static final int windowActionBar = 366;
        public static final int windowActionBarOverlay = 367;
        public static final int windowActionModeOverlay = 368;
        public static final int windowFixedHeightMajor = 369;
        public static final int windowFixedHeightMinor = 370;
        public static final int windowFixedWidthMajor = 371;
        public static final int windowFixedWidthMinor = 372;
        public static final int windowMinWidthMajor = 373;
        public static final int windowMinWidthMinor = 374;
        /**
         * This is the last attr value (375). Appending a name after it keeps every earlier value
         * stable.
         */
        public static final int windowNoTitle = 375;
    }

    /**
     * Values run 1 to 18, one per name, in alphabetical order. The sequence is contiguous and has
     * no zero, so 0 is never a valid anim value here. It can serve as a "none" marker without
     * clashing.
     */
    public static final class anim {
        /**
         * Since these are constant expressions, they can be used as case labels in a switch and as
         * annotation arguments. A non-final or computed value would break such uses at compile
         * time.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * The unprefixed names continue the same count after the abc_ entries (13 onward). The
         * alphabetical order treats the prefix as part of the name, not as a separate group.
         */
        public static final int fade_in = 13;
        public static final int fade_out = 14;
        public static final int hide_to_bottom = 15;
        public static final int show_from_bottom = 16;
        public static final int top_in = 17;
        public static final int top_out = 18;
    }
}
