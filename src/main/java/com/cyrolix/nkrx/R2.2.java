package com.cyrolix.nkrx;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds only static final int fields set to literals, so each is a compile-time constant. Java
 * copies the number into every class that reads it, which means changing a value here has no
 * effect on already-compiled callers until they are rebuilt.
 */
public final class R2 {
    /**
     * Values run from 2010 to 2106 in declaration order, one step apart with no gaps. That is 2106
     * - 2010 + 1 = 97 entries. The range does not overlap the style range below (1133 to 1281), so
     * the same number never names both a styleable and a style entry.
     */
    public static final class styleable {
        /**
         * The annotation lets lint reject an int from another resource kind where a styleable
         * entry is expected. It does not change the stored value.
         */
        @StyleableRes
        public static final int SearchView_android_inputType = 2010;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 2011;
        @StyleableRes
        public static final int SearchView_closeIcon = 2012;
        @StyleableRes
        public static final int SearchView_commitIcon = 2013;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 2014;
        @StyleableRes
        public static final int SearchView_goIcon = 2015;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 2016;
        @StyleableRes
        public static final int SearchView_layout = 2017;
        @StyleableRes
        public static final int SearchView_queryBackground = 2018;
        @StyleableRes
        public static final int SearchView_queryHint = 2019;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 2020;
        @StyleableRes
        public static final int SearchView_searchIcon = 2021;
        @StyleableRes
        public static final int SearchView_submitBackground = 2022;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 2023;
        @StyleableRes
        public static final int SearchView_voiceIcon = 2024;
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 2025;
        @StyleableRes
        public static final int Spinner_android_entries = 2026;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 2027;
        @StyleableRes
        public static final int Spinner_android_prompt = 2028;
        @StyleableRes
        public static final int Spinner_popupTheme = 2029;
        /**
         * StateListDrawable_ entries (2030 to 2035) come before
         * StateListDrawableItem_android_drawable (2036). The group with the shorter prefix is
         * numbered first.
         */
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 2030;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 2031;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 2032;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 2033;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 2034;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 2035;
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 2036;
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 2037;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 2038;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 2039;
        @StyleableRes
        public static final int SwitchCompat_showText = 2040;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 2041;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 2042;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 2043;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 2044;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 2045;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 2046;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 2047;
        @StyleableRes
        public static final int SwitchCompat_track = 2048;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 2049;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 2050;
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 2051;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 2052;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 2053;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 2054;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 2055;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 2056;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 2057;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 2058;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 2059;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 2060;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 2061;
        @StyleableRes
        public static final int TextAppearance_fontFamily = 2062;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 2063;
        @StyleableRes
        public static final int Toolbar_android_gravity = 2064;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 2065;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 2066;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 2067;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 2068;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 2069;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 2070;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 2071;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 2072;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 2073;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 2074;
        @StyleableRes
        public static final int Toolbar_logo = 2075;
        @StyleableRes
        public static final int Toolbar_logoDescription = 2076;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 2077;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 2078;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 2079;
        @StyleableRes
        public static final int Toolbar_popupTheme = 2080;
        @StyleableRes
        public static final int Toolbar_subtitle = 2081;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 2082;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 2083;
        @StyleableRes
        public static final int Toolbar_title = 2084;
        @StyleableRes
        public static final int Toolbar_titleMargin = 2085;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 2086;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 2087;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 2088;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 2089;
        @StyleableRes
        public static final int Toolbar_titleMargins = 2090;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 2091;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 2092;
        /**
         * The View_ entries (2093 to 2097) are numbered before ViewBackgroundHelper_ (2098 to
         * 2100) and ViewStubCompat_ (2101 to 2103). This follows the same shorter-prefix-first
         * grouping as StateListDrawable above.
         */
        @StyleableRes
        public static final int View_android_focusable = 2093;
        @StyleableRes
        public static final int View_android_theme = 2094;
        @StyleableRes
        public static final int View_paddingEnd = 2095;
        @StyleableRes
        public static final int View_paddingStart = 2096;
        @StyleableRes
        public static final int View_theme = 2097;
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 2098;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 2099;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 2100;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 2101;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 2102;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 2103;
        /**
         * These three names start in lowercase but continue the same run without a gap: 2104, 2105
         * and 2106 follow ViewStubCompat_android_layout at 2103. They are the last and highest
         * values in this class.
         */
        @StyleableRes
        public static final int refresh_PullRefreshLayout_refreshColor = 2104;
        @StyleableRes
        public static final int refresh_PullRefreshLayout_refreshColors = 2105;
        @StyleableRes
        public static final int refresh_PullRefreshLayout_refreshType = 2106;
    }
    /**
     * Values run from 1133 to 1281 in declaration order, one step apart. That is 1281 - 1133 + 1 =
     * 149 entries, all distinct within this class.
     */
    public static final class style {
        /**
         * The annotation lets lint reject an int from another resource kind where a style is
         * expected. It does not change the stored value.
         */
        @StyleRes
        public static final int AlertDialog_AppCompat = 1133;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 1134;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 1135;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 1136;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 1137;
        /**
         * AppTheme (1138) and AppThemeWebView (1139) sit inside the same numbered run as the
         * surrounding entries. They get no separate range, so their position in the list alone
         * decides their numbers.
         */
        @StyleRes
        public static final int AppTheme = 1138;
        @StyleRes
        public static final int AppThemeWebView = 1139;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 1140;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 1141;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 1142;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 1143;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 1144;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (1145) is numbered before
         * Base_DialogWindowTitle_AppCompat (1146). The order compares the name text character by
         * character and does not treat the underscore as a word break.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1145;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 1146;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 1147;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 1148;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 1149;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 1150;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 1151;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 1152;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 1153;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 1154;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 1155;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 1156;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 1157;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 1158;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1159;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1160;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1161;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 1162;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1163;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 1164;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 1165;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1166;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1167;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 1168;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1169;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 1170;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1171;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 1172;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1173;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 1174;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1175;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1176;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1177;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1178;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1179;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1180;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1181;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 1182;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1183;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1184;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1185;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1186;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1187;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1188;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1189;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1190;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1191;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1192;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1193;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1194;
        /**
         * The Base_ThemeOverlay_ entries (1195 to 1201) come before the Base_Theme_ entries (1202
         * to 1215). Their relative order follows the same character comparison as the dialog title
         * names above.
         */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 1195;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1196;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 1197;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1198;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 1199;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1200;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 1201;
        @StyleRes
        public static final int Base_Theme_AppCompat = 1202;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 1203;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 1204;
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 1205;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 1206;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1207;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1208;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 1209;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1210;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 1211;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1212;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1213;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1214;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1215;
        /**
         * The version-tagged groups are ordered as text, not as numbers. V11, V12, V21, V22, V23,
         * V26 and V28 run from 1216 to 1234, and only then does V7 start at 1235.
         */
        @StyleRes
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 1216;
        @StyleRes
        public static final int Base_V11_Theme_AppCompat_Dialog = 1217;
        @StyleRes
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 1218;
        @StyleRes
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 1219;
        @StyleRes
        public static final int Base_V12_Widget_AppCompat_EditText = 1220;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 1221;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 1222;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 1223;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 1224;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 1225;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat = 1226;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 1227;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat = 1228;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 1229;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat = 1230;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 1231;
        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 1232;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat = 1233;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 1234;
        /**
         * Base_V7_ entries come after Base_V28_ because "7" compares greater than "2" as a
         * character. The values 1235 to 1242 follow directly from 1234 with no gap.
         */
        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 1235;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 1236;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 1237;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 1238;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1239;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1240;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_EditText = 1241;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_Toolbar = 1242;
        /**
         * Base_Widget_AppCompat_ entries continue the run from 1243 upward. The last one shown,
         * Base_Widget_AppCompat_ListView_DropDown at 1281, is the highest value in this class.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar = 1243;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 1244;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1245;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 1246;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 1247;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton = 1248;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1249;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1250;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionMode = 1251;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActivityChooserView = 1252;
        @StyleRes
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1253;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button = 1254;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar = 1255;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1256;
        /**
         * Button_Borderless (1257) follows ButtonBar_AlertDialog (1256), so names sharing the
         * Button prefix are not kept contiguous. A search for every Button style has to cover both
         * spots.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless = 1257;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1258;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1259;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Colored = 1260;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Small = 1261;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1262;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1263;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1264;
        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1265;
        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1266;
        @StyleRes
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1267;
        @StyleRes
        public static final int Base_Widget_AppCompat_EditText = 1268;
        @StyleRes
        public static final int Base_Widget_AppCompat_ImageButton = 1269;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar = 1270;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1271;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1272;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1273;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1274;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1275;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 1276;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1277;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListMenuView = 1278;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 1279;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView = 1280;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 1281;
    }
}
