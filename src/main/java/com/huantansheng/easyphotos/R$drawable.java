/*
 * Maps drawable names to fixed int identifiers, one public static final field per entry, so other
 * code can refer to an image by field name instead of by raw number. Most fields get their value
 * inline. Seven are blank finals that the static initializer assigns when the class is first
 * initialised, and the private constructor keeps the class from being instantiated. Every value
 * begins with 0x7f08 and rises in declaration order, with gaps between some neighbours.
 */
package com.huantansheng.easyphotos;

/**
 * Declared final and only ever holds constants, so there is nothing to subclass or extend. A new
 * entry must take a value not already used here, because two names sharing one number would point
 * to the same drawable.
 */
public final class R$drawable {
  /**
   * Values go up in declaration order but not always by one. Code must look an entry up by its
   * field and never reach a neighbour by adding to an identifier, because a skipped value may not
   * belong to any field here.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  public static final int abc_btn_colored_material = 0x7f08000e;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  public static final int abc_btn_radio_material = 0x7f080010;
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  public static final int abc_cab_background_top_material = 0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  public static final int abc_control_background_material = 0x7f080019;
  public static final int abc_dialog_material_background = 0x7f08001a;
  public static final int abc_edit_text_material = 0x7f08001b;
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  public static final int abc_ic_clear_material = 0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  public static final int abc_ic_search_api_material = 0x7f080027;
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  public static final int abc_item_background_holo_dark = 0x7f080029;
  public static final int abc_item_background_holo_light = 0x7f08002a;
  public static final int abc_list_divider_material = 0x7f08002b;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  public static final int abc_list_focused_holo = 0x7f08002d;
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  public static final int abc_list_selector_holo_light = 0x7f080036;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  public static final int abc_ratingbar_material = 0x7f08003a;
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  public static final int abc_seekbar_track_material = 0x7f080043;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  /**
   * Skips two values: the field above ends at 0x7f080045 and this one starts at 0x7f080048, so
   * 0x7f080046 and 0x7f080047 match no name in this class.
   */
  public static final int abc_switch_thumb_material = 0x7f080048;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  public static final int abc_tab_indicator_material = 0x7f08004a;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  public static final int abc_text_cursor_material = 0x7f08004c;
  /**
   * Another gap, from 0x7f08004c straight to 0x7f080050. Arithmetic such as
   * abc_text_cursor_material + 1 gives an identifier no field here declares.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  public static final int abc_textfield_search_material = 0x7f080054;
  public static final int abc_vector_test = 0x7f080055;
  public static final int avd_hide_password = 0x7f080056;
  public static final int avd_show_password = 0x7f080057;
  public static final int bg_dialog_album_items_background_easy_photos = 0x7f080059;
  public static final int bg_dialog_loading_easy_photos = 0x7f08005a;
  public static final int bg_menu_done_easy_photos = 0x7f08005b;
  public static final int bg_second_level_menu_easy_photos = 0x7f08005c;
  public static final int bg_seek_bar_alpha_easy_photos = 0x7f08005d;
  /**
   * This field and the next two have no initializer and are set in the static block to 0x7f08005e,
   * 0x7f08005f and 0x7f080060. Those fill the hole between 0x7f08005d above and 0x7f080061 below,
   * so the full run stays in order.
   */
  public static final int bg_select_false_easy_photos;
  public static final int bg_select_false_unable_easy_photos;
  public static final int bg_select_true_easy_photos;
  public static final int bg_selected_frame_easy_photos = 0x7f080061;
  public static final int bg_selected_frame_puzzle_easy_photos = 0x7f080062;
  public static final int bg_text_sticker_editor_easy_photos = 0x7f080063;
  public static final int btn_checkbox_checked_mtrl = 0x7f080064;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080065;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080066;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080067;
  public static final int btn_radio_off_mtrl = 0x7f080068;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080069;
  public static final int btn_radio_on_mtrl = 0x7f08006a;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006b;
  /**
   * Gap of two: btn_radio_on_to_off_mtrl_animation ends at 0x7f08006b and this run starts at
   * 0x7f08006e.
   */
  public static final int design_fab_background = 0x7f08006e;
  public static final int design_ic_visibility = 0x7f08006f;
  public static final int design_ic_visibility_off = 0x7f080070;
  public static final int design_password_eye = 0x7f080071;
  public static final int design_snackbar_background = 0x7f080072;
  /**
   * Large jump from 0x7f080072 to 0x7f0800c6, so many values in between belong to no name in this
   * class.
   */
  public static final int ic_album_item_choose_easy_photos = 0x7f0800c6;
  public static final int ic_album_items_name_easy_photos = 0x7f0800c7;
  public static final int ic_arrow_back_easy_photos = 0x7f0800c8;
  /**
   * Blank final like the select fields above. The static block sets this one to 0x7f0800c9 and the
   * next to 0x7f0800ca, which sit between ic_arrow_back_easy_photos at 0x7f0800c8 and
   * ic_black_easy_photos at 0x7f0800d3.
   */
  public static final int ic_arrow_down_easy_photos;
  public static final int ic_arrow_up_easy_photos;
  public static final int ic_black_easy_photos = 0x7f0800d3;
  public static final int ic_blue_easy_photos = 0x7f0800d4;
  public static final int ic_camera_easy_photos = 0x7f0800d7;
  public static final int ic_clear_easy_photos = 0x7f0800d8;
  public static final int ic_cyan_easy_photos = 0x7f0800da;
  public static final int ic_delete_easyy_photos = 0x7f0800db;
  public static final int ic_edit_easy_photos = 0x7f0800dc;
  public static final int ic_gray_easy_photos = 0x7f0800dd;
  public static final int ic_green_easy_photos = 0x7f0800de;
  public static final int ic_mtrl_checked_circle = 0x7f0800e2;
  public static final int ic_mtrl_chip_checked_black = 0x7f0800e3;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0800e4;
  public static final int ic_mtrl_chip_close_circle = 0x7f0800e5;
  public static final int ic_notifications_easy_photos = 0x7f0800e6;
  public static final int ic_orange_easy_photos = 0x7f0800e7;
  public static final int ic_play_easy_photos = 0x7f0800e8;
  public static final int ic_purple_easy_photos = 0x7f0800e9;
  public static final int ic_puzzle_corner_easy_photos = 0x7f0800ea;
  public static final int ic_puzzle_flip_easy_photos = 0x7f0800eb;
  public static final int ic_puzzle_mirror_easy_photos = 0x7f0800ec;
  public static final int ic_puzzle_padding_easy_photos = 0x7f0800ed;
  public static final int ic_puzzle_replace_easy_photos = 0x7f0800ee;
  public static final int ic_puzzle_rotate_easy_photos = 0x7f0800ef;
  public static final int ic_red_easy_photos = 0x7f0800f0;
  /**
   * Together with the next field these are the last two blank finals. The static block gives them
   * 0x7f0800f1 and 0x7f0800f2, between ic_red_easy_photos at 0x7f0800f0 and
   * ic_settings_easy_photos at 0x7f0800f3.
   */
  public static final int ic_selector_easy_photos;
  public static final int ic_selector_true_easy_photos;
  public static final int ic_settings_easy_photos = 0x7f0800f3;
  public static final int ic_white_easy_photos = 0x7f0800f4;
  public static final int ic_yelow_easy_photos = 0x7f0800f5;
  /**
   * Jumps from 0x7f0800f5 to 0x7f0801fe, the widest gap in the class.
   */
  public static final int mtrl_dialog_background = 0x7f0801fe;
  public static final int mtrl_dropdown_arrow = 0x7f0801ff;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080200;
  public static final int mtrl_ic_arrow_drop_up = 0x7f080201;
  public static final int mtrl_ic_cancel = 0x7f080202;
  public static final int mtrl_ic_error = 0x7f080203;
  public static final int mtrl_popupmenu_background = 0x7f080205;
  public static final int mtrl_popupmenu_background_dark = 0x7f080206;
  public static final int mtrl_tabs_default_indicator = 0x7f080207;
  public static final int navigation_empty_icon = 0x7f080208;
  public static final int notification_action_background = 0x7f080209;
  public static final int notification_bg = 0x7f08020a;
  public static final int notification_bg_low = 0x7f08020b;
  public static final int notification_bg_low_normal = 0x7f08020c;
  public static final int notification_bg_low_pressed = 0x7f08020d;
  public static final int notification_bg_normal = 0x7f08020e;
  public static final int notification_bg_normal_pressed = 0x7f08020f;
  public static final int notification_icon_background = 0x7f080210;
  public static final int notification_template_icon_bg = 0x7f080211;
  public static final int notification_template_icon_low_bg = 0x7f080212;
  public static final int notification_tile_bg = 0x7f080213;
  public static final int notify_panel_notification_icon_bg = 0x7f080214;
  public static final int progress_bar_easy_photos = 0x7f080216;
  /**
   * Leaps from progress_bar_easy_photos at 0x7f080216 to 0x7f080295. The last four fields then
   * count up by one to 0x7f080298, the highest value here.
   */
  public static final int test_custom_background = 0x7f080295;
  public static final int thumb_seek_bar_alpha_easy_photos = 0x7f080296;
  public static final int tooltip_frame_dark = 0x7f080297;
  public static final int tooltip_frame_light = 0x7f080298;

  static {
    // Runs once, when the class is first initialised, and is the only place the seven blank finals
    // get a value. Since these fields have no constant-expression initializer, Java does not treat
    // them as compile-time constants. Other classes read them at run time instead of inlining the
    // number, and they cannot serve as case labels in a switch statement. Moving the value into
    // the declaration would change both points.
    bg_select_false_easy_photos = 0x7f08005e;
    bg_select_false_unable_easy_photos = 0x7f08005f;
    bg_select_true_easy_photos = 0x7f080060;
    // Both arrow values come between 0x7f0800c8 and 0x7f0800d3, so their inline siblings stay in
    // ascending order.
    ic_arrow_down_easy_photos = 0x7f0800c9;
    ic_arrow_up_easy_photos = 0x7f0800ca;
    // Final two assignments. Each blank final must be assigned exactly once before the class
    // finishes initialising, or the class does not compile.
    ic_selector_easy_photos = 0x7f0800f1;
    ic_selector_true_easy_photos = 0x7f0800f2;
  }

  /**
   * Private and empty, so no instance can be created. All use goes through the static fields.
   */
  private R$drawable() {
  }
}
