/*
 * Holds integer resource identifiers as compile-time constants, sorted into nested classes by
 * resource kind: styleable indices, styles, view ids, integers, layouts, strings, dimensions,
 * drawables, attributes and animations. Nothing here runs. There are no methods, no instances and
 * no mutable state, so no call order matters and nothing is shared except the values themselves.
 * Each field is a static final int with a literal initializer, so the compiler copies its value
 * into every class that reads it, and an edit here reaches those classes only after they are
 * recompiled. Most kinds carry an androidx resource-type annotation so lint can flag a value
 * passed where another kind is expected.
 */
package com.cyrolix.nkrx;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;


/**
 * A final class whose members are all static nested classes, so callers never create an instance
 * and reach a value as R2.kind.name. Each nested class is its own namespace, so one simple name
 * can carry different numbers in different kinds: activity_main is 778 under id and 1035 under
 * layout. Writing R2.layout.activity_main where R2.id.activity_main was meant still compiles and
 * yields 1035 instead of 778, since both are plain ints. Only a resource annotation on the
 * receiving parameter lets lint catch the swap.
 */
public final class R2 {
  /**
   * Styleable constants run from 1763 to 2106 and rise by one from each entry to the next in
   * declaration order. Each name is a group prefix followed by an attribute part. One attribute
   * can appear under several prefixes with unrelated numbers: orientation is 1809 under
   * ConstraintSet_android_, 1927 under LinearConstraintLayout_android_, 1931 under
   * LinearLayoutCompat_android_ and 1998 under RecyclerView_android_. Code reading an attribute
   * for one group must use that group's constant, not a same-named one from another prefix.
   */
  public static final class styleable {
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

    /**
     * Values in this run step by one, so an entry's value follows from its position. This is the
     * seventh ConstraintLayout_Layout_ entry, giving 1763 + 6 = 1769. Nothing in this file
     * computes values that way, but inserting an entry mid-run while keeping the one-step pattern
     * means shifting every later number too. That also shifts every later group, because styleable
     * values continue straight on.
     */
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

    /**
     * Top_toTopOf is 1775, and Vertical_bias follows at 1776. If a new entry reused a number
     * already in use, a switch that lists both constants as case labels would stop compiling with
     * a duplicate-label error. Keeping values distinct inside a kind is therefore a rule that
     * callers depend on.
     */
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

    /**
     * The two editor entries sit side by side at 1783 and 1784. Their ConstraintSet_ counterparts
     * are 83 higher, at 1866 and 1867. Matching attribute names therefore do not mean matching
     * numbers, and a lookup keyed by one group's constant will not find data stored under the
     * other's.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 1783;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 1784;

    /**
     * The goneMargin run covers 1785 to 1790: Bottom, End, Left, Right, Start, Top. The same six
     * attribute names come back in the ConstraintSet_layout_ run at 1868 to 1873, again 83 higher.
     * For example, 1785 + 83 = 1868 for goneMarginBottom.
     */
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

    /**
     * layout_optimizationLevel is 1791, closing the ConstraintLayout_Layout_ run. The attr kind
     * also has a layout_optimizationLevel, at 246. That value is an attribute identifier of a
     * different kind, so the two cannot stand in for each other even though their simple names
     * share the ending.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 1791;

    /**
     * The two placeholder entries, 1792 and 1793, have a lowercase segment after the
     * ConstraintLayout_ prefix. In numbering they still fall between the Layout_ run and the
     * ConstraintSet_ run. At runtime they are plain ints like the others, told apart only by
     * value.
     */
    @StyleableRes
    public static final int ConstraintLayout_placeholder_content = 1792;

    @StyleableRes
    public static final int ConstraintLayout_placeholder_emptyVisibility = 1793;

    /**
     * The ConstraintSet_ group starts here at 1794 with its android_-prefixed attributes and ends
     * that run at visibility, 1820. The numbers give 1820 - 1794 + 1 = 27 entries, which matches
     * the 27 declarations from alpha to visibility. That check holds because the numbering steps
     * by one.
     */
    @StyleableRes
    public static final int ConstraintSet_android_alpha = 1794;

    @StyleableRes
    public static final int ConstraintSet_android_elevation = 1795;

    /**
     * ConstraintSet_android_id is a styleable index, 1796, not a view id. View ids live in the id
     * kind between 756 and 992. Other styleable names ending in android_id hold their own values:
     * MenuGroup_android_id 1945, MenuItem_android_id 1958, ViewStubCompat_android_id 2101. Passing
     * 1796 where a view id is wanted still compiles, since every field here is an int.
     */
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

    /**
     * ConstraintSet_android_orientation is 1809. It is one of several orientation entries whose
     * numbers differ by group, so switching a lookup from one group to another means switching the
     * constant too, not only the prefix in a string.
     */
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

    /**
     * These four unprefixed ConstraintSet_ entries, 1821 to 1824, sit between the android_ run
     * that ends at 1820 and the layout_ run that starts at 1825. Renaming one would not change its
     * number, because nothing here derives a value from a name.
     */
    @StyleableRes
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 1821;

    @StyleableRes
    public static final int ConstraintSet_barrierDirection = 1822;

    @StyleableRes
    public static final int ConstraintSet_chainUseRtl = 1823;

    @StyleableRes
    public static final int ConstraintSet_constraint_referenced_ids = 1824;

    /**
     * The ConstraintSet_layout_ run covers 1825 through 1873, which is the end of the
     * ConstraintSet_ group. Many of its names repeat ConstraintLayout_Layout_layout_ names after a
     * shorter prefix, and where both exist the numbers differ. Horizontal_chainStyle, for
     * instance, is 1763 in the earlier group and 1846 here, 83 apart.
     */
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

    /**
     * Circle, CircleAngle and CircleRadius hold three neighbouring values, 1832, 1833 and 1834. As
     * compile-time constants they may label separate arms of one switch, which the compiler allows
     * only because no two of them are equal.
     */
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

    /**
     * The three guide entries are 1838, 1839 and 1840. A class already compiled against these
     * numbers keeps the old values if they are edited here, because the compiler copied the
     * literals into that class. Such dependents have to be rebuilt together with this class.
     */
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

    /**
     * Horizontal_bias is 1845 and Vertical_bias is 1859 in this run. The matching
     * ConstraintLayout_Layout_ entries are lower: Vertical_bias there is 1776, and 1859 - 1776 =
     * 83. This is the same offset seen for the editor and goneMargin entries.
     */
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

    /**
     * ConstraintSet's editor absoluteX and absoluteY are 1866 and 1867. Compare the 1783 and 1784
     * used by the ConstraintLayout_Layout_ group. Values are identities, not measurements, so
     * arithmetic on them has no layout meaning.
     */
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

    /**
     * goneMarginTop, at 1873, closes the ConstraintSet_ group. The next number, 1874, belongs to
     * CoordinatorLayout_keylines, so ConstraintSet_ values are exactly 1794 to 1873.
     */
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginTop = 1873;

    /**
     * The group-level CoordinatorLayout_ entries are 1874 and 1875, and they come before the
     * CoordinatorLayout_Layout_ entries. The attr kind also has statusBarBackground, at 312. That
     * number and this 1875 identify different kinds of resource.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines = 1874;

    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground = 1875;

    /**
     * The CoordinatorLayout_Layout_ entries run from 1876 (android_layout_gravity) to 1882
     * (layout_keyline). The single android_ entry comes first, followed by six layout_ entries one
     * step apart: anchor 1877, anchorGravity 1878, behavior 1879, dodgeInsetEdges 1880, insetEdge
     * 1881 and keyline 1882.
     */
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

    /**
     * The CropImageView_ entries take 1883 to 1888, in the order BorderColor, BorderWidth,
     * FocusHeight, FocusWidth, MaskColor, Style. Height comes one below width here, 1885 against
     * 1886, which is worth checking when choosing between two adjacent constants by hand.
     */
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

    /**
     * The DrawerArrowToggle_ entries span 1889 to 1896. Two of their attribute names also exist in
     * attr, with different numbers: spinBars is 1895 here but 305 there, and thickness is 1896
     * here but 336 there.
     */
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

    /**
     * The FontFamily_ entries cover 1897 to 1902, six font-provider attributes in a row. They are
     * distinct from the FontFamilyFont_ entries that begin at 1903, even though the prefixes share
     * their first ten letters.
     */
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

    /**
     * FontFamilyFont_ holds each attribute twice: once with android_ at 1903 to 1907, once without
     * at 1908 to 1912. The paired entries sit five apart. For example, android_fontWeight is 1906
     * and fontWeight is 1911, and android_ttcIndex is 1907 and ttcIndex is 1912. Code that reads
     * both forms has to name both constants.
     */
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

    /**
     * The GradientColor_ entries are all android_-prefixed and run from 1913 (centerColor) to 1924
     * (type). They are followed by GradientColorItem_android_color at 1925 and android_offset at
     * 1926, which use their own prefix even though it starts with the same text.
     */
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
     * LinearConstraintLayout_android_orientation is the only entry under its prefix, at 1927.
     * Another orientation entry follows four steps later at 1931 under LinearLayoutCompat_.
     * Choosing by prefix matters because the two numbers differ.
     */
    @StyleableRes
    public static final int LinearConstraintLayout_android_orientation = 1927;

    /**
     * The LinearLayoutCompat_ group-level run covers 1928 to 1936. Five android_ entries
     * (baselineAligned to weightSum) come first, then divider, dividerPadding,
     * measureWithLargestChild and showDividers. The last two also appear in attr, at 263 and 300,
     * under different numbers.
     */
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

    /**
     * The LinearLayoutCompat_Layout_ entries are 1937 to 1940. Gravity shows up in several places:
     * LinearLayoutCompat_android_gravity is 1930, this layout gravity is 1937,
     * CoordinatorLayout_Layout_android_layout_gravity is 1876 and Toolbar_android_gravity is 2064.
     * None of them share a number.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 1937;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height = 1938;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 1939;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width = 1940;

    /**
     * The two ListPopupWindow_ entries, 1941 and 1942, are the horizontal and vertical dropdown
     * offsets in that order.
     */
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 1941;

    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 1942;

    /**
     * The MenuGroup_ entries are six android_ attributes from 1943 to 1948. MenuGroup_android_id
     * at 1945 and MenuItem_android_id at 1958 differ by 13. A handler that reads both group and
     * item attributes needs the constant from the right prefix for each.
     */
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

    /**
     * The MenuItem_ entries run from 1949 to 1971. Unprefixed and android_ names are interleaved
     * rather than kept in separate runs: actionViewClass 1951, then alphabeticModifiers 1952, then
     * android_alphabeticShortcut 1953. The android_ segment therefore marks no numeric block here,
     * unlike in ConstraintSet_.
     */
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

    /**
     * MenuItem_android_title is 1963. Other values whose names end in title include styleable
     * Toolbar_title at 2084, attr title at 345 and view id title at 965. Each belongs to its own
     * kind or prefix, and nothing here relates one to another.
     */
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

    /**
     * MenuItem_showAsAction is 1970, while attr showAsAction is 299. The styleable entry marks a
     * position in one group's attribute list. The attr entry marks the attribute itself. Mixing
     * them compiles but selects an unrelated resource.
     */
    @StyleableRes
    public static final int MenuItem_showAsAction = 1970;

    @StyleableRes
    public static final int MenuItem_tooltipText = 1971;

    /**
     * The MenuView_ entries span 1972 to 1980: seven android_ attributes followed by
     * preserveIconSpacing and subMenuArrow. attr has both of the last two as well, at 280 and 313.
     */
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

    /**
     * The PercentLayout_Layout_ entries take 1981 to 1990. The attr kind repeats several of these
     * attribute names with other numbers. For example, layout_marginBottomPercent is 1983 here but
     * 239 in attr, and layout_widthPercent is 1990 here but 247 in attr.
     */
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

    /**
     * The PopupWindow_ entries are 1991 to 1993. overlapAnchor is 1993 here and 269 in attr. The
     * next prefix, PopupWindowBackgroundState_, starts at 1994 and is numbered apart even though
     * its name extends this one.
     */
    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 1991;

    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 1992;

    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 1993;

    /**
     * PopupWindowBackgroundState_state_above_anchor, at 1994, is the only entry under its prefix.
     * The attr kind has state_above_anchor at 311, and the two values are not interchangeable.
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 1994;

    /**
     * RecycleListView_ (not RecyclerView_) holds 1995 and 1996. The matching attr entries are
     * paddingBottomNoButtons at 270 and paddingTopNoTitle at 273.
     */
    @StyleableRes
    public static final int RecycleListView_paddingBottomNoButtons = 1995;

    @StyleableRes
    public static final int RecycleListView_paddingTopNoTitle = 1996;

    /**
     * The RecyclerView_ entries run from 1997 to 2007: two android_ attributes, four fast-scroll
     * drawables from 2000 to 2003, then layoutManager, reverseLayout, spanCount and stackFromEnd.
     * The last three also exist in attr, at 292, 304 and 310.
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

    /**
     * The SearchView_ entries start at 2008 and continue through 2024. The source indentation
     * changes inside this run, but indentation has no effect on values or declaration order, so
     * the numbering continues unbroken past the change.
     */
    @StyleableRes
    public static final int SearchView_android_focusable = 2008;

    @StyleableRes
    public static final int SearchView_android_imeOptions = 2009;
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
        /**
         * SearchView_queryHint is 2019, next to queryBackground at 2018. Both have attr
         * counterparts, queryHint at 284 and queryBackground at 283. Within attr the order is
         * reversed by one, though the names match.
         */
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
        /**
         * The Spinner_ entries are 2025 to 2029. Spinner_popupTheme is 2029 and Toolbar_popupTheme
         * is 2080, while attr popupTheme is 278. These are three distinct ints for one attribute
         * name.
         */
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
         * The StateListDrawable_ entries are six android_ attributes from 2030 to 2035.
         * StateListDrawableItem_android_drawable follows alone at 2036 under its own longer
         * prefix.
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
        /**
         * The SwitchCompat_ entries span 2037 to 2050: three android_ entries first (textOff,
         * textOn, thumb), then showText through trackTintMode. Several of these names recur in
         * attr at lower numbers, for example track at 360 and splitTrack at 308.
         */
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
        /**
         * The TextAppearance_ entries run from 2051 to 2063. Font family appears twice:
         * android_fontFamily at 2051 and fontFamily at 2062, eleven apart. That gap differs from
         * the five-step pairing in FontFamilyFont_, so the distance between twins cannot be
         * assumed from one group to the next.
         */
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
        /**
         * The Toolbar_ entries are 2064 to 2092, the longest single-prefix run among the later
         * styleable groups. Two android_ entries open it, followed by buttonGravity and the
         * content-inset, logo, navigation, subtitle and title attributes.
         */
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
        /**
         * titleMargin is 2085 and titleMargins is 2090, five apart. The four side-specific
         * margins, Bottom, End, Start and Top, sit between them at 2086 to 2089. A one-letter
         * difference in the name therefore means a different slot.
         */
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
         * The View_ entries are 2093 to 2097. Theme appears twice: View_android_theme at 2094 and
         * View_theme at 2097. The attr kind has theme at 335. Reading a theme override through
         * this group can mean checking both styleable constants.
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
        /**
         * The ViewBackgroundHelper_ entries take 2098 to 2100: android_background, backgroundTint
         * and backgroundTintMode. They come after the View_ run even though the name starts with
         * the same four letters.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 2098;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 2099;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 2100;
        /**
         * The ViewStubCompat_ entries are 2101 to 2103. ViewStubCompat_android_id, at 2101, is a
         * styleable index like the others and not a member of the id kind, which ends at 992.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_id = 2101;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 2102;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 2103;
        /**
         * The refresh_PullRefreshLayout_ entries, 2104 to 2106, have a lowercase first segment.
         * They hold the highest values in this class. Attr has refreshColor, refreshColors and
         * refreshType at 289, 290 and 291, another parallel set under a different kind.
         */
        @StyleableRes
        public static final int refresh_PullRefreshLayout_refreshColor = 2104;
        @StyleableRes
        public static final int refresh_PullRefreshLayout_refreshColors = 2105;
        @StyleableRes
        public static final int refresh_PullRefreshLayout_refreshType = 2106;
  }
    /**
     * Style constants run from 1133 to 1281, and each entry is one above the one before. The range
     * sits below the styleable range, which starts at 1763, so a switch mixing style and styleable
     * constants cannot meet duplicate labels from these two kinds.
     */
    public static final class style {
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
         * AppTheme at 1138 and AppThemeWebView at 1139 are adjacent. They are still separate
         * styles, and neither value is computed from the other, so keeping them adjacent is only a
         * matter of the sequence.
         */
        @StyleRes
        public static final int AppTheme = 1138;
        @StyleRes
        public static final int AppThemeWebView = 1139;
        /**
         * The Base_ entries begin at 1140 and fill the rest of this class through 1281. Most later
         * style names in this class start with this prefix.
         */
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
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1145;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 1146;
        /**
         * The Base_TextAppearance_ entries span 1147 to 1194. The first 45 share one further
         * segment in their names, and the final three (1192 to 1194) use a Widget_ segment
         * instead.
         */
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
        /**
         * The two Light PopupMenu text styles are 1160 and 1161. The non-Light PopupMenu Large and
         * Small styles are 1188 and 1189. Picking by name without the Light segment gives a value
         * 28 higher.
         */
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
         * The Base_ThemeOverlay_ entries cover 1195 to 1201, and the Base_Theme_ entries follow at
         * 1202 to 1215. The two prefixes differ only by the word Overlay, and their ranges do not
         * overlap.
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
         * The names from here to 1242 carry segments such as V11, V12, V21, V22, V23, V26, V28 and
         * V7. Those segments are part of the names as given and do not influence the numbers: V7
         * entries come after V28 ones (1235 onward), following the name order rather than any
         * numeric reading of the segment.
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
        /**
         * Base_V26_Widget_AppCompat_Toolbar is 1232, and Base_V7_Widget_AppCompat_Toolbar is 1242.
         * The two are separate style ids ten apart, with nothing shown linking one to the other.
         */
        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 1232;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat = 1233;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 1234;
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
         * The Base_Widget_ entries run from 1243 to the end of the class at 1281. Button variants
         * are spread through this run: the plain button is 1254, ButtonBar is 1255, and Borderless
         * is 1257.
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
        /**
         * Base_Widget_AppCompat_ListView_DropDown closes the style kind at 1281. The next kind by
         * value is styleable at 1763, so adding styles above 1281 does not collide with styleable
         * constants until that number is reached.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 1281;
    }


    /**
     * View id constants run from 756 to 992, one step apart. Several names repeat names from other
     * kinds: cancel is 800 here and 1114 in string, confirm is 819 here and 1115 in string, and
     * title is 965 here and 345 in attr. Only the kind qualifier tells them apart.
     */
    public static final class id {
        @androidx.annotation.IdRes
        public static final int IMAGE_ACTIVITY_SHOW = 756;
        @androidx.annotation.IdRes
        public static final int account = 757;
        @androidx.annotation.IdRes
        public static final int action0 = 758;
        @androidx.annotation.IdRes
        public static final int action_bar = 759;
        @androidx.annotation.IdRes
        public static final int action_bar_activity_content = 760;
        @androidx.annotation.IdRes
        public static final int action_bar_container = 761;
        @androidx.annotation.IdRes
        public static final int action_bar_root = 762;
        @androidx.annotation.IdRes
        public static final int action_bar_spinner = 763;
        @androidx.annotation.IdRes
        public static final int action_bar_subtitle = 764;
        @androidx.annotation.IdRes
        public static final int action_bar_title = 765;
        @androidx.annotation.IdRes
        public static final int action_container = 766;
        @androidx.annotation.IdRes
        public static final int action_context_bar = 767;
        @androidx.annotation.IdRes
        public static final int action_divider = 768;
        @androidx.annotation.IdRes
        public static final int action_image = 769;
        @androidx.annotation.IdRes
        public static final int action_menu_divider = 770;
        @androidx.annotation.IdRes
        public static final int action_menu_presenter = 771;
        @androidx.annotation.IdRes
        public static final int action_mode_bar = 772;
        @androidx.annotation.IdRes
        public static final int action_mode_bar_stub = 773;
        @androidx.annotation.IdRes
        public static final int action_mode_close_button = 774;
        @androidx.annotation.IdRes
        public static final int action_text = 775;
        @androidx.annotation.IdRes
        public static final int actions = 776;
        @androidx.annotation.IdRes
        public static final int activity_chooser_view_content = 777;
        /**
         * activity_main as a view id is 778. The layout of the same name is 1035. A method that
         * expects a layout and receives 778 gets whatever resource that number identifies, not
         * this layout, unless lint flags it through the parameter's annotation.
         */
        @androidx.annotation.IdRes
        public static final int activity_main = 778;
        @androidx.annotation.IdRes
        public static final int activity_myapp = 779;
        @androidx.annotation.IdRes
        public static final int add = 780;
        @androidx.annotation.IdRes
        public static final int alertTitle = 781;
        @androidx.annotation.IdRes
        public static final int always = 782;
        @androidx.annotation.IdRes
        public static final int async = 783;
        @androidx.annotation.IdRes
        public static final int beginning = 784;
        @androidx.annotation.IdRes
        public static final int blocking = 785;
        @androidx.annotation.IdRes
        public static final int bottom = 786;
        @androidx.annotation.IdRes
        public static final int bottom_bar = 787;
        @androidx.annotation.IdRes
        public static final int btnStopScan = 788;
        @androidx.annotation.IdRes
        public static final int btn_back = 789;
        @androidx.annotation.IdRes
        public static final int btn_del = 790;
        @androidx.annotation.IdRes
        public static final int btn_ok = 791;
        @androidx.annotation.IdRes
        public static final int btn_preview = 792;
        /**
         * button1 through button5 are 793 to 797. The trailing digit matches the offset from 792,
         * e.g. 792 + 3 = 795 for button3. That holds only while the numbering stays unbroken, and
         * nothing here enforces it.
         */
        @androidx.annotation.IdRes
        public static final int button1 = 793;
        @androidx.annotation.IdRes
        public static final int button2 = 794;
        @androidx.annotation.IdRes
        public static final int button3 = 795;
        @androidx.annotation.IdRes
        public static final int button4 = 796;
        @androidx.annotation.IdRes
        public static final int button5 = 797;
        @androidx.annotation.IdRes
        public static final int buttonPanel = 798;
        @androidx.annotation.IdRes
        public static final int camera = 799;
        /**
         * cancel is 800 and cancel_action is 801. The string cancel is 1114. These three ints are
         * all distinct, so one switch statement could handle all three as separate cases without a
         * duplicate-label error.
         */
        @androidx.annotation.IdRes
        public static final int cancel = 800;
        @androidx.annotation.IdRes
        public static final int cancel_action = 801;
        @androidx.annotation.IdRes
        public static final int capture_container = 802;
        @androidx.annotation.IdRes
        public static final int capture_crop_view = 803;
        @androidx.annotation.IdRes
        public static final int capture_mask_bottom = 804;
        @androidx.annotation.IdRes
        public static final int capture_mask_left = 805;
        @androidx.annotation.IdRes
        public static final int capture_mask_right = 806;
        @androidx.annotation.IdRes
        public static final int capture_mask_top = 807;
        @androidx.annotation.IdRes
        public static final int capture_preview = 808;
        @androidx.annotation.IdRes
        public static final int capture_scan_line = 809;
        @androidx.annotation.IdRes
        public static final int cb_check = 810;
        @androidx.annotation.IdRes
        public static final int cb_origin = 811;
        @androidx.annotation.IdRes
        public static final int checkView = 812;
        @androidx.annotation.IdRes
        public static final int checkbox = 813;
        @androidx.annotation.IdRes
        public static final int chronometer = 814;
        @androidx.annotation.IdRes
        public static final int circle = 815;
        @androidx.annotation.IdRes
        public static final int circles = 816;
        @androidx.annotation.IdRes
        public static final int ckRememberMe = 817;
        @androidx.annotation.IdRes
        public static final int collapseActionView = 818;
        @androidx.annotation.IdRes
        public static final int confirm = 819;
        @androidx.annotation.IdRes
        public static final int container = 820;
        @androidx.annotation.IdRes
        public static final int content = 821;
        @androidx.annotation.IdRes
        public static final int contentPanel = 822;
        @androidx.annotation.IdRes
        public static final int custom = 823;
        @androidx.annotation.IdRes
        public static final int customPanel = 824;
        @androidx.annotation.IdRes
        public static final int cv_crop_image = 825;
        /**
         * decode, decode_failed and decode_succeeded hold 826, 827 and 828. Being distinct
         * compile-time constants, they can label separate arms of one switch on an int. Giving two
         * of them the same value would make such a switch fail to compile.
         */
        @androidx.annotation.IdRes
        public static final int decode = 826;
        @androidx.annotation.IdRes
        public static final int decode_failed = 827;
        @androidx.annotation.IdRes
        public static final int decode_succeeded = 828;
        @androidx.annotation.IdRes
        public static final int decor_content_parent = 829;
        @androidx.annotation.IdRes
        public static final int default_activity_button = 830;
        @androidx.annotation.IdRes
        public static final int dialog_content = 831;
        @androidx.annotation.IdRes
        public static final int dialog_loading_view = 832;
        @androidx.annotation.IdRes
        public static final int dialog_title = 833;
        @androidx.annotation.IdRes
        public static final int disableHome = 834;
        @androidx.annotation.IdRes
        public static final int edit_account = 835;
        @androidx.annotation.IdRes
        public static final int edit_password = 836;
        @androidx.annotation.IdRes
        public static final int edit_query = 837;
        @androidx.annotation.IdRes
        public static final int end = 838;
        @androidx.annotation.IdRes
        public static final int end_padder = 839;
        @androidx.annotation.IdRes
        public static final int expand_activities_button = 840;
        @androidx.annotation.IdRes
        public static final int expanded_menu = 841;
        @androidx.annotation.IdRes
        public static final int footer_bar = 842;
        @androidx.annotation.IdRes
        public static final int forever = 843;
        @androidx.annotation.IdRes
        public static final int frame = 844;
        @androidx.annotation.IdRes
        public static final int gone = 845;
        @androidx.annotation.IdRes
        public static final int group_divider = 846;
        @androidx.annotation.IdRes
        public static final int home = 847;
        @androidx.annotation.IdRes
        public static final int homeAsUp = 848;
        /**
         * icon is 849 and icon_group is 850, while the layout notification_template_icon_group is
         * 1058. That layout name contains the same words but has its own number.
         */
        @androidx.annotation.IdRes
        public static final int icon = 849;
        @androidx.annotation.IdRes
        public static final int icon_group = 850;
        @androidx.annotation.IdRes
        public static final int id_progress = 851;
        @androidx.annotation.IdRes
        public static final int ifRoom = 852;
        @androidx.annotation.IdRes
        public static final int image = 853;
        @androidx.annotation.IdRes
        public static final int image_account = 854;
        @androidx.annotation.IdRes
        public static final int image_password = 855;
        @androidx.annotation.IdRes
        public static final int info = 856;
        @androidx.annotation.IdRes
        public static final int invisible = 857;
        @androidx.annotation.IdRes
        public static final int italic = 858;
        @androidx.annotation.IdRes
        public static final int item_touch_helper_previous_elevation = 859;
        @androidx.annotation.IdRes
        public static final int ivHistory = 860;
        @androidx.annotation.IdRes
        public static final int ivLabelPrint = 861;
        @androidx.annotation.IdRes
        public static final int ivSysSetting = 862;
        @androidx.annotation.IdRes
        public static final int ivTesting = 863;
        @androidx.annotation.IdRes
        public static final int iv_cover = 864;
        @androidx.annotation.IdRes
        public static final int iv_folder_check = 865;
        @androidx.annotation.IdRes
        public static final int iv_thumb = 866;
        @androidx.annotation.IdRes
        public static final int layout_login = 867;
        @androidx.annotation.IdRes
        public static final int layout_main = 868;
        @androidx.annotation.IdRes
        public static final int left = 869;
        @androidx.annotation.IdRes
        public static final int line1 = 870;
        @androidx.annotation.IdRes
        public static final int line3 = 871;
        @androidx.annotation.IdRes
        public static final int listMode = 872;
        @androidx.annotation.IdRes
        public static final int listView = 873;
        /**
         * listView is 873 and listView1 is 874. The trailing 1 does not relate to the number,
         * which simply continues the one-step sequence.
         */
        @androidx.annotation.IdRes
        public static final int listView1 = 874;
        @androidx.annotation.IdRes
        public static final int list_item = 875;
        @androidx.annotation.IdRes
        public static final int ll_dir = 876;
        @androidx.annotation.IdRes
        public static final int loading_close = 877;
        @androidx.annotation.IdRes
        public static final int manage = 878;
        @androidx.annotation.IdRes
        public static final int margin = 879;
        @androidx.annotation.IdRes
        public static final int margin_bottom = 880;
        @androidx.annotation.IdRes
        public static final int mask = 881;
        @androidx.annotation.IdRes
        public static final int masker = 882;
        @androidx.annotation.IdRes
        public static final int material = 883;
        @androidx.annotation.IdRes
        public static final int media_actions = 884;
        @androidx.annotation.IdRes
        public static final int message = 885;
        @androidx.annotation.IdRes
        public static final int middle = 886;
        @androidx.annotation.IdRes
        public static final int multiply = 887;
        @androidx.annotation.IdRes
        public static final int never = 888;
        @androidx.annotation.IdRes
        public static final int nl_layout_header = 889;
        @androidx.annotation.IdRes
        public static final int none = 890;
        @androidx.annotation.IdRes
        public static final int normal = 891;
        @androidx.annotation.IdRes
        public static final int notification_background = 892;
        @androidx.annotation.IdRes
        public static final int notification_main_column = 893;
        @androidx.annotation.IdRes
        public static final int notification_main_column_container = 894;
        @androidx.annotation.IdRes
        public static final int packed = 895;
        @androidx.annotation.IdRes
        public static final int parent = 896;
        @androidx.annotation.IdRes
        public static final int parentPanel = 897;
        @androidx.annotation.IdRes
        public static final int password = 898;
        @androidx.annotation.IdRes
        public static final int pb_load = 899;
        @androidx.annotation.IdRes
        public static final int percent = 900;
        @androidx.annotation.IdRes
        public static final int progressBar1 = 901;
        @androidx.annotation.IdRes
        public static final int progress_circular = 902;
        @androidx.annotation.IdRes
        public static final int progress_horizontal = 903;
        @androidx.annotation.IdRes
        public static final int quit = 904;
        @androidx.annotation.IdRes
        public static final int radio = 905;
        @androidx.annotation.IdRes
        public static final int rectangle = 906;
        @androidx.annotation.IdRes
        public static final int recycler = 907;
        @androidx.annotation.IdRes
        public static final int restart_preview = 908;
        @androidx.annotation.IdRes
        public static final int return_scan_result = 909;
        @androidx.annotation.IdRes
        public static final int right = 910;
        @androidx.annotation.IdRes
        public static final int right_icon = 911;
        @androidx.annotation.IdRes
        public static final int right_side = 912;
        @androidx.annotation.IdRes
        public static final int ring = 913;
        @androidx.annotation.IdRes
        public static final int screen = 914;
        @androidx.annotation.IdRes
        public static final int scrollIndicatorDown = 915;
        @androidx.annotation.IdRes
        public static final int scrollIndicatorUp = 916;
        @androidx.annotation.IdRes
        public static final int scrollView = 917;
        @androidx.annotation.IdRes
        public static final int scrollView1 = 918;
        @androidx.annotation.IdRes
        public static final int search_badge = 919;
        @androidx.annotation.IdRes
        public static final int search_bar = 920;
        @androidx.annotation.IdRes
        public static final int search_button = 921;
        @androidx.annotation.IdRes
        public static final int search_close_btn = 922;
        @androidx.annotation.IdRes
        public static final int search_edit_frame = 923;
        @androidx.annotation.IdRes
        public static final int search_go_btn = 924;
        @androidx.annotation.IdRes
        public static final int search_mag_icon = 925;
        @androidx.annotation.IdRes
        public static final int search_plate = 926;
        @androidx.annotation.IdRes
        public static final int search_src_text = 927;
        @androidx.annotation.IdRes
        public static final int search_voice_btn = 928;
        @androidx.annotation.IdRes
        public static final int select_dialog_listview = 929;
        @androidx.annotation.IdRes
        public static final int shortcut = 930;
        @androidx.annotation.IdRes
        public static final int showCustom = 931;
        @androidx.annotation.IdRes
        public static final int showHome = 932;
        @androidx.annotation.IdRes
        public static final int showTitle = 933;
        @androidx.annotation.IdRes
        public static final int smartisan = 934;
        @androidx.annotation.IdRes
        public static final int spacer = 935;
        @androidx.annotation.IdRes
        public static final int split_action_bar = 936;
        @androidx.annotation.IdRes
        public static final int spread = 937;
        @androidx.annotation.IdRes
        public static final int spread_inside = 938;
        @androidx.annotation.IdRes
        public static final int src_atop = 939;
        @androidx.annotation.IdRes
        public static final int src_in = 940;
        @androidx.annotation.IdRes
        public static final int src_over = 941;
        @androidx.annotation.IdRes
        public static final int staff = 942;
        @androidx.annotation.IdRes
        public static final int start = 943;
        @androidx.annotation.IdRes
        public static final int status_bar_latest_event_content = 944;
        @androidx.annotation.IdRes
        public static final int student = 945;
        @androidx.annotation.IdRes
        public static final int submenuarrow = 946;
        @androidx.annotation.IdRes
        public static final int submit_area = 947;
        @androidx.annotation.IdRes
        public static final int swipeRefreshLayout = 948;
        @androidx.annotation.IdRes
        public static final int tabMode = 949;
        @androidx.annotation.IdRes
        public static final int tag_transition_group = 950;
        @androidx.annotation.IdRes
        public static final int tag_unhandled_key_event_manager = 951;
        @androidx.annotation.IdRes
        public static final int tag_unhandled_key_listeners = 952;
        /**
         * text is 953 and text2 is 954. There is no text1 in this kind, so nothing sits between
         * the two values.
         */
        @androidx.annotation.IdRes
        public static final int text = 953;
        @androidx.annotation.IdRes
        public static final int text2 = 954;
        @androidx.annotation.IdRes
        public static final int textSpacerNoButtons = 955;
        @androidx.annotation.IdRes
        public static final int textSpacerNoTitle = 956;
        @androidx.annotation.IdRes
        public static final int textView = 957;
        @androidx.annotation.IdRes
        public static final int textView1 = 958;
        @androidx.annotation.IdRes
        public static final int textView2 = 959;
        @androidx.annotation.IdRes
        public static final int textView6 = 960;
        @androidx.annotation.IdRes
        public static final int textView7 = 961;
        @androidx.annotation.IdRes
        public static final int textureView = 962;
        @androidx.annotation.IdRes
        public static final int time = 963;
        @androidx.annotation.IdRes
        public static final int tipTextView = 964;
        /**
         * title is 965, titleDividerNoCustom is 966 and title_template is 967. The attr kind has
         * title at 345 and Toolbar_title is 2084 among the styleable constants. Each is tied to
         * its own kind.
         */
        @androidx.annotation.IdRes
        public static final int title = 965;
        @androidx.annotation.IdRes
        public static final int titleDividerNoCustom = 966;
        @androidx.annotation.IdRes
        public static final int title_template = 967;
        @androidx.annotation.IdRes
        public static final int top = 968;
        @androidx.annotation.IdRes
        public static final int topPanel = 969;
        @androidx.annotation.IdRes
        public static final int top_bar = 970;
        @androidx.annotation.IdRes
        public static final int top_contributor = 971;
        @androidx.annotation.IdRes
        public static final int tvBindQtyText = 972;
        @androidx.annotation.IdRes
        public static final int tvFindPwd = 973;
        @androidx.annotation.IdRes
        public static final int tvRegister = 974;
        @androidx.annotation.IdRes
        public static final int tvScanTimes = 975;
        @androidx.annotation.IdRes
        public static final int tvTitle = 976;
        @androidx.annotation.IdRes
        public static final int tvVersion = 977;
        @androidx.annotation.IdRes
        public static final int tv_des = 978;
        @androidx.annotation.IdRes
        public static final int tv_dir = 979;
        @androidx.annotation.IdRes
        public static final int tv_folder_name = 980;
        @androidx.annotation.IdRes
        public static final int tv_image_count = 981;
        @androidx.annotation.IdRes
        public static final int tv_load_dialog = 982;
        @androidx.annotation.IdRes
        public static final int uniform = 983;
        @androidx.annotation.IdRes
        public static final int up = 984;
        @androidx.annotation.IdRes
        public static final int useLogo = 985;
        @androidx.annotation.IdRes
        public static final int viewpager = 986;
        @androidx.annotation.IdRes
        public static final int vpagerNlMain = 987;
        @androidx.annotation.IdRes
        public static final int water_drop = 988;
        /**
         * webview_common is 989. The layouts webview and webview_pullrefresh are 1070 and 1071, in
         * a different kind with different names, so no id here shares their numbers.
         */
        @androidx.annotation.IdRes
        public static final int webview_common = 989;
        @androidx.annotation.IdRes
        public static final int withText = 990;
        @androidx.annotation.IdRes
        public static final int wrap = 991;
        /**
         * wrap_content closes the id kind at 992. The integer kind resumes at 993, which keeps id
         * values clear of every other kind shown here.
         */
        @androidx.annotation.IdRes
        public static final int wrap_content = 992;
    }

    /**
     * Integer resource constants run from 993 to 998, six entries one step apart. As with the
     * other kinds, each value identifies a resource and is not the integer the resource holds.
     * Reading the number itself as a duration or count would be wrong.
     */
    public static final class integer {
        @androidx.annotation.IntegerRes
        public static final int abc_config_activityDefaultDur = 993;
        @androidx.annotation.IntegerRes
        public static final int abc_config_activityShortDur = 994;
        @androidx.annotation.IntegerRes
        public static final int abc_max_action_buttons = 995;
        @androidx.annotation.IntegerRes
        public static final int cancel_button_image_alpha = 996;
        @androidx.annotation.IntegerRes
        public static final int config_tooltipAnimTime = 997;
        /**
         * status_bar_notification_info_maxnum is 998, the last integer constant. Its string
         * counterpart status_bar_notification_info_overflow is 1131, in the string kind.
         */
        @androidx.annotation.IntegerRes
        public static final int status_bar_notification_info_maxnum = 998;
    }

    /**
     * Layout constants run from 999 to 1071. Unprefixed names such as activity_login and
     * dialog_confirm share this range with abc_-prefixed and notification_ names, and the kind
     * qualifier is the only grouping the compiler sees.
     */
    public static final class layout {
        @androidx.annotation.LayoutRes
        public static final int abc_action_bar_title_item = 999;
        @androidx.annotation.LayoutRes
        public static final int abc_action_bar_up_container = 1000;
        @androidx.annotation.LayoutRes
        public static final int abc_action_bar_view_list_nav_layout = 1001;
        @androidx.annotation.LayoutRes
        public static final int abc_action_menu_item_layout = 1002;
        @androidx.annotation.LayoutRes
        public static final int abc_action_menu_layout = 1003;
        @androidx.annotation.LayoutRes
        public static final int abc_action_mode_bar = 1004;
        @androidx.annotation.LayoutRes
        public static final int abc_action_mode_close_item_material = 1005;
        @androidx.annotation.LayoutRes
        public static final int abc_activity_chooser_view = 1006;
        @androidx.annotation.LayoutRes
        public static final int abc_activity_chooser_view_list_item = 1007;
        @androidx.annotation.LayoutRes
        public static final int abc_alert_dialog_button_bar_material = 1008;
        @androidx.annotation.LayoutRes
        public static final int abc_alert_dialog_material = 1009;
        @androidx.annotation.LayoutRes
        public static final int abc_alert_dialog_title_material = 1010;
        @androidx.annotation.LayoutRes
        public static final int abc_cascading_menu_item_layout = 1011;
        @androidx.annotation.LayoutRes
        public static final int abc_dialog_title_material = 1012;
        @androidx.annotation.LayoutRes
        public static final int abc_expanded_menu_layout = 1013;
        @androidx.annotation.LayoutRes
        public static final int abc_list_menu_item_checkbox = 1014;
        @androidx.annotation.LayoutRes
        public static final int abc_list_menu_item_icon = 1015;
        @androidx.annotation.LayoutRes
        public static final int abc_list_menu_item_layout = 1016;
        @androidx.annotation.LayoutRes
        public static final int abc_list_menu_item_radio = 1017;
        @androidx.annotation.LayoutRes
        public static final int abc_popup_menu_header_item_layout = 1018;
        @androidx.annotation.LayoutRes
        public static final int abc_popup_menu_item_layout = 1019;
        @androidx.annotation.LayoutRes
        public static final int abc_screen_content_include = 1020;
        @androidx.annotation.LayoutRes
        public static final int abc_screen_simple = 1021;
        @androidx.annotation.LayoutRes
        public static final int abc_screen_simple_overlay_action_mode = 1022;
        @androidx.annotation.LayoutRes
        public static final int abc_screen_toolbar = 1023;
        @androidx.annotation.LayoutRes
        public static final int abc_search_dropdown_item_icons_2line = 1024;
        @androidx.annotation.LayoutRes
        public static final int abc_search_view = 1025;
        @androidx.annotation.LayoutRes
        public static final int abc_select_dialog_material = 1026;
        @androidx.annotation.LayoutRes
        public static final int abc_tooltip = 1027;
        /**
         * The activity_ layouts span 1028 to 1036. activity_main is 1035 here but 778 as a view
         * id, so inflating by R2.id.activity_main would pass the wrong number without a compile
         * error.
         */
        @androidx.annotation.LayoutRes
        public static final int activity_bluetooth = 1028;
        @androidx.annotation.LayoutRes
        public static final int activity_camera = 1029;
        @androidx.annotation.LayoutRes
        public static final int activity_capture = 1030;
        @androidx.annotation.LayoutRes
        public static final int activity_image_crop = 1031;
        @androidx.annotation.LayoutRes
        public static final int activity_image_grid = 1032;
        @androidx.annotation.LayoutRes
        public static final int activity_image_preview = 1033;
        @androidx.annotation.LayoutRes
        public static final int activity_login = 1034;
        @androidx.annotation.LayoutRes
        public static final int activity_main = 1035;
        @androidx.annotation.LayoutRes
        public static final int activity_web = 1036;
        @androidx.annotation.LayoutRes
        public static final int adapter_camera_item = 1037;
        @androidx.annotation.LayoutRes
        public static final int adapter_folder_list_item = 1038;
        @androidx.annotation.LayoutRes
        public static final int adapter_image_list_item = 1039;
        /**
         * The dialog_ layouts take 1040 to 1044. dialog_loading at 1041 and dialog_loading2 at
         * 1042 are separate resources. The view id dialog_loading_view is 832, in the id kind.
         */
        @androidx.annotation.LayoutRes
        public static final int dialog_confirm = 1040;
        @androidx.annotation.LayoutRes
        public static final int dialog_loading = 1041;
        @androidx.annotation.LayoutRes
        public static final int dialog_loading2 = 1042;
        @androidx.annotation.LayoutRes
        public static final int dialog_progress = 1043;
        @androidx.annotation.LayoutRes
        public static final int dialog_toast = 1044;
        @androidx.annotation.LayoutRes
        public static final int include_top_bar = 1045;
        @androidx.annotation.LayoutRes
        public static final int mvvm_activity_main = 1046;
        @androidx.annotation.LayoutRes
        public static final int nl_include_main = 1047;
        @androidx.annotation.LayoutRes
        public static final int nl_main = 1048;
        /**
         * The notification_ layouts run from 1049 to 1064 without a break.
         * notification_template_part_chronometer at 1063 and notification_template_part_time at
         * 1064 sit next to the view ids chronometer (814) and time (963) only in name.
         */
        @androidx.annotation.LayoutRes
        public static final int notification_action = 1049;
        @androidx.annotation.LayoutRes
        public static final int notification_action_tombstone = 1050;
        @androidx.annotation.LayoutRes
        public static final int notification_media_action = 1051;
        @androidx.annotation.LayoutRes
        public static final int notification_media_cancel_action = 1052;
        @androidx.annotation.LayoutRes
        public static final int notification_template_big_media = 1053;
        @androidx.annotation.LayoutRes
        public static final int notification_template_big_media_custom = 1054;
        @androidx.annotation.LayoutRes
        public static final int notification_template_big_media_narrow = 1055;
        @androidx.annotation.LayoutRes
        public static final int notification_template_big_media_narrow_custom = 1056;
        @androidx.annotation.LayoutRes
        public static final int notification_template_custom_big = 1057;
        @androidx.annotation.LayoutRes
        public static final int notification_template_icon_group = 1058;
        @androidx.annotation.LayoutRes
        public static final int notification_template_lines = 1059;
        @androidx.annotation.LayoutRes
        public static final int notification_template_lines_media = 1060;
        @androidx.annotation.LayoutRes
        public static final int notification_template_media = 1061;
        @androidx.annotation.LayoutRes
        public static final int notification_template_media_custom = 1062;
        @androidx.annotation.LayoutRes
        public static final int notification_template_part_chronometer = 1063;
        @androidx.annotation.LayoutRes
        public static final int notification_template_part_time = 1064;
        @androidx.annotation.LayoutRes
        public static final int pop_folder = 1065;
        @androidx.annotation.LayoutRes
        public static final int select_dialog_item_material = 1066;
        @androidx.annotation.LayoutRes
        public static final int select_dialog_multichoice_material = 1067;
        @androidx.annotation.LayoutRes
        public static final int select_dialog_singlechoice_material = 1068;
        @androidx.annotation.LayoutRes
        public static final int support_simple_spinner_dropdown_item = 1069;
        @androidx.annotation.LayoutRes
        public static final int webview = 1070;
        /**
         * webview_pullrefresh is 1071 and closes the layout kind. The string kind continues at
         * 1072, so layout and string values never coincide.
         */
        @androidx.annotation.LayoutRes
        public static final int webview_pullrefresh = 1071;
    }

    /**
     * String resource constants run from 1072 to 1132. Each value identifies a string resource,
     * not its text, so comparing two of these ints tells only whether they name the same resource.
     */
    public static final class string {
        @androidx.annotation.StringRes
        public static final int abc_action_bar_home_description = 1072;
        @androidx.annotation.StringRes
        public static final int abc_action_bar_home_description_format = 1073;
        @androidx.annotation.StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 1074;
        @androidx.annotation.StringRes
        public static final int abc_action_bar_up_description = 1075;
        @androidx.annotation.StringRes
        public static final int abc_action_menu_overflow_description = 1076;
        @androidx.annotation.StringRes
        public static final int abc_action_mode_done = 1077;
        @androidx.annotation.StringRes
        public static final int abc_activity_chooser_view_see_all = 1078;
        @androidx.annotation.StringRes
        public static final int abc_activitychooserview_choose_application = 1079;
        @androidx.annotation.StringRes
        public static final int abc_capital_off = 1080;
        @androidx.annotation.StringRes
        public static final int abc_capital_on = 1081;
        @androidx.annotation.StringRes
        public static final int abc_font_family_body_1_material = 1082;
        @androidx.annotation.StringRes
        public static final int abc_font_family_body_2_material = 1083;
        @androidx.annotation.StringRes
        public static final int abc_font_family_button_material = 1084;
        @androidx.annotation.StringRes
        public static final int abc_font_family_caption_material = 1085;
        @androidx.annotation.StringRes
        public static final int abc_font_family_display_1_material = 1086;
        @androidx.annotation.StringRes
        public static final int abc_font_family_display_2_material = 1087;
        @androidx.annotation.StringRes
        public static final int abc_font_family_display_3_material = 1088;
        @androidx.annotation.StringRes
        public static final int abc_font_family_display_4_material = 1089;
        @androidx.annotation.StringRes
        public static final int abc_font_family_headline_material = 1090;
        @androidx.annotation.StringRes
        public static final int abc_font_family_menu_material = 1091;
        @androidx.annotation.StringRes
        public static final int abc_font_family_subhead_material = 1092;
        @androidx.annotation.StringRes
        public static final int abc_font_family_title_material = 1093;
        /**
         * The abc_menu_*_shortcut_label entries take 1094 to 1102, and abc_prepend_shortcut_label
         * follows at 1103. They are contiguous but unrelated by value. Any mapping from a key to
         * its label needs an explicit table rather than an offset from 1094.
         */
        @androidx.annotation.StringRes
        public static final int abc_menu_alt_shortcut_label = 1094;
        @androidx.annotation.StringRes
        public static final int abc_menu_ctrl_shortcut_label = 1095;
        @androidx.annotation.StringRes
        public static final int abc_menu_delete_shortcut_label = 1096;
        @androidx.annotation.StringRes
        public static final int abc_menu_enter_shortcut_label = 1097;
        @androidx.annotation.StringRes
        public static final int abc_menu_function_shortcut_label = 1098;
        @androidx.annotation.StringRes
        public static final int abc_menu_meta_shortcut_label = 1099;
        @androidx.annotation.StringRes
        public static final int abc_menu_shift_shortcut_label = 1100;
        @androidx.annotation.StringRes
        public static final int abc_menu_space_shortcut_label = 1101;
        @androidx.annotation.StringRes
        public static final int abc_menu_sym_shortcut_label = 1102;
        @androidx.annotation.StringRes
        public static final int abc_prepend_shortcut_label = 1103;
        @androidx.annotation.StringRes
        public static final int abc_search_hint = 1104;
        @androidx.annotation.StringRes
        public static final int abc_searchview_description_clear = 1105;
        @androidx.annotation.StringRes
        public static final int abc_searchview_description_query = 1106;
        @androidx.annotation.StringRes
        public static final int abc_searchview_description_search = 1107;
        @androidx.annotation.StringRes
        public static final int abc_searchview_description_submit = 1108;
        @androidx.annotation.StringRes
        public static final int abc_searchview_description_voice = 1109;
        @androidx.annotation.StringRes
        public static final int abc_shareactionprovider_share_with = 1110;
        @androidx.annotation.StringRes
        public static final int abc_shareactionprovider_share_with_application = 1111;
        @androidx.annotation.StringRes
        public static final int abc_toolbar_collapse_description = 1112;
        /**
         * app_name is 1113. It is the first unprefixed string after the abc_ run, which ends at
         * abc_toolbar_collapse_description, 1112.
         */
        @androidx.annotation.StringRes
        public static final int app_name = 1113;
        @androidx.annotation.StringRes
        public static final int cancel = 1114;
        @androidx.annotation.StringRes
        public static final int confirm = 1115;
        /**
         * The ip_ strings run from 1116 to 1126. The prefix is part of the names as given, and the
         * values continue the one-step sequence.
         */
        @androidx.annotation.StringRes
        public static final int ip_all_images = 1116;
        @androidx.annotation.StringRes
        public static final int ip_complete = 1117;
        @androidx.annotation.StringRes
        public static final int ip_folder_image_count = 1118;
        @androidx.annotation.StringRes
        public static final int ip_origin = 1119;
        @androidx.annotation.StringRes
        public static final int ip_origin_size = 1120;
        @androidx.annotation.StringRes
        public static final int ip_photo_crop = 1121;
        @androidx.annotation.StringRes
        public static final int ip_preview = 1122;
        @androidx.annotation.StringRes
        public static final int ip_preview_count = 1123;
        @androidx.annotation.StringRes
        public static final int ip_preview_image_count = 1124;
        @androidx.annotation.StringRes
        public static final int ip_select_complete = 1125;
        @androidx.annotation.StringRes
        public static final int ip_select_limit = 1126;
        @androidx.annotation.StringRes
        public static final int message_confirm = 1127;
        @androidx.annotation.StringRes
        public static final int message_tips = 1128;
        @androidx.annotation.StringRes
        public static final int nussuite_bar_name = 1129;
        @androidx.annotation.StringRes
        public static final int search_menu_title = 1130;
        @androidx.annotation.StringRes
        public static final int status_bar_notification_info_overflow = 1131;
        /**
         * tip_loading closes the string kind at 1132. The style kind starts at 1133, one above, so
         * no string constant equals a style constant.
         */
        @androidx.annotation.StringRes
        public static final int tip_loading = 1132;
    }

  /**
   * Dimension resource constants run from 490 to 616. Each value identifies a dimension resource,
   * and turning it into pixels takes a resource lookup outside this class. The number itself is
   * not a size.
   */
  public static final class dimen {
    @DimenRes
    public static final int abc_action_bar_content_inset_material = 490;

    @DimenRes
    public static final int abc_action_bar_content_inset_with_nav = 491;

    @DimenRes
    public static final int abc_action_bar_default_height_material = 492;

    @DimenRes
    public static final int abc_action_bar_default_padding_end_material = 493;

    @DimenRes
    public static final int abc_action_bar_default_padding_start_material = 494;

    @DimenRes
    public static final int abc_action_bar_elevation_material = 495;

    @DimenRes
    public static final int abc_action_bar_icon_vertical_padding_material = 496;

    @DimenRes
    public static final int abc_action_bar_overflow_padding_end_material = 497;

    @DimenRes
    public static final int abc_action_bar_overflow_padding_start_material = 498;

    @DimenRes
    public static final int abc_action_bar_progress_bar_size = 499;

    @DimenRes
    public static final int abc_action_bar_stacked_max_height = 500;

    @DimenRes
    public static final int abc_action_bar_stacked_tab_max_width = 501;

    @DimenRes
    public static final int abc_action_bar_subtitle_bottom_margin_material = 502;

    @DimenRes
    public static final int abc_action_bar_subtitle_top_margin_material = 503;

    @DimenRes
    public static final int abc_action_button_min_height_material = 504;

    @DimenRes
    public static final int abc_action_button_min_width_material = 505;

    @DimenRes
    public static final int abc_action_button_min_width_overflow_material = 506;

    /**
     * The two alert-dialog button dimensions are 507 and 508. Their names differ only after
     * button_, and this numbering is the only link between them.
     */
    @DimenRes
    public static final int abc_alert_dialog_button_bar_height = 507;

    @DimenRes
    public static final int abc_alert_dialog_button_dimen = 508;

    @DimenRes
    public static final int abc_button_inset_horizontal_material = 509;

    @DimenRes
    public static final int abc_button_inset_vertical_material = 510;

    @DimenRes
    public static final int abc_button_padding_horizontal_material = 511;

    @DimenRes
    public static final int abc_button_padding_vertical_material = 512;

    @DimenRes
    public static final int abc_cascading_menus_min_smallest_width = 513;

    @DimenRes
    public static final int abc_config_prefDialogWidth = 514;

    @DimenRes
    public static final int abc_control_corner_material = 515;

    @DimenRes
    public static final int abc_control_inset_material = 516;

    @DimenRes
    public static final int abc_control_padding_material = 517;

    @DimenRes
    public static final int abc_dialog_corner_radius_material = 518;

    @DimenRes
    public static final int abc_dialog_fixed_height_major = 519;

    @DimenRes
    public static final int abc_dialog_fixed_height_minor = 520;

    @DimenRes
    public static final int abc_dialog_fixed_width_major = 521;

    @DimenRes
    public static final int abc_dialog_fixed_width_minor = 522;

    @DimenRes
    public static final int abc_dialog_list_padding_bottom_no_buttons = 523;

    @DimenRes
    public static final int abc_dialog_list_padding_top_no_title = 524;

    @DimenRes
    public static final int abc_dialog_list_padding_vertical_material = 525;

    @DimenRes
    public static final int abc_dialog_min_width_major = 526;

    @DimenRes
    public static final int abc_dialog_min_width_minor = 527;

    @DimenRes
    public static final int abc_dialog_padding_material = 528;

    @DimenRes
    public static final int abc_dialog_padding_top_material = 529;

    @DimenRes
    public static final int abc_dialog_title_divider_material = 530;

    /**
     * abc_disabled_alpha_material_dark is 531, while disabled_alpha_material_dark is 575. The
     * names differ only in the abc_ prefix, but the numbers differ by 44, so the prefix must be
     * kept exactly as written.
     */
    @DimenRes
    public static final int abc_disabled_alpha_material_dark = 531;

    @DimenRes
    public static final int abc_disabled_alpha_material_light = 532;

    @DimenRes
    public static final int abc_dropdownitem_icon_width = 533;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_left = 534;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_right = 535;

    @DimenRes
    public static final int abc_edit_text_inset_bottom_material = 536;

    @DimenRes
    public static final int abc_edit_text_inset_horizontal_material = 537;

    @DimenRes
    public static final int abc_edit_text_inset_top_material = 538;

    @DimenRes
    public static final int abc_floating_window_z = 539;

    @DimenRes
    public static final int abc_list_item_padding_horizontal_material = 540;

    @DimenRes
    public static final int abc_panel_menu_list_width = 541;

    @DimenRes
    public static final int abc_progress_bar_height_material = 542;

    @DimenRes
    public static final int abc_search_view_preferred_height = 543;

    @DimenRes
    public static final int abc_search_view_preferred_width = 544;

    @DimenRes
    public static final int abc_search_view_text_min_width = 545;

    @DimenRes
    public static final int abc_seekbar_track_background_height_material = 546;

    @DimenRes
    public static final int abc_seekbar_track_progress_height_material = 547;

    @DimenRes
    public static final int abc_select_dialog_padding_start_material = 548;

    @DimenRes
    public static final int abc_switch_padding = 549;

    /**
     * The abc_text_size_ entries run from 550 to 567. The two toolbar variants sit at 565
     * (subtitle) and 567 (title), with abc_text_size_title_material between them at 566.
     */
    @DimenRes
    public static final int abc_text_size_body_1_material = 550;

    @DimenRes
    public static final int abc_text_size_body_2_material = 551;

    @DimenRes
    public static final int abc_text_size_button_material = 552;

    @DimenRes
    public static final int abc_text_size_caption_material = 553;

    @DimenRes
    public static final int abc_text_size_display_1_material = 554;

    @DimenRes
    public static final int abc_text_size_display_2_material = 555;

    @DimenRes
    public static final int abc_text_size_display_3_material = 556;

    @DimenRes
    public static final int abc_text_size_display_4_material = 557;

    @DimenRes
    public static final int abc_text_size_headline_material = 558;

    @DimenRes
    public static final int abc_text_size_large_material = 559;

    @DimenRes
    public static final int abc_text_size_medium_material = 560;

    @DimenRes
    public static final int abc_text_size_menu_header_material = 561;

    @DimenRes
    public static final int abc_text_size_menu_material = 562;

    @DimenRes
    public static final int abc_text_size_small_material = 563;

    @DimenRes
    public static final int abc_text_size_subhead_material = 564;

    @DimenRes
    public static final int abc_text_size_subtitle_material_toolbar = 565;

    @DimenRes
    public static final int abc_text_size_title_material = 566;

    @DimenRes
    public static final int abc_text_size_title_material_toolbar = 567;

    /**
     * The compat_ dimensions take 568 to 574. compat_control_corner_material is 572, and
     * abc_control_corner_material is 515, another pair that differs only in its prefix.
     */
    @DimenRes
    public static final int compat_button_inset_horizontal_material = 568;

    @DimenRes
    public static final int compat_button_inset_vertical_material = 569;

    @DimenRes
    public static final int compat_button_padding_horizontal_material = 570;

    @DimenRes
    public static final int compat_button_padding_vertical_material = 571;

    @DimenRes
    public static final int compat_control_corner_material = 572;

    @DimenRes
    public static final int compat_notification_large_icon_max_height = 573;

    @DimenRes
    public static final int compat_notification_large_icon_max_width = 574;

    @DimenRes
    public static final int disabled_alpha_material_dark = 575;

    @DimenRes
    public static final int disabled_alpha_material_light = 576;

    @DimenRes
    public static final int fastscroll_default_thickness = 577;

    @DimenRes
    public static final int fastscroll_margin = 578;

    @DimenRes
    public static final int fastscroll_minimum_range = 579;

    @DimenRes
    public static final int highlight_alpha_material_colored = 580;

    @DimenRes
    public static final int highlight_alpha_material_dark = 581;

    @DimenRes
    public static final int highlight_alpha_material_light = 582;

    @DimenRes
    public static final int hint_alpha_material_dark = 583;

    @DimenRes
    public static final int hint_alpha_material_light = 584;

    @DimenRes
    public static final int hint_pressed_alpha_material_dark = 585;

    @DimenRes
    public static final int hint_pressed_alpha_material_light = 586;

    @DimenRes
    public static final int item_touch_helper_max_drag_scroll_per_frame = 587;

    @DimenRes
    public static final int item_touch_helper_swipe_escape_max_velocity = 588;

    @DimenRes
    public static final int item_touch_helper_swipe_escape_velocity = 589;

    /**
     * The notification_ dimensions cover 590 to 604. The layout and view id kinds have other
     * notification_ names with their own ranges, so a notification_ prefix alone does not say
     * which kind a value belongs to.
     */
    @DimenRes
    public static final int notification_action_icon_size = 590;

    @DimenRes
    public static final int notification_action_text_size = 591;

    @DimenRes
    public static final int notification_big_circle_margin = 592;

    @DimenRes
    public static final int notification_content_margin_start = 593;

    @DimenRes
    public static final int notification_large_icon_height = 594;

    @DimenRes
    public static final int notification_large_icon_width = 595;

    @DimenRes
    public static final int notification_main_column_padding_top = 596;

    @DimenRes
    public static final int notification_media_narrow_margin = 597;

    @DimenRes
    public static final int notification_right_icon_size = 598;

    @DimenRes
    public static final int notification_right_side_padding_top = 599;

    @DimenRes
    public static final int notification_small_icon_background_padding = 600;

    @DimenRes
    public static final int notification_small_icon_size_as_large = 601;

    @DimenRes
    public static final int notification_subtext_size = 602;

    @DimenRes
    public static final int notification_top_pad = 603;

    @DimenRes
    public static final int notification_top_pad_large_text = 604;

    /**
     * The subtitle_ dimensions are 605 to 608. attr subtitle is 315 and Toolbar_subtitle is 2084,
     * different kinds that happen to share part of a name.
     */
    @DimenRes
    public static final int subtitle_corner_radius = 605;

    @DimenRes
    public static final int subtitle_outline_width = 606;

    @DimenRes
    public static final int subtitle_shadow_offset = 607;

    @DimenRes
    public static final int subtitle_shadow_radius = 608;

    @DimenRes
    public static final int tooltip_corner_radius = 609;

    @DimenRes
    public static final int tooltip_horizontal_padding = 610;

    @DimenRes
    public static final int tooltip_margin = 611;

    @DimenRes
    public static final int tooltip_precise_anchor_extra_offset = 612;

    @DimenRes
    public static final int tooltip_precise_anchor_threshold = 613;

    @DimenRes
    public static final int tooltip_vertical_padding = 614;

    @DimenRes
    public static final int tooltip_y_offset_non_touch = 615;

    /**
     * tooltip_y_offset_touch is 616, the last dimension. The drawable kind begins at 617, so
     * dimension and drawable values meet without overlap.
     */
    @DimenRes
    public static final int tooltip_y_offset_touch = 616;
  }

  /**
   * Drawable resource constants run from 617 to 755. Each one identifies an image or drawable
   * resource, and values above 755 belong to the id kind. Switch statements mixing drawable and id
   * constants therefore cannot get duplicate labels from these two kinds.
   */
  public static final class drawable {
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 617;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 618;

    @DrawableRes
    public static final int abc_btn_borderless_material = 619;

    @DrawableRes
    public static final int abc_btn_check_material = 620;

    /**
     * The check-to-on pair is 621 and 622, and the radio-to-on pair is 626 and 627. The 000 and
     * 015 suffixes are part of the names and do not match the numeric gap of one.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 621;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 622;

    @DrawableRes
    public static final int abc_btn_colored_material = 623;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 624;

    @DrawableRes
    public static final int abc_btn_radio_material = 625;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 626;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 627;

    @DrawableRes
    public static final int abc_btn_rating_star_off_mtrl_alpha = 628;

    @DrawableRes
    public static final int abc_btn_rating_star_on_mtrl_alpha = 629;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 630;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 631;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 632;

    @DrawableRes
    public static final int abc_cab_background_top_material = 633;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 634;

    @DrawableRes
    public static final int abc_control_background_material = 635;

    @DrawableRes
    public static final int abc_dialog_material_background = 636;

    @DrawableRes
    public static final int abc_dialog_material_background_dark = 637;

    @DrawableRes
    public static final int abc_dialog_material_background_light = 638;

    @DrawableRes
    public static final int abc_edit_text_material = 639;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 640;

    @DrawableRes
    public static final int abc_ic_ab_back_mtrl_am_alpha = 641;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 642;

    @DrawableRes
    public static final int abc_ic_clear_material = 643;

    @DrawableRes
    public static final int abc_ic_clear_mtrl_alpha = 644;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 645;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 646;

    @DrawableRes
    public static final int abc_ic_go_search_api_mtrl_alpha = 647;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 648;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 649;

    @DrawableRes
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 650;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 651;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 652;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 653;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 654;

    @DrawableRes
    public static final int abc_ic_search_api_material = 655;

    @DrawableRes
    public static final int abc_ic_search_api_mtrl_alpha = 656;

    @DrawableRes
    public static final int abc_ic_star_black_16dp = 657;

    @DrawableRes
    public static final int abc_ic_star_black_36dp = 658;

    @DrawableRes
    public static final int abc_ic_star_black_48dp = 659;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 660;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 661;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 662;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 663;

    @DrawableRes
    public static final int abc_ic_voice_search_api_mtrl_alpha = 664;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 665;

    @DrawableRes
    public static final int abc_item_background_holo_light = 666;

    @DrawableRes
    public static final int abc_list_divider_material = 667;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 668;

    @DrawableRes
    public static final int abc_list_focused_holo = 669;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 670;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 671;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 672;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 673;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 674;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 675;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 676;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 677;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 678;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 679;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 680;

    @DrawableRes
    public static final int abc_ratingbar_full_material = 681;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 682;

    @DrawableRes
    public static final int abc_ratingbar_material = 683;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 684;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 685;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 686;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 687;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 688;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 689;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 690;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 691;

    @DrawableRes
    public static final int abc_seekbar_track_material = 692;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 693;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 694;

    @DrawableRes
    public static final int abc_switch_thumb_material = 695;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 696;

    @DrawableRes
    public static final int abc_tab_indicator_material = 697;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 698;

    @DrawableRes
    public static final int abc_text_cursor_material = 699;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 700;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 701;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 702;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 703;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 704;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 705;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 706;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 707;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 708;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 709;

    @DrawableRes
    public static final int abc_textfield_search_material = 710;

    @DrawableRes
    public static final int abc_vector_test = 711;

    /**
     * background_gray_bg is 712. It is the first unprefixed drawable after the abc_ run, which
     * ends at abc_vector_test, 711.
     */
    @DrawableRes
    public static final int background_gray_bg = 712;

    @DrawableRes
    public static final int background_img = 713;

    /**
     * bg_btn_dis, bg_btn_nor and bg_btn_pre hold 714, 715 and 716. They are three separate
     * drawables, and nothing in this class groups them beyond the shared name start.
     */
    @DrawableRes
    public static final int bg_btn_dis = 714;

    @DrawableRes
    public static final int bg_btn_nor = 715;

    @DrawableRes
    public static final int bg_btn_pre = 716;

    @DrawableRes
    public static final int bg_folder_item = 717;

    @DrawableRes
    public static final int bg_image_folder = 718;

    @DrawableRes
    public static final int dialog_loading_img = 719;

    @DrawableRes
    public static final int dialog_loading_style = 720;

    @DrawableRes
    public static final int dialog_style = 721;

    @DrawableRes
    public static final int ic_arrow_back = 722;

    @DrawableRes
    public static final int ic_cover_shade = 723;

    @DrawableRes
    public static final int ic_default_image = 724;

    @DrawableRes
    public static final int ic_launcher_background = 725;

    @DrawableRes
    public static final int ic_launcher_foreground = 726;

    @DrawableRes
    public static final int ic_vector_check = 727;

    @DrawableRes
    public static final int ic_vector_delete = 728;

    @DrawableRes
    public static final int icon_password = 729;

    @DrawableRes
    public static final int icon_username = 730;

    /**
     * The drawable logo is 731 and attr logo is 260. Setting an image from R2.attr.logo would pass
     * 260, which names an attribute rather than a drawable, and lint has no annotation on the attr
     * side to catch that.
     */
    @DrawableRes
    public static final int logo = 731;

    @DrawableRes
    public static final int notification_action_background = 732;

    @DrawableRes
    public static final int notification_bg = 733;

    @DrawableRes
    public static final int notification_bg_low = 734;

    @DrawableRes
    public static final int notification_bg_low_normal = 735;

    @DrawableRes
    public static final int notification_bg_low_pressed = 736;

    @DrawableRes
    public static final int notification_bg_normal = 737;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 738;

    @DrawableRes
    public static final int notification_icon_background = 739;

    @DrawableRes
    public static final int notification_template_icon_bg = 740;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 741;

    @DrawableRes
    public static final int notification_tile_bg = 742;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 743;

    /**
     * The selector_ drawables span 744 to 748. selector_login is 747, while the view id
     * layout_login is 867 and the layout activity_login is 1034.
     */
    @DrawableRes
    public static final int selector_back_press = 744;

    @DrawableRes
    public static final int selector_grid_camera_bg = 745;

    @DrawableRes
    public static final int selector_item_checked = 746;

    @DrawableRes
    public static final int selector_login = 747;

    @DrawableRes
    public static final int selector_top_ok = 748;

    @DrawableRes
    public static final int shadow = 749;

    @DrawableRes
    public static final int shape_dialog_bg = 750;

    @DrawableRes
    public static final int tooltip_frame_dark = 751;

    @DrawableRes
    public static final int tooltip_frame_light = 752;

    @DrawableRes
    public static final int white_background_bg = 753;

    @DrawableRes
    public static final int zxing_code_bg = 754;

    /**
     * zxing_line closes the drawable kind at 755. The id kind starts at 756 with
     * IMAGE_ACTIVITY_SHOW.
     */
    @DrawableRes
    public static final int zxing_line = 755;
  }


    /**
     * Attribute identifiers run from 239 to 375. Unlike most kinds here, these fields have no
     * resource-type annotation, so lint sees them as plain ints and accepts them for any int
     * parameter. Many names match the attribute part of styleable names with unrelated values.
     */
    public static final class attr {
        /**
         * layout_marginBottomPercent, the first attribute value at 239, is the attribute itself.
         * The styleable PercentLayout_Layout_layout_marginBottomPercent, 1983, is that attribute's
         * slot within one group, and the two numbers must not be swapped.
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
        /**
         * logo is 260 and logoDescription is 261. The Toolbar_ styleable entries with these names
         * are 2075 and 2076, the same one-step spacing at a different base.
         */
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
        /**
         * popupTheme is 278 here. The styleable entries named popupTheme are Spinner_ at 2029 and
         * Toolbar_ at 2080, so three distinct ints share this attribute name.
         */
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
        /**
         * refreshColor, refreshColors and refreshType are 289, 290 and 291. The
         * refresh_PullRefreshLayout_ styleable entries with the same endings are 2104 to 2106,
         * offset by 1815 in every case: 289 + 1815 = 2104.
         */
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
        /**
         * theme is 335. The styleable names View_theme (2097) and View_android_theme (2094) refer
         * to slots in one group, so choosing between them depends on which form was declared, not
         * on this value.
         */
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
        /**
         * titleMargins is 351, four above titleMargin at 346 with the four side margins in
         * between. The same layout recurs in the Toolbar_ styleable run at 2085 to 2090.
         */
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
         * windowNoTitle closes the attr kind at 375. The next value used in this class, 490,
         * starts the dimen kind, so attr values sit strictly below all dimension, drawable and
         * later values.
         */
        public static final int windowNoTitle = 375;
    }

    /**
     * Animation resource constants hold 1 to 18, the lowest numbers in this class. Like attr, they
     * carry no resource annotation, so at the type level they are plain ints.
     */
    public static final class anim {
        /**
         * The abc_ animations take 1 to 12. The unprefixed fade_in and fade_out, at 13 and 14, are
         * separate resources from abc_fade_in and abc_fade_out at 1 and 2, even though the names
         * match after the prefix.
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
        public static final int fade_in = 13;
        public static final int fade_out = 14;
        /**
         * hide_to_bottom and show_from_bottom are 15 and 16. Their neighbours abc_slide_in_bottom
         * and abc_slide_out_bottom, 7 and 9, are unrelated by value, so pairing enter and exit
         * animations takes explicit constants rather than arithmetic.
         */
        public static final int hide_to_bottom = 15;
        public static final int show_from_bottom = 16;
        public static final int top_in = 17;
        /**
         * top_out closes the animation kind at 18. The top_in and top_out pair, 17 and 18, is the
         * last pair of adjacent enter and exit names in the class.
         */
        public static final int top_out = 18;
    }
}
