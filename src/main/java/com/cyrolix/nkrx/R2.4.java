package com.cyrolix.nkrx;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

/**
 * Holds int constants for dimension and drawable resources, grouped into one nested class per
 * resource type. Every field is a static final int set from a literal, so each is a compile-time
 * constant. The compiler copies its value into any class that reads it rather than looking it up
 * here at run time. After a value changes, every class that uses it must be recompiled, or it
 * keeps the old number.
 */
public final class R2 {
  /**
   * Dimension constants. Values run without gaps from 490 to 616, one per name, ascending in the
   * alphabetical order of the names. Because they are constant expressions, they can be used as
   * switch case labels and annotation arguments. Two fields with the same value would make such
   * case labels collide and fail to compile, so each value must stay unique here and across the
   * drawable class.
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
     * Last dimension value, 616. The drawable class continues at 617, so the two ranges sit back
     * to back with no overlap. Adding a dimension here without renumbering the drawables would
     * reuse 617, which already names a drawable.
     */
    @DimenRes
    public static final int tooltip_y_offset_touch = 616;
  }

  /**
   * Drawable constants. Values run without gaps from 617 to 755, one per name, in alphabetical
   * order of the names: 139 entries in all. The same inlining rule applies as for the dimension
   * constants, so a changed value only reaches callers after they are recompiled.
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
     * The numbered suffixes, such as _000 and _015 here and _00001 and _00012 further down, are
     * part of the names as they stand. Sorting places them by the full name, so they fall between
     * their neighbours in plain string order.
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
     * Entries from here on mix with the abc_ names only through alphabetical order. Their values
     * continue the same sequence: background_gray_bg is 712, directly after abc_vector_test at
     * 711.
     */
    @DrawableRes
    public static final int background_gray_bg = 712;

    @DrawableRes
    public static final int background_img = 713;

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
     * Last drawable value, 755. Any new drawable added at the end would take 756. Inserting one in
     * alphabetical position instead shifts every later value by one, and every class that reads
     * those fields must then be recompiled.
     */
    @DrawableRes
    public static final int zxing_line = 755;
  }
}
