package com.cyrolix.nkrx;

import androidx.annotation.StyleableRes;

/**
 * Holds only int constants and declares no methods. Every field is static final with a literal
 * initializer, so each is a compile-time constant. It can serve as a switch case label or an
 * annotation argument, and javac copies the number into every class that reads it. A value changed
 * here therefore stays at its old number in any caller that is not recompiled with this file.
 */
public final class R2 {
  /**
   * Every constant in this class has its own value, and that must stay true. Two case labels in
   * one switch that resolve to the same number fail to compile, and two fields sharing a number
   * could not be told apart at run time. The values run from 1763 to 2009 with no gap, which makes
   * 247 entries (2009 - 1763 + 1). Each value is one more than the one declared before it. Entries
   * are grouped by the prefix before the attribute name, and within a group they run in name
   * order. Inserting an entry mid-list while keeping the run unbroken moves every later value up
   * by one: an entry placed right after 1900 would make SearchView_android_imeOptions 2010.
   */
  public static final class styleable {
    /**
     * The androidx StyleableRes annotation lets lint warn when an int not marked this way is
     * passed where a StyleableRes value is expected. It does not change the field's value or type,
     * which stays a plain int. Every field below carries it, and a new field needs it too to keep
     * those checks.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 1763;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 1764;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 1765;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 1766;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 1767;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 1768;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 1769;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 1770;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 1771;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 1772;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 1773;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 1774;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 1775;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 1776;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 1777;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 1778;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 1779;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 1780;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 1781;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 1782;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 1783;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 1784;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 1785;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 1786;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 1787;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 1788;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 1789;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 1790;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 1791;

    @StyleableRes
    public static final int ConstraintLayout_placeholder_content = 1792;

    @StyleableRes
    public static final int ConstraintLayout_placeholder_emptyVisibility = 1793;

    /**
     * Numbering does not restart for a new group. ConstraintSet_android_alpha is 1794, one past
     * the last ConstraintLayout entry at 1793, not zero. These numbers are therefore not positions
     * counted from the start of their own group.
     */
    @StyleableRes
    public static final int ConstraintSet_android_alpha = 1794;

    @StyleableRes
    public static final int ConstraintSet_android_elevation = 1795;

    @StyleableRes
    public static final int ConstraintSet_android_id = 1796;

    @StyleableRes
    public static final int ConstraintSet_android_layout_height = 1797;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginBottom = 1798;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginEnd = 1799;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginLeft = 1800;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginRight = 1801;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginStart = 1802;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginTop = 1803;

    @StyleableRes
    public static final int ConstraintSet_android_layout_width = 1804;

    @StyleableRes
    public static final int ConstraintSet_android_maxHeight = 1805;

    @StyleableRes
    public static final int ConstraintSet_android_maxWidth = 1806;

    @StyleableRes
    public static final int ConstraintSet_android_minHeight = 1807;

    @StyleableRes
    public static final int ConstraintSet_android_minWidth = 1808;

    @StyleableRes
    public static final int ConstraintSet_android_orientation = 1809;

    @StyleableRes
    public static final int ConstraintSet_android_rotation = 1810;

    @StyleableRes
    public static final int ConstraintSet_android_rotationX = 1811;

    @StyleableRes
    public static final int ConstraintSet_android_rotationY = 1812;

    @StyleableRes
    public static final int ConstraintSet_android_scaleX = 1813;

    @StyleableRes
    public static final int ConstraintSet_android_scaleY = 1814;

    @StyleableRes
    public static final int ConstraintSet_android_transformPivotX = 1815;

    @StyleableRes
    public static final int ConstraintSet_android_transformPivotY = 1816;

    @StyleableRes
    public static final int ConstraintSet_android_translationX = 1817;

    @StyleableRes
    public static final int ConstraintSet_android_translationY = 1818;

    @StyleableRes
    public static final int ConstraintSet_android_translationZ = 1819;

    @StyleableRes
    public static final int ConstraintSet_android_visibility = 1820;

    @StyleableRes
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 1821;

    @StyleableRes
    public static final int ConstraintSet_barrierDirection = 1822;

    @StyleableRes
    public static final int ConstraintSet_chainUseRtl = 1823;

    @StyleableRes
    public static final int ConstraintSet_constraint_referenced_ids = 1824;

    @StyleableRes
    public static final int ConstraintSet_layout_constrainedHeight = 1825;

    @StyleableRes
    public static final int ConstraintSet_layout_constrainedWidth = 1826;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_creator = 1827;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 1828;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_creator = 1829;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 1830;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 1831;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircle = 1832;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleAngle = 1833;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleRadius = 1834;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintDimensionRatio = 1835;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 1836;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 1837;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_begin = 1838;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_end = 1839;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_percent = 1840;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_default = 1841;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_max = 1842;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_min = 1843;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_percent = 1844;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 1845;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 1846;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 1847;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_creator = 1848;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 1849;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 1850;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_creator = 1851;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 1852;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 1853;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 1854;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 1855;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_creator = 1856;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 1857;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 1858;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_bias = 1859;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 1860;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_weight = 1861;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_default = 1862;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_max = 1863;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_min = 1864;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_percent = 1865;

    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteX = 1866;

    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteY = 1867;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginBottom = 1868;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginEnd = 1869;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginLeft = 1870;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginRight = 1871;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginStart = 1872;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginTop = 1873;

    /**
     * A group comes before the longer group that extends its name. CoordinatorLayout_keylines and
     * CoordinatorLayout_statusBarBackground (1874, 1875) precede
     * CoordinatorLayout_Layout_android_layout_gravity (1876), even though "Layout" would sort
     * before "keylines" by character code. The same holds for FontFamily before FontFamilyFont and
     * GradientColor before GradientColorItem.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines = 1874;

    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground = 1875;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 1876;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor = 1877;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 1878;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior = 1879;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 1880;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 1881;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline = 1882;

    @StyleableRes
    public static final int CropImageView_cropBorderColor = 1883;

    @StyleableRes
    public static final int CropImageView_cropBorderWidth = 1884;

    @StyleableRes
    public static final int CropImageView_cropFocusHeight = 1885;

    @StyleableRes
    public static final int CropImageView_cropFocusWidth = 1886;

    @StyleableRes
    public static final int CropImageView_cropMaskColor = 1887;

    @StyleableRes
    public static final int CropImageView_cropStyle = 1888;

    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength = 1889;

    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength = 1890;

    @StyleableRes
    public static final int DrawerArrowToggle_barLength = 1891;

    @StyleableRes
    public static final int DrawerArrowToggle_color = 1892;

    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize = 1893;

    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars = 1894;

    @StyleableRes
    public static final int DrawerArrowToggle_spinBars = 1895;

    @StyleableRes
    public static final int DrawerArrowToggle_thickness = 1896;

    @StyleableRes
    public static final int FontFamily_fontProviderAuthority = 1897;

    @StyleableRes
    public static final int FontFamily_fontProviderCerts = 1898;

    @StyleableRes
    public static final int FontFamily_fontProviderFetchStrategy = 1899;

    @StyleableRes
    public static final int FontFamily_fontProviderFetchTimeout = 1900;

    @StyleableRes
    public static final int FontFamily_fontProviderPackage = 1901;

    @StyleableRes
    public static final int FontFamily_fontProviderQuery = 1902;

    @StyleableRes
    public static final int FontFamilyFont_android_font = 1903;

    @StyleableRes
    public static final int FontFamilyFont_android_fontStyle = 1904;

    @StyleableRes
    public static final int FontFamilyFont_android_fontVariationSettings = 1905;

    @StyleableRes
    public static final int FontFamilyFont_android_fontWeight = 1906;

    @StyleableRes
    public static final int FontFamilyFont_android_ttcIndex = 1907;

    @StyleableRes
    public static final int FontFamilyFont_font = 1908;

    @StyleableRes
    public static final int FontFamilyFont_fontStyle = 1909;

    @StyleableRes
    public static final int FontFamilyFont_fontVariationSettings = 1910;

    @StyleableRes
    public static final int FontFamilyFont_fontWeight = 1911;

    @StyleableRes
    public static final int FontFamilyFont_ttcIndex = 1912;

    @StyleableRes
    public static final int GradientColor_android_centerColor = 1913;

    @StyleableRes
    public static final int GradientColor_android_centerX = 1914;

    @StyleableRes
    public static final int GradientColor_android_centerY = 1915;

    @StyleableRes
    public static final int GradientColor_android_endColor = 1916;

    @StyleableRes
    public static final int GradientColor_android_endX = 1917;

    @StyleableRes
    public static final int GradientColor_android_endY = 1918;

    @StyleableRes
    public static final int GradientColor_android_gradientRadius = 1919;

    @StyleableRes
    public static final int GradientColor_android_startColor = 1920;

    @StyleableRes
    public static final int GradientColor_android_startX = 1921;

    @StyleableRes
    public static final int GradientColor_android_startY = 1922;

    @StyleableRes
    public static final int GradientColor_android_tileMode = 1923;

    @StyleableRes
    public static final int GradientColor_android_type = 1924;

    @StyleableRes
    public static final int GradientColorItem_android_color = 1925;

    @StyleableRes
    public static final int GradientColorItem_android_offset = 1926;

    /**
     * LinearConstraintLayout_android_orientation and LinearLayoutCompat_android_orientation have
     * the same attribute name but different values (1927 and 1931). Each constant belongs to its
     * own group, so the number for one cannot stand in for the other.
     */
    @StyleableRes
    public static final int LinearConstraintLayout_android_orientation = 1927;

    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned = 1928;

    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 1929;

    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity = 1930;

    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation = 1931;

    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum = 1932;

    @StyleableRes
    public static final int LinearLayoutCompat_divider = 1933;

    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding = 1934;

    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild = 1935;

    @StyleableRes
    public static final int LinearLayoutCompat_showDividers = 1936;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 1937;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height = 1938;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 1939;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width = 1940;

    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 1941;

    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 1942;

    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 1943;

    @StyleableRes
    public static final int MenuGroup_android_enabled = 1944;

    @StyleableRes
    public static final int MenuGroup_android_id = 1945;

    @StyleableRes
    public static final int MenuGroup_android_menuCategory = 1946;

    @StyleableRes
    public static final int MenuGroup_android_orderInCategory = 1947;

    @StyleableRes
    public static final int MenuGroup_android_visible = 1948;

    @StyleableRes
    public static final int MenuItem_actionLayout = 1949;

    @StyleableRes
    public static final int MenuItem_actionProviderClass = 1950;

    @StyleableRes
    public static final int MenuItem_actionViewClass = 1951;

    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 1952;

    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut = 1953;

    @StyleableRes
    public static final int MenuItem_android_checkable = 1954;

    @StyleableRes
    public static final int MenuItem_android_checked = 1955;

    @StyleableRes
    public static final int MenuItem_android_enabled = 1956;

    @StyleableRes
    public static final int MenuItem_android_icon = 1957;

    @StyleableRes
    public static final int MenuItem_android_id = 1958;

    @StyleableRes
    public static final int MenuItem_android_menuCategory = 1959;

    @StyleableRes
    public static final int MenuItem_android_numericShortcut = 1960;

    @StyleableRes
    public static final int MenuItem_android_onClick = 1961;

    @StyleableRes
    public static final int MenuItem_android_orderInCategory = 1962;

    @StyleableRes
    public static final int MenuItem_android_title = 1963;

    @StyleableRes
    public static final int MenuItem_android_titleCondensed = 1964;

    @StyleableRes
    public static final int MenuItem_android_visible = 1965;

    @StyleableRes
    public static final int MenuItem_contentDescription = 1966;

    @StyleableRes
    public static final int MenuItem_iconTint = 1967;

    @StyleableRes
    public static final int MenuItem_iconTintMode = 1968;

    @StyleableRes
    public static final int MenuItem_numericModifiers = 1969;

    @StyleableRes
    public static final int MenuItem_showAsAction = 1970;

    @StyleableRes
    public static final int MenuItem_tooltipText = 1971;

    @StyleableRes
    public static final int MenuView_android_headerBackground = 1972;

    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 1973;

    @StyleableRes
    public static final int MenuView_android_itemBackground = 1974;

    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 1975;

    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 1976;

    @StyleableRes
    public static final int MenuView_android_verticalDivider = 1977;

    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 1978;

    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 1979;

    @StyleableRes
    public static final int MenuView_subMenuArrow = 1980;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_aspectRatio = 1981;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_heightPercent = 1982;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginBottomPercent = 1983;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginEndPercent = 1984;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginLeftPercent = 1985;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginPercent = 1986;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginRightPercent = 1987;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginStartPercent = 1988;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_marginTopPercent = 1989;

    @StyleableRes
    public static final int PercentLayout_Layout_layout_widthPercent = 1990;

    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 1991;

    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 1992;

    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 1993;

    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 1994;

    @StyleableRes
    public static final int RecycleListView_paddingBottomNoButtons = 1995;

    @StyleableRes
    public static final int RecycleListView_paddingTopNoTitle = 1996;

    /**
     * RecyclerView_android_orientation (1998) is separate from
     * LinearConstraintLayout_android_orientation and LinearLayoutCompat_android_orientation. A
     * lookup must use the constant of the group it reads from.
     */
    @StyleableRes
    public static final int RecyclerView_android_descendantFocusability = 1997;

    @StyleableRes
    public static final int RecyclerView_android_orientation = 1998;

    @StyleableRes
    public static final int RecyclerView_fastScrollEnabled = 1999;

    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 2000;

    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 2001;

    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 2002;

    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 2003;

    @StyleableRes
    public static final int RecyclerView_layoutManager = 2004;

    @StyleableRes
    public static final int RecyclerView_reverseLayout = 2005;

    @StyleableRes
    public static final int RecyclerView_spanCount = 2006;

    @StyleableRes
    public static final int RecyclerView_stackFromEnd = 2007;

    @StyleableRes
    public static final int SearchView_android_focusable = 2008;

    /**
     * This is the highest value in the class. An entry appended after it takes 2010 to keep the
     * run unbroken, and nothing here needs renumbering.
     */
    @StyleableRes
    public static final int SearchView_android_imeOptions = 2009;
  }
}
