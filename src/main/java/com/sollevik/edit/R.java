package com.sollevik.edit;

public final class R {
  private R() {}

  /*
   * Defines int constants, one per animation resource, that other code passes to resource-loading
   * calls instead of naming a resource by path. Every value shares the 0x7f01 prefix and rises in
   * listing order, so each ID is unique within this table. The fields are static final ints set from
   * literals, so Java inlines them into every class that reads them. A changed value therefore
   * reaches those callers only after they are recompiled.
   */

  /**
   * Final, with only static members, so it serves purely as a namespace for the IDs below and is
   * never extended.
   */
  public static final class anim {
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
    private anim() {}
  }

  /*
   * Holds int IDs for font resources, all in the 0x7f09 range.
   */

  public static final class font {
    public static final int fonthm = 0x7f090001;

    public static final int hm = 0x7f090002;

    public static final int roboto_medium_numbers = 0x7f090005;

    private font() {}
  }

  /*
   * Maps names to int IDs for mipmap image resources, so UI code can set icons and backgrounds by
   * constant instead of by path. All values share the 0x7f0e prefix, distinct from 0x7f01 for
   * animations and 0x7f09 for fonts. As a result, an ID from this table never equals one from those
   * tables. The values grow in listing order but skip numbers in places. As compile-time constants,
   * they are copied into every class that reads them, so a changed value needs those classes
   * rebuilt.
   */

  /**
   * Final, with a private constructor and only constants, so it is used purely through static field
   * access.
   */
  public static final class mipmap {
    /**
     * Lowest ID here, 0x7f0e0000; aa_gd follows directly at 0x7f0e0001.
     */
    public static final int aa_bf = 0x7f0e0000;

    public static final int aa_gd = 0x7f0e0001;

    public static final int aa_ic33 = 0x7f0e0002;

    public static final int aa_ic35 = 0x7f0e0003;

    public static final int aa_ic36 = 0x7f0e0004;

    public static final int aa_jia = 0x7f0e0005;

    public static final int aa_jian = 0x7f0e0006;

    /**
     * Jumps from aa_jian at 0x7f0e0006 to 0x7f0e0009, one of several gaps in this table.
     * Neighbouring names therefore do not imply neighbouring IDs.
     */
    public static final int aa_pause = 0x7f0e0009;

    public static final int aa_play = 0x7f0e000a;

    public static final int aa_sy_bc = 0x7f0e000b;

    public static final int aa_sy_bc1 = 0x7f0e000c;

    public static final int aa_sy_bg = 0x7f0e000d;

    public static final int aa_sy_sc = 0x7f0e000e;

    public static final int aa_sy_tq = 0x7f0e000f;

    public static final int aa_sy_yx = 0x7f0e0010;

    public static final int aa_sy_yy = 0x7f0e0011;

    public static final int aa_wxz = 0x7f0e0012;

    public static final int aa_xz = 0x7f0e0013;

    public static final int aa_zt = 0x7f0e0014;

    /**
     * bb_pause and bb_play take adjacent IDs 0x7f0e001d and 0x7f0e001e, as aa_pause and aa_play do
     * at 0x7f0e0009 and 0x7f0e000a. A toggle that swaps images must hold both constants, since they
     * are separate resources linked only by name.
     */
    public static final int bb_pause = 0x7f0e001d;

    public static final int bb_play = 0x7f0e001e;

    public static final int bg_base_transparent = 0x7f0e001f;

    public static final int history_more = 0x7f0e0023;

    public static final int ic_back = 0x7f0e0024;

    public static final int ic_base_title_back = 0x7f0e0025;

    public static final int ic_bian = 0x7f0e0026;

    public static final int ic_controller_easy_photos = 0x7f0e0029;

    public static final int ic_delete = 0x7f0e002a;

    public static final int ic_delete_easy_photos = 0x7f0e002b;

    public static final int ic_editor_easy_photos = 0x7f0e002c;

    public static final int ic_ffmepg_delete = 0x7f0e002d;

    public static final int ic_ly = 0x7f0e002f;

    public static final int ic_mirror_easy_photos = 0x7f0e0036;

    public static final int ic_rotate_easy_photos = 0x7f0e0039;

    public static final int ic_save = 0x7f0e003a;

    public static final int ic_start = 0x7f0e003b;

    public static final int ic_yb = 0x7f0e003d;

    public static final int ic_zb = 0x7f0e003f;

    public static final int ico_dialogx_error = 0x7f0e0040;

    public static final int ico_dialogx_success = 0x7f0e0041;

    public static final int ico_dialogx_warning = 0x7f0e0042;

    public static final int icon_reset = 0x7f0e0043;

    public static final int img_dialogx_bottom_menu_material_item_multi_selection = 0x7f0e0044;

    public static final int img_dialogx_bottom_menu_material_item_non_multi_select = 0x7f0e0045;

    public static final int img_dialogx_bottom_menu_material_item_non_select = 0x7f0e0046;

    public static final int img_dialogx_bottom_menu_material_item_selection = 0x7f0e0047;

    public static final int img_drawable_down = 0x7f0e0048;

    public static final int live_loading = 0x7f0e0049;

    public static final int live_loading_cancel = 0x7f0e004a;

    public static final int music_p = 0x7f0e004b;

    public static final int music_save = 0x7f0e004c;

    public static final int pause_record = 0x7f0e004d;

    public static final int record_save = 0x7f0e004f;

    public static final int vba_bg_10 = 0x7f0e0058;

    /**
     * The six tab entries run without a break from 0x7f0e0059 to 0x7f0e005e, so tab n happens to
     * have ID 0x7f0e0058 plus n; for tab 4 that gives 0x7f0e005c, matching the field. This holds
     * only for this run, so code should still name each field rather than add to a base.
     */
    public static final int vba_effect_tab1 = 0x7f0e0059;

    public static final int vba_effect_tab2 = 0x7f0e005a;

    public static final int vba_effect_tab3 = 0x7f0e005b;

    public static final int vba_effect_tab4 = 0x7f0e005c;

    public static final int vba_effect_tab5 = 0x7f0e005d;

    public static final int vba_effect_tab6 = 0x7f0e005e;

    /**
     * The numbered icons vba_ic_08 through vba_ic_53 run without a break. For example, 0x7f0e005f
     * plus (53 minus 8), which is 45 or 0x2d, gives 0x7f0e008c, the value of vba_ic_53. No field
     * maps a number to an ID, so each icon must still be referenced by name.
     */
    public static final int vba_ic_08 = 0x7f0e005f;

    public static final int vba_ic_09 = 0x7f0e0060;

    public static final int vba_ic_10 = 0x7f0e0061;

    public static final int vba_ic_11 = 0x7f0e0062;

    public static final int vba_ic_12 = 0x7f0e0063;

    public static final int vba_ic_13 = 0x7f0e0064;

    public static final int vba_ic_14 = 0x7f0e0065;

    public static final int vba_ic_15 = 0x7f0e0066;

    public static final int vba_ic_16 = 0x7f0e0067;

    public static final int vba_ic_17 = 0x7f0e0068;

    public static final int vba_ic_18 = 0x7f0e0069;

    public static final int vba_ic_19 = 0x7f0e006a;

    public static final int vba_ic_20 = 0x7f0e006b;

    public static final int vba_ic_21 = 0x7f0e006c;

    public static final int vba_ic_22 = 0x7f0e006d;

    public static final int vba_ic_23 = 0x7f0e006e;

    public static final int vba_ic_24 = 0x7f0e006f;

    public static final int vba_ic_25 = 0x7f0e0070;

    public static final int vba_ic_26 = 0x7f0e0071;

    public static final int vba_ic_27 = 0x7f0e0072;

    public static final int vba_ic_28 = 0x7f0e0073;

    public static final int vba_ic_29 = 0x7f0e0074;

    public static final int vba_ic_30 = 0x7f0e0075;

    public static final int vba_ic_31 = 0x7f0e0076;

    public static final int vba_ic_32 = 0x7f0e0077;

    public static final int vba_ic_33 = 0x7f0e0078;

    public static final int vba_ic_34 = 0x7f0e0079;

    public static final int vba_ic_35 = 0x7f0e007a;

    public static final int vba_ic_36 = 0x7f0e007b;

    public static final int vba_ic_37 = 0x7f0e007c;

    public static final int vba_ic_38 = 0x7f0e007d;

    public static final int vba_ic_39 = 0x7f0e007e;

    public static final int vba_ic_40 = 0x7f0e007f;

    public static final int vba_ic_41 = 0x7f0e0080;

    public static final int vba_ic_42 = 0x7f0e0081;

    public static final int vba_ic_43 = 0x7f0e0082;

    public static final int vba_ic_44 = 0x7f0e0083;

    public static final int vba_ic_45 = 0x7f0e0084;

    public static final int vba_ic_46 = 0x7f0e0085;

    public static final int vba_ic_47 = 0x7f0e0086;

    public static final int vba_ic_48 = 0x7f0e0087;

    public static final int vba_ic_49 = 0x7f0e0088;

    public static final int vba_ic_50 = 0x7f0e0089;

    public static final int vba_ic_51 = 0x7f0e008a;

    public static final int vba_ic_52 = 0x7f0e008b;

    public static final int vba_ic_53 = 0x7f0e008c;

    /**
     * The numbered run ends at 0x7f0e008c, and the named icons continue from 0x7f0e008d in listing
     * order.
     */
    public static final int vba_ic_add = 0x7f0e008d;

    public static final int vba_ic_anchor_left_cut = 0x7f0e008e;

    public static final int vba_ic_anchor_right_cut = 0x7f0e008f;

    public static final int vba_ic_au_fr = 0x7f0e0090;

    public static final int vba_ic_au_fr_white = 0x7f0e0091;

    public static final int vba_ic_audition = 0x7f0e0092;

    public static final int vba_ic_back_two = 0x7f0e0093;

    public static final int vba_ic_blend_play = 0x7f0e0094;

    public static final int vba_ic_blend_play_02 = 0x7f0e0095;

    public static final int vba_ic_blend_set = 0x7f0e0096;

    public static final int vba_ic_blend_set_02 = 0x7f0e0097;

    public static final int vba_ic_delete = 0x7f0e0098;

    public static final int vba_ic_down = 0x7f0e0099;

    public static final int vba_ic_down_02 = 0x7f0e009a;

    public static final int vba_ic_down_ok = 0x7f0e009b;

    public static final int vba_ic_drop_down = 0x7f0e009c;

    public static final int vba_ic_left = 0x7f0e009d;

    public static final int vba_ic_more = 0x7f0e009e;

    public static final int vba_ic_more02 = 0x7f0e009f;

    public static final int vba_ic_music = 0x7f0e00a0;

    public static final int vba_ic_music_add = 0x7f0e00a1;

    public static final int vba_ic_play = 0x7f0e00a2;

    public static final int vba_ic_pull_up = 0x7f0e00a3;

    public static final int vba_ic_right = 0x7f0e00a4;

    public static final int vba_ic_se = 0x7f0e00a5;

    public static final int vba_ic_se_un = 0x7f0e00a6;

    public static final int vba_ic_stop = 0x7f0e00a7;

    /**
     * The off and on switch images take adjacent IDs 0x7f0e00a8 and 0x7f0e00a9. Showing a switch
     * state means choosing between these two constants at the call site.
     */
    public static final int vba_ic_switch_off = 0x7f0e00a8;

    public static final int vba_ic_switch_on = 0x7f0e00a9;

    public static final int vba_ic_text_edit = 0x7f0e00aa;

    public static final int vba_ic_time_add = 0x7f0e00ab;

    public static final int vba_ic_time_reduce = 0x7f0e00ac;

    public static final int vba_ic_warn = 0x7f0e00ad;

    public static final int vba_ic_zfile_aduio_pause = 0x7f0e00ae;

    public static final int vba_ic_zfile_audio_play = 0x7f0e00af;

    public static final int vba_icon_accompaniment = 0x7f0e00b0;

    public static final int vba_icon_ad = 0x7f0e00b1;

    public static final int vba_icon_add_audio = 0x7f0e00b2;

    public static final int vba_icon_decibel_add = 0x7f0e00b3;

    public static final int vba_icon_decibel_reduce = 0x7f0e00b4;

    public static final int vba_icon_default_cover = 0x7f0e00b5;

    public static final int vba_icon_delete_tag = 0x7f0e00b6;

    public static final int vba_icon_dialog_cancel = 0x7f0e00b7;

    public static final int vba_icon_dialog_ok = 0x7f0e00b8;

    public static final int vba_icon_edit = 0x7f0e00b9;

    /**
     * The eight numbered effect icons span 0x7f0e00ba to 0x7f0e00c1 without a gap. The named effect
     * icons then continue from 0x7f0e00c2.
     */
    public static final int vba_icon_effect_01 = 0x7f0e00ba;

    public static final int vba_icon_effect_02 = 0x7f0e00bb;

    public static final int vba_icon_effect_03 = 0x7f0e00bc;

    public static final int vba_icon_effect_04 = 0x7f0e00bd;

    public static final int vba_icon_effect_05 = 0x7f0e00be;

    public static final int vba_icon_effect_06 = 0x7f0e00bf;

    public static final int vba_icon_effect_07 = 0x7f0e00c0;

    public static final int vba_icon_effect_08 = 0x7f0e00c1;

    public static final int vba_icon_effect_funny = 0x7f0e00c2;

    public static final int vba_icon_effect_gill = 0x7f0e00c3;

    public static final int vba_icon_effect_girl = 0x7f0e00c4;

    public static final int vba_icon_effect_loli = 0x7f0e00c5;

    public static final int vba_icon_effect_man = 0x7f0e00c6;

    public static final int vba_icon_effect_robot = 0x7f0e00c7;

    public static final int vba_icon_effect_uncle = 0x7f0e00c8;

    public static final int vba_icon_export = 0x7f0e00c9;

    public static final int vba_icon_human_voice = 0x7f0e00ca;

    public static final int vba_icon_merge = 0x7f0e00cb;

    public static final int vba_icon_more = 0x7f0e00cc;

    public static final int vba_icon_music = 0x7f0e00cd;

    public static final int vba_icon_music_note = 0x7f0e00ce;

    public static final int vba_icon_music_note2 = 0x7f0e00cf;

    public static final int vba_icon_no = 0x7f0e00d0;

    public static final int vba_icon_nodata = 0x7f0e00d1;

    public static final int vba_icon_play_big = 0x7f0e00d2;

    public static final int vba_icon_reset = 0x7f0e00d3;

    public static final int vba_icon_save = 0x7f0e00d4;

    public static final int vba_icon_save_audio = 0x7f0e00d5;

    public static final int vba_icon_search = 0x7f0e00d6;

    public static final int vba_icon_stop_big = 0x7f0e00d7;

    public static final int vba_icon_text_clear = 0x7f0e00d8;

    /**
     * The vba_icon_wd entries form an unbroken run of thirteen IDs from 0x7f0e00d9 to 0x7f0e00e5, in
     * the order listed.
     */
    public static final int vba_icon_wd_bj = 0x7f0e00d9;

    public static final int vba_icon_wd_fwtk = 0x7f0e00da;

    public static final int vba_icon_wd_fx = 0x7f0e00db;

    public static final int vba_icon_wd_gywm = 0x7f0e00dc;

    public static final int vba_icon_wd_hy = 0x7f0e00dd;

    public static final int vba_icon_wd_jcgz = 0x7f0e00de;

    public static final int vba_icon_wd_jj = 0x7f0e00df;

    public static final int vba_icon_wd_ls = 0x7f0e00e0;

    public static final int vba_icon_wd_pj = 0x7f0e00e1;

    public static final int vba_icon_wd_qlhc = 0x7f0e00e2;

    public static final int vba_icon_wd_sc = 0x7f0e00e3;

    public static final int vba_icon_wd_yjfk = 0x7f0e00e4;

    public static final int vba_icon_wd_zh = 0x7f0e00e5;

    /**
     * The marker icons come as left and right sets of focused, normal and pressed images, with an
     * extra normal_dark on the right, spanning 0x7f0e00e6 to 0x7f0e00ec. Each state is a separate
     * ID, so mapping a view state to an image is left to the caller.
     */
    public static final int vba_marker_left_focused = 0x7f0e00e6;

    public static final int vba_marker_left_normal = 0x7f0e00e7;

    public static final int vba_marker_left_pressed = 0x7f0e00e8;

    public static final int vba_marker_right_focused = 0x7f0e00e9;

    public static final int vba_marker_right_normal = 0x7f0e00ea;

    public static final int vba_marker_right_normal_dark = 0x7f0e00eb;

    public static final int vba_marker_right_pressed = 0x7f0e00ec;

    public static final int vba_seekbar_bg = 0x7f0e00ed;

    public static final int vba_seekbar_sel_bg = 0x7f0e00ee;

    /**
     * Skips 0x7f0e00ef after vba_seekbar_sel_bg at 0x7f0e00ee.
     */
    public static final int vbv_ic_back_03 = 0x7f0e00f0;

    /**
     * Last and highest ID in the table, 0x7f0e010e, well past vbv_ic_back_03 at 0x7f0e00f0.
     */
    public static final int video_list = 0x7f0e010e;

    /**
     * Private, so no instance can be created and the IDs are reached only through the class name.
     */
    private mipmap() {}
  }

  // ---- resources of the app that the module code names (each is the app's id) ----
  public static final class id {
    public static final int ad_artist = sheng.honmy.videolgj.R.id.ad_artist;
    public static final int ad_duration = sheng.honmy.videolgj.R.id.ad_duration;
    public static final int ad_image = sheng.honmy.videolgj.R.id.ad_image;
    public static final int ad_name = sheng.honmy.videolgj.R.id.ad_name;
    public static final int audioView = sheng.honmy.videolgj.R.id.audioView;
    public static final int btn_save = sheng.honmy.videolgj.R.id.btn_save;
    public static final int con_01 = sheng.honmy.videolgj.R.id.con_01;
    public static final int con_02 = sheng.honmy.videolgj.R.id.con_02;
    public static final int con_03 = sheng.honmy.videolgj.R.id.con_03;
    public static final int con_04 = sheng.honmy.videolgj.R.id.con_04;
    public static final int con_bit = sheng.honmy.videolgj.R.id.con_bit;
    public static final int con_format = sheng.honmy.videolgj.R.id.con_format;
    public static final int con_layout = sheng.honmy.videolgj.R.id.con_layout;
    public static final int con_rate = sheng.honmy.videolgj.R.id.con_rate;
    public static final int con_se_type = sheng.honmy.videolgj.R.id.con_se_type;
    public static final int constraintLayout2 = sheng.honmy.videolgj.R.id.constraintLayout2;
    public static final int et_filename = sheng.honmy.videolgj.R.id.et_filename;
    public static final int ic_back = sheng.honmy.videolgj.R.id.ic_back;
    public static final int iv = sheng.honmy.videolgj.R.id.iv;
    public static final int iv_back = sheng.honmy.videolgj.R.id.iv_back;
    public static final int iv_delete = sheng.honmy.videolgj.R.id.iv_delete;
    public static final int iv_edit = sheng.honmy.videolgj.R.id.iv_edit;
    public static final int iv_end_add = sheng.honmy.videolgj.R.id.iv_end_add;
    public static final int iv_end_reduce = sheng.honmy.videolgj.R.id.iv_end_reduce;
    public static final int iv_head = sheng.honmy.videolgj.R.id.iv_head;
    public static final int iv_image = sheng.honmy.videolgj.R.id.iv_image;
    public static final int iv_more = sheng.honmy.videolgj.R.id.iv_more;
    public static final int iv_play = sheng.honmy.videolgj.R.id.iv_play;
    public static final int iv_record = sheng.honmy.videolgj.R.id.iv_record;
    public static final int iv_se = sheng.honmy.videolgj.R.id.iv_se;
    public static final int iv_start_add = sheng.honmy.videolgj.R.id.iv_start_add;
    public static final int iv_start_reduce = sheng.honmy.videolgj.R.id.iv_start_reduce;
    public static final int ll_result = sheng.honmy.videolgj.R.id.ll_result;
    public static final int playerView = sheng.honmy.videolgj.R.id.playerView;
    public static final int rb_01 = sheng.honmy.videolgj.R.id.rb_01;
    public static final int rb_02 = sheng.honmy.videolgj.R.id.rb_02;
    public static final int rb_position_01 = sheng.honmy.videolgj.R.id.rb_position_01;
    public static final int rb_position_02 = sheng.honmy.videolgj.R.id.rb_position_02;
    public static final int rb_position_03 = sheng.honmy.videolgj.R.id.rb_position_03;
    public static final int record = sheng.honmy.videolgj.R.id.record;
    public static final int recycler = sheng.honmy.videolgj.R.id.recycler;
    public static final int rg_format = sheng.honmy.videolgj.R.id.rg_format;
    public static final int seekBar = sheng.honmy.videolgj.R.id.seekBar;
    public static final int statusBarView2 = sheng.honmy.videolgj.R.id.statusBarView2;
    public static final int tab_layout = sheng.honmy.videolgj.R.id.tab_layout;
    public static final int text1 = sheng.honmy.videolgj.R.id.text1;
    public static final int text2 = sheng.honmy.videolgj.R.id.text2;
    public static final int text3 = sheng.honmy.videolgj.R.id.text3;
    public static final int textview1 = sheng.honmy.videolgj.R.id.textview1;
    public static final int textView17 = sheng.honmy.videolgj.R.id.textView17;
    public static final int tv_01 = sheng.honmy.videolgj.R.id.tv_01;
    public static final int tv_02 = sheng.honmy.videolgj.R.id.tv_02;
    public static final int tv_03 = sheng.honmy.videolgj.R.id.tv_03;
    public static final int tv_04 = sheng.honmy.videolgj.R.id.tv_04;
    public static final int tv_add = sheng.honmy.videolgj.R.id.tv_add;
    public static final int tv_album = sheng.honmy.videolgj.R.id.tv_album;
    public static final int tv_audio_format = sheng.honmy.videolgj.R.id.tv_audio_format;
    public static final int tv_bit = sheng.honmy.videolgj.R.id.tv_bit;
    public static final int tv_cancle = sheng.honmy.videolgj.R.id.tv_cancle;
    public static final int tv_class = sheng.honmy.videolgj.R.id.tv_class;
    public static final int tv_close = sheng.honmy.videolgj.R.id.tv_close;
    public static final int tv_cover = sheng.honmy.videolgj.R.id.tv_cover;
    public static final int tv_current = sheng.honmy.videolgj.R.id.tv_current;
    public static final int tv_current_total = sheng.honmy.videolgj.R.id.tv_current_total;
    public static final int tv_delete = sheng.honmy.videolgj.R.id.tv_delete;
    public static final int tv_duration = sheng.honmy.videolgj.R.id.tv_duration;
    public static final int tv_duration_total = sheng.honmy.videolgj.R.id.tv_duration_total;
    public static final int tv_empty = sheng.honmy.videolgj.R.id.tv_empty;
    public static final int tv_extract_audio = sheng.honmy.videolgj.R.id.tv_extract_audio;
    public static final int tv_fade_in = sheng.honmy.videolgj.R.id.tv_fade_in;
    public static final int tv_format = sheng.honmy.videolgj.R.id.tv_format;
    public static final int tv_name = sheng.honmy.videolgj.R.id.tv_name;
    public static final int tv_name_02 = sheng.honmy.videolgj.R.id.tv_name_02;
    public static final int tv_no = sheng.honmy.videolgj.R.id.tv_no;
    public static final int tv_out = sheng.honmy.videolgj.R.id.tv_out;
    public static final int tv_play = sheng.honmy.videolgj.R.id.tv_play;
    public static final int tv_progress = sheng.honmy.videolgj.R.id.tv_progress;
    public static final int tv_rate = sheng.honmy.videolgj.R.id.tv_rate;
    public static final int tv_save = sheng.honmy.videolgj.R.id.tv_save;
    public static final int tv_save_name = sheng.honmy.videolgj.R.id.tv_save_name;
    public static final int tv_se_type = sheng.honmy.videolgj.R.id.tv_se_type;
    public static final int tv_set_end = sheng.honmy.videolgj.R.id.tv_set_end;
    public static final int tv_set_start = sheng.honmy.videolgj.R.id.tv_set_start;
    public static final int tv_singer = sheng.honmy.videolgj.R.id.tv_singer;
    public static final int tv_size = sheng.honmy.videolgj.R.id.tv_size;
    public static final int tv_str = sheng.honmy.videolgj.R.id.tv_str;
    public static final int tv_time = sheng.honmy.videolgj.R.id.tv_time;
    public static final int tv_tips = sheng.honmy.videolgj.R.id.tv_tips;
    public static final int tv_title = sheng.honmy.videolgj.R.id.tv_title;
    public static final int tv_yes = sheng.honmy.videolgj.R.id.tv_yes;
    public static final int video_list = sheng.honmy.videolgj.R.id.video_list;
    public static final int view_bg = sheng.honmy.videolgj.R.id.view_bg;
    public static final int viewpager = sheng.honmy.videolgj.R.id.viewpager;
    public static final int zpImg = sheng.honmy.videolgj.R.id.zpImg;
    public static final int zpText = sheng.honmy.videolgj.R.id.zpText;

    private id() {}
  }

  public static final class layout {
    public static final int vba_activity_audio_edit = sheng.honmy.videolgj.R.layout.vba_activity_audio_edit;
    public static final int vba_activity_audio_extract2 = sheng.honmy.videolgj.R.layout.vba_activity_audio_extract2;
    public static final int vba_activity_audio_list = sheng.honmy.videolgj.R.layout.vba_activity_audio_list;
    public static final int vba_activity_audio_show = sheng.honmy.videolgj.R.layout.vba_activity_audio_show;
    public static final int vba_activity_bitmap2video = sheng.honmy.videolgj.R.layout.vba_activity_bitmap2video;
    public static final int vba_activity_cover = sheng.honmy.videolgj.R.layout.vba_activity_cover;
    public static final int vba_activity_cropping = sheng.honmy.videolgj.R.layout.vba_activity_cropping;
    public static final int vba_activity_fade_in = sheng.honmy.videolgj.R.layout.vba_activity_fade_in;
    public static final int vba_activity_recorder = sheng.honmy.videolgj.R.layout.vba_activity_recorder;
    public static final int vba_activity_transformation = sheng.honmy.videolgj.R.layout.vba_activity_transformation;
    public static final int vba_activity_video = sheng.honmy.videolgj.R.layout.vba_activity_video;
    public static final int vba_dialog_cropping = sheng.honmy.videolgj.R.layout.vba_dialog_cropping;
    public static final int vba_dialog_filename_input = sheng.honmy.videolgj.R.layout.vba_dialog_filename_input;
    public static final int vba_dialog_save_file = sheng.honmy.videolgj.R.layout.vba_dialog_save_file;
    public static final int vba_dialog_wave_loading = sheng.honmy.videolgj.R.layout.vba_dialog_wave_loading;
    public static final int vba_fra_audio_list = sheng.honmy.videolgj.R.layout.vba_fra_audio_list;
    public static final int vba_fra_basic = sheng.honmy.videolgj.R.layout.vba_fra_basic;
    public static final int vba_fra_quality = sheng.honmy.videolgj.R.layout.vba_fra_quality;
    public static final int vba_item_audio_fragment = sheng.honmy.videolgj.R.layout.vba_item_audio_fragment;
    public static final int vba_item_audio_list = sheng.honmy.videolgj.R.layout.vba_item_audio_list;
    public static final int vba_layout_delete = sheng.honmy.videolgj.R.layout.vba_layout_delete;
    public static final int vba_layout_player = sheng.honmy.videolgj.R.layout.vba_layout_player;
    public static final int vbv_activity_to_audio = sheng.honmy.videolgj.R.layout.vbv_activity_to_audio;
    public static final int vbv_activity_video_show = sheng.honmy.videolgj.R.layout.vbv_activity_video_show;

    private layout() {}
  }

  public static final class string {
    public static final int vba_alert_title_success = sheng.honmy.videolgj.R.string.vba_alert_title_success;
    public static final int vba_hint_09 = sheng.honmy.videolgj.R.string.vba_hint_09;
    public static final int vba_hint_11 = sheng.honmy.videolgj.R.string.vba_hint_11;
    public static final int vba_hint_12 = sheng.honmy.videolgj.R.string.vba_hint_12;
    public static final int vba_hint_123 = sheng.honmy.videolgj.R.string.vba_hint_123;
    public static final int vba_hint_20 = sheng.honmy.videolgj.R.string.vba_hint_20;
    public static final int vba_hint_21 = sheng.honmy.videolgj.R.string.vba_hint_21;
    public static final int vba_hint_22 = sheng.honmy.videolgj.R.string.vba_hint_22;
    public static final int vba_hint_99 = sheng.honmy.videolgj.R.string.vba_hint_99;
    public static final int vba_menu_25 = sheng.honmy.videolgj.R.string.vba_menu_25;
    public static final int vba_menu_27 = sheng.honmy.videolgj.R.string.vba_menu_27;
    public static final int vba_permission_record = sheng.honmy.videolgj.R.string.vba_permission_record;
    public static final int vba_permission_storage = sheng.honmy.videolgj.R.string.vba_permission_storage;
    public static final int vba_text_audio_extract = sheng.honmy.videolgj.R.string.vba_text_audio_extract;
    public static final int vba_text_bitmap_video = sheng.honmy.videolgj.R.string.vba_text_bitmap_video;
    public static final int vba_text_cancel = sheng.honmy.videolgj.R.string.vba_text_cancel;
    public static final int vba_text_confirm = sheng.honmy.videolgj.R.string.vba_text_confirm;
    public static final int vba_text_done = sheng.honmy.videolgj.R.string.vba_text_done;
    public static final int vba_text_failed = sheng.honmy.videolgj.R.string.vba_text_failed;
    public static final int vba_text_format_conversion = sheng.honmy.videolgj.R.string.vba_text_format_conversion;
    public static final int vba_text_invert = sheng.honmy.videolgj.R.string.vba_text_invert;
    public static final int vba_text_local_audio = sheng.honmy.videolgj.R.string.vba_text_local_audio;
    public static final int vba_text_processing = sheng.honmy.videolgj.R.string.vba_text_processing;
    public static final int vba_text_record = sheng.honmy.videolgj.R.string.vba_text_record;
    public static final int vba_text_saved = sheng.honmy.videolgj.R.string.vba_text_saved;
    public static final int vba_text_sound_effect = sheng.honmy.videolgj.R.string.vba_text_sound_effect;
    public static final int vba_title_01 = sheng.honmy.videolgj.R.string.vba_title_01;
    public static final int vba_title_06 = sheng.honmy.videolgj.R.string.vba_title_06;
    public static final int vba_title_11 = sheng.honmy.videolgj.R.string.vba_title_11;
    public static final int vba_title_16 = sheng.honmy.videolgj.R.string.vba_title_16;
    public static final int vba_title_17 = sheng.honmy.videolgj.R.string.vba_title_17;
    public static final int vba_title_18 = sheng.honmy.videolgj.R.string.vba_title_18;
    public static final int vba_title_26 = sheng.honmy.videolgj.R.string.vba_title_26;
    public static final int vba_title_splice = sheng.honmy.videolgj.R.string.vba_title_splice;
    public static final int vba_toast_09 = sheng.honmy.videolgj.R.string.vba_toast_09;
    public static final int vba_toast_10 = sheng.honmy.videolgj.R.string.vba_toast_10;
    public static final int vba_toast_16 = sheng.honmy.videolgj.R.string.vba_toast_16;
    public static final int vba_toast_26 = sheng.honmy.videolgj.R.string.vba_toast_26;
    public static final int vba_toast_27 = sheng.honmy.videolgj.R.string.vba_toast_27;
    public static final int vba_toast_28 = sheng.honmy.videolgj.R.string.vba_toast_28;
    public static final int vba_toast_29 = sheng.honmy.videolgj.R.string.vba_toast_29;
    public static final int vba_toast_38 = sheng.honmy.videolgj.R.string.vba_toast_38;
    public static final int vba_toast_39 = sheng.honmy.videolgj.R.string.vba_toast_39;
    public static final int vba_toast_40 = sheng.honmy.videolgj.R.string.vba_toast_40;
    public static final int vba_toast_41 = sheng.honmy.videolgj.R.string.vba_toast_41;
    public static final int vba_toast_42 = sheng.honmy.videolgj.R.string.vba_toast_42;
    public static final int vba_toast_43 = sheng.honmy.videolgj.R.string.vba_toast_43;
    public static final int vba_toast_pick_image = sheng.honmy.videolgj.R.string.vba_toast_pick_image;
    public static final int vba_toast_record_first = sheng.honmy.videolgj.R.string.vba_toast_record_first;
    public static final int vba_toast_splice_two = sheng.honmy.videolgj.R.string.vba_toast_splice_two;
    public static final int vba_toast_warn_error_04 = sheng.honmy.videolgj.R.string.vba_toast_warn_error_04;
    public static final int vba_toast_warn_error_05 = sheng.honmy.videolgj.R.string.vba_toast_warn_error_05;
    public static final int vba_toast_warn_error_08 = sheng.honmy.videolgj.R.string.vba_toast_warn_error_08;
    public static final int vba_toast_warn_error_save = sheng.honmy.videolgj.R.string.vba_toast_warn_error_save;
    public static final int vba_toast_warn_error_save_02 = sheng.honmy.videolgj.R.string.vba_toast_warn_error_save_02;
    public static final int vba_toast_warn_error_save_03 = sheng.honmy.videolgj.R.string.vba_toast_warn_error_save_03;
    public static final int vba_toast_warn_file = sheng.honmy.videolgj.R.string.vba_toast_warn_file;
    public static final int vba_toast_warn_success_save = sheng.honmy.videolgj.R.string.vba_toast_warn_success_save;

    private string() {}
  }

  public static final class style {
    public static final int ActionSheetDialogStyle = sheng.honmy.videolgj.R.style.ActionSheetDialogStyle;
    public static final int anim_dialog = sheng.honmy.videolgj.R.style.anim_dialog;

    private style() {}
  }

  public static final class color {
    public static final int base_text_color = sheng.honmy.videolgj.R.color.base_text_color;
    public static final int colorGrey999 = sheng.honmy.videolgj.R.color.colorGrey999;
    public static final int colorGreyA0A = sheng.honmy.videolgj.R.color.colorGreyA0A;

    private color() {}
  }
}
