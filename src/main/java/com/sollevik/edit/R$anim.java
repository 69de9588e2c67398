/*
 * Defines int constants, one per animation resource, that other code passes to resource-loading
 * calls instead of naming a resource by path. Every value shares the 0x7f01 prefix and rises in
 * listing order, so each ID is unique within this table. The fields are static final ints set from
 * literals, so Java inlines them into every class that reads them. A changed value therefore
 * reaches those callers only after they are recompiled.
 */
package com.sollevik.edit;

/**
 * Final, with only static members, so it serves purely as a namespace for the IDs below and is
 * never extended.
 */
public final class R$anim {
  /**
   * First and lowest ID of the table, 0x7f010000. The entries through abc_tooltip_exit take the
   * next eleven values up to 0x7f01000b, twelve IDs in all.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  /**
   * Enter and exit entries for the same direction sit on adjacent IDs, for example
   * anim_dialogx_bottom_enter at 0x7f01000d and anim_dialogx_bottom_exit at 0x7f01000e. Nothing
   * here links the two, so a caller that plays one and later the other must pass both constants
   * itself.
   */
  public static final int anim_dialogx_alpha_enter = 0x7f01000c;

  public static final int anim_dialogx_bottom_enter = 0x7f01000d;

  public static final int anim_dialogx_bottom_exit = 0x7f01000e;

  public static final int anim_dialogx_default_alpha_enter = 0x7f01000f;

  public static final int anim_dialogx_default_enter = 0x7f010010;

  public static final int anim_dialogx_default_exit = 0x7f010011;

  public static final int anim_dialogx_left_enter = 0x7f010012;

  public static final int anim_dialogx_left_exit = 0x7f010013;

  public static final int anim_dialogx_notification_enter = 0x7f010014;

  public static final int anim_dialogx_notification_exit = 0x7f010015;

  public static final int anim_dialogx_right_enter = 0x7f010016;

  public static final int anim_dialogx_right_exit = 0x7f010017;

  public static final int anim_dialogx_top_enter = 0x7f010018;

  public static final int anim_dialogx_top_exit = 0x7f010019;

  /**
   * The six checkbox entries run without a break from 0x7f01001a to 0x7f01001f. The six radio
   * entries that follow continue from 0x7f010020 to 0x7f010025, so the two groups share one
   * unbroken span.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001a;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001b;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01001c;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001d;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001e;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001f;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010020;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010021;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010022;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010023;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010024;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010025;

  public static final int bullet_bottom_dialog_enter = 0x7f010026;

  public static final int bullet_bottom_dialog_exit = 0x7f010027;

  public static final int cj_pay_activity_add_in_animation = 0x7f010028;

  public static final int cj_pay_activity_fade_in_animation = 0x7f010029;

  public static final int cj_pay_activity_fade_out_animation = 0x7f01002a;

  public static final int cj_pay_activity_remove_out_animation = 0x7f01002b;

  /**
   * This entry is named as an interpolator yet numbered in the same 0x7f01 range as the animations
   * around it. The ID alone does not say what kind of object the resource yields; the loading call
   * the caller picks decides that.
   */
  public static final int cj_pay_expo_easeout_interpolator = 0x7f01002c;

  public static final int cj_pay_fragment_down_out_animation = 0x7f01002d;

  public static final int cj_pay_fragment_up_in_animation = 0x7f01002e;

  public static final int cj_pay_quadratic_easein_interpolator = 0x7f01002f;

  public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010030;

  public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010031;

  public static final int cj_pay_slide_right_in = 0x7f010032;

  public static final int design_bottom_sheet_slide_in = 0x7f010033;

  public static final int design_bottom_sheet_slide_out = 0x7f010034;

  public static final int design_snackbar_in = 0x7f010035;

  public static final int design_snackbar_out = 0x7f010036;

  public static final int dialog_in_anim = 0x7f010037;

  public static final int dialog_out_anim = 0x7f010038;

  public static final int ec_alpha_in = 0x7f010039;

  public static final int ec_alpha_out = 0x7f01003a;

  public static final int ec_base_enter = 0x7f01003b;

  public static final int ec_base_exit = 0x7f01003c;

  public static final int ec_bottom_in = 0x7f01003d;

  public static final int ec_bottom_out = 0x7f01003e;

  public static final int ec_commerce_activity_in = 0x7f01003f;

  public static final int ec_commerce_activity_out = 0x7f010040;

  public static final int ec_commerce_pre_out = 0x7f010041;

  public static final int ec_pop_bottom_in = 0x7f010042;

  public static final int ec_pop_bottom_out = 0x7f010043;

  public static final int ec_pop_slide_in = 0x7f010044;

  public static final int ec_pop_slide_out = 0x7f010045;

  public static final int ec_slide_in = 0x7f010046;

  public static final int ec_slide_out = 0x7f010047;

  public static final int ec_zoom_in = 0x7f010048;

  public static final int ec_zoom_out = 0x7f010049;

  /**
   * Comes after ec_zoom_out at 0x7f010049 but has the value 0x7f01004c, so IDs here increase but
   * are not always consecutive. Code must not derive one ID from another by adding an offset; it
   * must name the field.
   */
  public static final int fragment_fast_out_extra_slow_in = 0x7f01004c;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f01004d;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f01004e;

  public static final int mtrl_card_lowers_interpolator = 0x7f01004f;

  public static final int pop_hide = 0x7f010050;

  public static final int pop_show = 0x7f010051;

  /**
   * The ps_anim entries form an unbroken run from 0x7f010052 to 0x7f010061, sixteen IDs, with
   * interpolator-named entries mixed in among the animations.
   */
  public static final int ps_anim_album_dismiss = 0x7f010052;

  public static final int ps_anim_album_show = 0x7f010053;

  public static final int ps_anim_alpha_enter = 0x7f010054;

  public static final int ps_anim_alpha_exit = 0x7f010055;

  public static final int ps_anim_anticipate_interpolator = 0x7f010056;

  public static final int ps_anim_down_out = 0x7f010057;

  public static final int ps_anim_enter = 0x7f010058;

  public static final int ps_anim_exit = 0x7f010059;

  public static final int ps_anim_fade_in = 0x7f01005a;

  public static final int ps_anim_fade_out = 0x7f01005b;

  public static final int ps_anim_fall_enter = 0x7f01005c;

  public static final int ps_anim_layout_fall_enter = 0x7f01005d;

  public static final int ps_anim_modal_in = 0x7f01005e;

  public static final int ps_anim_modal_out = 0x7f01005f;

  public static final int ps_anim_overshoot_interpolator = 0x7f010060;

  public static final int ps_anim_up_in = 0x7f010061;

  public static final int quit_fullscreen = 0x7f010062;

  public static final int shopping_popup_fade_in = 0x7f010063;

  public static final int shopping_popup_fade_out = 0x7f010064;

  /**
   * Last and highest ID in the table, 0x7f010065.
   */
  public static final int start_fullscreen = 0x7f010065;

  /**
   * Private, so the class cannot be instantiated and the constants are read only through the class
   * name.
   */
  private R$anim() {}
}
