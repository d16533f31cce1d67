package com.cyrolix.nkrx;

/**
 * Every field in this class is a static final int set from a literal, which makes it a Java
 * constant variable. Code that reads one compiles the number into its own class file. Changing a
 * value here does nothing for classes already compiled against the old number until they are
 * recompiled too. The same property is what lets these fields appear as case labels in a switch
 * and as annotation element values, where a plain int field would not compile.
 */
public final class R2 {

    public static final class id {
        /**
         * Capitals order before lowercase in this list, which puts this all-capital name first, at
         * 756, ahead of account at 757.
         */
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
         * The same name can appear in more than one group with a different value each time.
         * activity_main is 778 here but 1035 in layout, so the enclosing class must be named at
         * each use. Passing R2.id.activity_main where a layout is wanted hands over 778, not 1035.
         */
        @androidx.annotation.IdRes
        public static final int activity_main = 778;
        @androidx.annotation.IdRes
        public static final int activity_myapp = 779;
        /**
         * Within each group the values rise by one per entry, in character order of the names.
         * Capitals sort before lowercase letters, and '_' sorts after both, so "btnStopScan" (788)
         * comes before "btn_back" (789). Look up a neighbouring name by that order rather than by
         * meaning.
         */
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
         * cancel is 800 here and 1114 in string. Both are reachable by the short name cancel, so
         * the qualifying class decides which one a call site gets.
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
        /**
         * confirm is 819 here and 1115 in string, the same pairing as cancel. Check the group
         * before reusing the bare name.
         */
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
        @androidx.annotation.IdRes
        public static final int webview_common = 989;
        @androidx.annotation.IdRes
        public static final int withText = 990;
        @androidx.annotation.IdRes
        public static final int wrap = 991;
        /**
         * The last id value, 992. integer picks up at 993, so growing this group means renumbering
         * every later value to keep the groups apart.
         */
        @androidx.annotation.IdRes
        public static final int wrap_content = 992;
    }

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
         * The last integer value, 998. layout begins at 999 with no gap between them.
         */
        @androidx.annotation.IntegerRes
        public static final int status_bar_notification_info_maxnum = 998;
    }

    public static final class layout {
        @androidx.annotation.LayoutRes
        public static final int abc_action_bar_title_item = 999;
        /**
         * Reaches 1000 here. The numbers are not padded to a fixed width, so nothing should assume
         * a set number of digits.
         */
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
         * The last layout value, 1071. string starts at 1072, immediately after.
         */
        @androidx.annotation.LayoutRes
        public static final int webview_pullrefresh = 1071;
    }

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
        @androidx.annotation.StringRes
        public static final int app_name = 1113;
        @androidx.annotation.StringRes
        public static final int cancel = 1114;
        /**
         * Shares its name with id.confirm (819). Of the pair, it alone is typed as a string
         * resource.
         */
        @androidx.annotation.StringRes
        public static final int confirm = 1115;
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
         * 1132 is the highest value in the class. An entry added after it would take 1133 without
         * clashing with any other group.
         */
        @androidx.annotation.StringRes
        public static final int tip_loading = 1132;
    }
}
