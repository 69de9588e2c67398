/*
 * Maps names to int IDs for mipmap image resources, so UI code can set icons and backgrounds by
 * constant instead of by path. All values share the 0x7f0e prefix, distinct from 0x7f01 for
 * animations and 0x7f09 for fonts. As a result, an ID from this table never equals one from those
 * tables. The values grow in listing order but skip numbers in places. As compile-time constants,
 * they are copied into every class that reads them, so a changed value needs those classes
 * rebuilt.
 */
package com.sollevik.edit;

/**
 * Final, with a private constructor and only constants, so it is used purely through static field
 * access.
 */
public final class R$mipmap {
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
  private R$mipmap() {}
}
