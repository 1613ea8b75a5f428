/*
 * Defines integer id constants, grouped into one nested holder for drawable ids and one for string
 * ids, with no methods and no mutable state, so there is no call order to respect. Each constant
 * is a static final int set from a hex literal, which makes it a compile-time constant that Java
 * copies into every class reading it; changing a value therefore requires recompiling those
 * readers as well. Within each holder the names are declared in ASCII order and the values rise
 * strictly in that same order, though with jumps between some runs. Every drawable value shares
 * the upper half 0x7f07 and every string value shares 0x7f0f, so the two sets never collide.
 */
package unnamed;

/** Resource ids. */
public final class ResourceIds {

  /**
   * The private constructor blocks instantiation, so the outer class only serves as a namespace
   * for the two nested holders and their constants.
   */
  private ResourceIds() {}

  /** Drawable resource ids. */
  public static final class DrawableIds {
    /**
     * Drawable values start at 0x7f070000 and each later declaration is larger than the one before
     * it. Because they are compile-time constants, they can appear directly as case labels in a
     * switch on an int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070000;
    public static final int abc_action_bar_item_background_material = 0x7f070001;
    public static final int abc_btn_borderless_material = 0x7f070002;
    public static final int abc_btn_check_material = 0x7f070003;
    /**
     * The numeric suffixes in these names do not match their offsets: the _015 entry is only one
     * above the _000 entry (0x7f070005 versus 0x7f070004), so the suffix cannot be used to compute
     * an id.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070004;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070005;
    public static final int abc_btn_colored_material = 0x7f070006;
    public static final int abc_btn_default_mtrl_shape = 0x7f070007;
    public static final int abc_btn_radio_material = 0x7f070008;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070009;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000a;
    /**
     * Same rule as the check and radio pairs: the 00001 and 00012 names sit at adjacent values
     * 0x7f07000b and 0x7f07000c, not twelve steps apart.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000c;
    public static final int abc_cab_background_internal_bg = 0x7f07000d;
    public static final int abc_cab_background_top_material = 0x7f07000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07000f;
    public static final int abc_control_background_material = 0x7f070010;
    public static final int abc_dialog_material_background = 0x7f070011;
    public static final int abc_edit_text_material = 0x7f070012;
    public static final int abc_ic_ab_back_material = 0x7f070013;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070014;
    public static final int abc_ic_clear_material = 0x7f070015;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070016;
    public static final int abc_ic_go_search_api_material = 0x7f070017;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070018;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070019;
    public static final int abc_ic_menu_overflow_material = 0x7f07001a;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001b;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001c;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001d;
    public static final int abc_ic_search_api_material = 0x7f07001e;
    /**
     * The three sizes of the black star take 0x7f07001f to 0x7f070021, and the half-star sizes
     * follow at 0x7f070022 to 0x7f070024 because "black" sorts before "half".
     */
    public static final int abc_ic_star_black_16dp = 0x7f07001f;
    public static final int abc_ic_star_black_36dp = 0x7f070020;
    public static final int abc_ic_star_black_48dp = 0x7f070021;
    public static final int abc_ic_star_half_black_16dp = 0x7f070022;
    public static final int abc_ic_star_half_black_36dp = 0x7f070023;
    public static final int abc_ic_star_half_black_48dp = 0x7f070024;
    public static final int abc_ic_voice_search_api_material = 0x7f070025;
    /**
     * Here the _dark name precedes the _light name because 'd' sorts before 'l', so within this
     * pair the light value is the dark value plus one (0x7f070026 then 0x7f070027).
     */
    public static final int abc_item_background_holo_dark = 0x7f070026;
    public static final int abc_item_background_holo_light = 0x7f070027;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070028;
    public static final int abc_list_focused_holo = 0x7f070029;
    public static final int abc_list_longpressed_holo = 0x7f07002a;
    public static final int abc_list_pressed_holo_dark = 0x7f07002b;
    public static final int abc_list_pressed_holo_light = 0x7f07002c;
    /**
     * The declaration wraps only because the name is long; its value 0x7f07002d still falls
     * directly between 0x7f07002c above and 0x7f07002e below.
     */
    public static final int abc_list_selector_background_transition_holo_dark =
        0x7f07002d;
    public static final int abc_list_selector_background_transition_holo_light =
        0x7f07002e;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07002f;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070030;
    public static final int abc_list_selector_holo_dark = 0x7f070031;
    public static final int abc_list_selector_holo_light = 0x7f070032;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070033;
    public static final int abc_popup_background_mtrl_mult = 0x7f070034;
    public static final int abc_ratingbar_indicator_material = 0x7f070035;
    public static final int abc_ratingbar_material = 0x7f070036;
    public static final int abc_ratingbar_small_material = 0x7f070037;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070038;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070039;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003a;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003b;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003c;
    public static final int abc_seekbar_thumb_material = 0x7f07003d;
    public static final int abc_seekbar_tick_mark_material = 0x7f07003e;
    public static final int abc_seekbar_track_material = 0x7f07003f;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070040;
    public static final int abc_spinner_textfield_background_material = 0x7f070041;
    public static final int abc_switch_thumb_material = 0x7f070042;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070043;
    public static final int abc_tab_indicator_material = 0x7f070044;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070045;
    public static final int abc_text_cursor_material = 0x7f070046;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070047;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070048;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070049;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07004a;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07004b;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f07004c;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004d;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f07004e;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07004f;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_search_material = 0x7f070051;
    /**
     * This is the last entry with the abc_ prefix, at 0x7f070052. The next declared value jumps to
     * 0x7f0700bf, so stepping by one past this id does not land on another constant in this
     * holder.
     */
    public static final int abc_vector_test = 0x7f070052;
    /**
     * The audiotrack pair takes 0x7f0700bf and 0x7f0700c0, and the following dialog-close pair
     * starts at 0x7f0700c3, so the run is not contiguous across these two groups.
     */
    public static final int ic_audiotrack_dark = 0x7f0700bf;
    public static final int ic_audiotrack_light = 0x7f0700c0;
    public static final int ic_dialog_close_dark = 0x7f0700c3;
    public static final int ic_dialog_close_light = 0x7f0700c4;
    /**
     * The sixteen collapse frames, 00 through 15, are contiguous from 0x7f0700c6 to 0x7f0700d5, so
     * frame n equals the 00 value plus n for n from 0 to 15. For example, frame 9 is 0xc6 + 9 =
     * 0xcf, which matches the 09 line.
     */
    public static final int ic_group_collapse_00 = 0x7f0700c6;
    public static final int ic_group_collapse_01 = 0x7f0700c7;
    public static final int ic_group_collapse_02 = 0x7f0700c8;
    public static final int ic_group_collapse_03 = 0x7f0700c9;
    public static final int ic_group_collapse_04 = 0x7f0700ca;
    public static final int ic_group_collapse_05 = 0x7f0700cb;
    public static final int ic_group_collapse_06 = 0x7f0700cc;
    public static final int ic_group_collapse_07 = 0x7f0700cd;
    public static final int ic_group_collapse_08 = 0x7f0700ce;
    public static final int ic_group_collapse_09 = 0x7f0700cf;
    public static final int ic_group_collapse_10 = 0x7f0700d0;
    public static final int ic_group_collapse_11 = 0x7f0700d1;
    public static final int ic_group_collapse_12 = 0x7f0700d2;
    public static final int ic_group_collapse_13 = 0x7f0700d3;
    public static final int ic_group_collapse_14 = 0x7f0700d4;
    public static final int ic_group_collapse_15 = 0x7f0700d5;
    /**
     * The expand frames continue with no gap right after collapse_15: 00 is 0x7f0700d6 and 15 is
     * 0x7f0700e5, so frame n is 0x7f0700d6 + n, again for n from 0 to 15.
     */
    public static final int ic_group_expand_00 = 0x7f0700d6;
    public static final int ic_group_expand_01 = 0x7f0700d7;
    public static final int ic_group_expand_02 = 0x7f0700d8;
    public static final int ic_group_expand_03 = 0x7f0700d9;
    public static final int ic_group_expand_04 = 0x7f0700da;
    public static final int ic_group_expand_05 = 0x7f0700db;
    public static final int ic_group_expand_06 = 0x7f0700dc;
    public static final int ic_group_expand_07 = 0x7f0700dd;
    public static final int ic_group_expand_08 = 0x7f0700de;
    public static final int ic_group_expand_09 = 0x7f0700df;
    public static final int ic_group_expand_10 = 0x7f0700e0;
    public static final int ic_group_expand_11 = 0x7f0700e1;
    public static final int ic_group_expand_12 = 0x7f0700e2;
    public static final int ic_group_expand_13 = 0x7f0700e3;
    public static final int ic_group_expand_14 = 0x7f0700e4;
    public static final int ic_group_expand_15 = 0x7f0700e5;
    /**
     * Pause, play and stop each take a dark and light pair in a contiguous run from 0x7f0700e7 to
     * 0x7f0700ec. These are ordered by name, so pause comes before play because "pa" sorts before
     * "pl".
     */
    public static final int ic_media_pause_dark = 0x7f0700e7;
    public static final int ic_media_pause_light = 0x7f0700e8;
    public static final int ic_media_play_dark = 0x7f0700e9;
    public static final int ic_media_play_light = 0x7f0700ea;
    public static final int ic_media_stop_dark = 0x7f0700eb;
    public static final int ic_media_stop_light = 0x7f0700ec;
    /**
     * Frames 00 to 30 each take two values, dark before light, giving 62 ids from 0x7f0700ef to
     * 0x7f07012c. The dark id of frame n is 0x7f0700ef + 2n and the light id is one more; for
     * frame 10 this gives 0xef + 20 = 0x103, matching the connected_10_dark line.
     */
    public static final int ic_mr_button_connected_00_dark = 0x7f0700ef;
    public static final int ic_mr_button_connected_00_light = 0x7f0700f0;
    public static final int ic_mr_button_connected_01_dark = 0x7f0700f1;
    public static final int ic_mr_button_connected_01_light = 0x7f0700f2;
    public static final int ic_mr_button_connected_02_dark = 0x7f0700f3;
    public static final int ic_mr_button_connected_02_light = 0x7f0700f4;
    public static final int ic_mr_button_connected_03_dark = 0x7f0700f5;
    public static final int ic_mr_button_connected_03_light = 0x7f0700f6;
    public static final int ic_mr_button_connected_04_dark = 0x7f0700f7;
    public static final int ic_mr_button_connected_04_light = 0x7f0700f8;
    public static final int ic_mr_button_connected_05_dark = 0x7f0700f9;
    public static final int ic_mr_button_connected_05_light = 0x7f0700fa;
    public static final int ic_mr_button_connected_06_dark = 0x7f0700fb;
    public static final int ic_mr_button_connected_06_light = 0x7f0700fc;
    public static final int ic_mr_button_connected_07_dark = 0x7f0700fd;
    public static final int ic_mr_button_connected_07_light = 0x7f0700fe;
    public static final int ic_mr_button_connected_08_dark = 0x7f0700ff;
    public static final int ic_mr_button_connected_08_light = 0x7f070100;
    public static final int ic_mr_button_connected_09_dark = 0x7f070101;
    public static final int ic_mr_button_connected_09_light = 0x7f070102;
    public static final int ic_mr_button_connected_10_dark = 0x7f070103;
    public static final int ic_mr_button_connected_10_light = 0x7f070104;
    public static final int ic_mr_button_connected_11_dark = 0x7f070105;
    public static final int ic_mr_button_connected_11_light = 0x7f070106;
    public static final int ic_mr_button_connected_12_dark = 0x7f070107;
    public static final int ic_mr_button_connected_12_light = 0x7f070108;
    public static final int ic_mr_button_connected_13_dark = 0x7f070109;
    public static final int ic_mr_button_connected_13_light = 0x7f07010a;
    public static final int ic_mr_button_connected_14_dark = 0x7f07010b;
    public static final int ic_mr_button_connected_14_light = 0x7f07010c;
    public static final int ic_mr_button_connected_15_dark = 0x7f07010d;
    public static final int ic_mr_button_connected_15_light = 0x7f07010e;
    public static final int ic_mr_button_connected_16_dark = 0x7f07010f;
    public static final int ic_mr_button_connected_16_light = 0x7f070110;
    public static final int ic_mr_button_connected_17_dark = 0x7f070111;
    public static final int ic_mr_button_connected_17_light = 0x7f070112;
    public static final int ic_mr_button_connected_18_dark = 0x7f070113;
    public static final int ic_mr_button_connected_18_light = 0x7f070114;
    public static final int ic_mr_button_connected_19_dark = 0x7f070115;
    public static final int ic_mr_button_connected_19_light = 0x7f070116;
    public static final int ic_mr_button_connected_20_dark = 0x7f070117;
    public static final int ic_mr_button_connected_20_light = 0x7f070118;
    public static final int ic_mr_button_connected_21_dark = 0x7f070119;
    public static final int ic_mr_button_connected_21_light = 0x7f07011a;
    public static final int ic_mr_button_connected_22_dark = 0x7f07011b;
    public static final int ic_mr_button_connected_22_light = 0x7f07011c;
    public static final int ic_mr_button_connected_23_dark = 0x7f07011d;
    public static final int ic_mr_button_connected_23_light = 0x7f07011e;
    public static final int ic_mr_button_connected_24_dark = 0x7f07011f;
    public static final int ic_mr_button_connected_24_light = 0x7f070120;
    public static final int ic_mr_button_connected_25_dark = 0x7f070121;
    public static final int ic_mr_button_connected_25_light = 0x7f070122;
    public static final int ic_mr_button_connected_26_dark = 0x7f070123;
    public static final int ic_mr_button_connected_26_light = 0x7f070124;
    public static final int ic_mr_button_connected_27_dark = 0x7f070125;
    public static final int ic_mr_button_connected_27_light = 0x7f070126;
    public static final int ic_mr_button_connected_28_dark = 0x7f070127;
    public static final int ic_mr_button_connected_28_light = 0x7f070128;
    public static final int ic_mr_button_connected_29_dark = 0x7f070129;
    public static final int ic_mr_button_connected_29_light = 0x7f07012a;
    public static final int ic_mr_button_connected_30_dark = 0x7f07012b;
    public static final int ic_mr_button_connected_30_light = 0x7f07012c;
    /**
     * This run starts directly after connected_30_light (0x7f07012c), because "connected" sorts
     * before "connecting". Its frames follow the same pattern: dark of frame n is 0x7f07012d + 2n,
     * so frame 30 gives 0x12d + 60 = 0x169, matching the connecting_30_dark line, and 62 ids end
     * at 0x7f07016a.
     */
    public static final int ic_mr_button_connecting_00_dark = 0x7f07012d;
    public static final int ic_mr_button_connecting_00_light = 0x7f07012e;
    public static final int ic_mr_button_connecting_01_dark = 0x7f07012f;
    public static final int ic_mr_button_connecting_01_light = 0x7f070130;
    public static final int ic_mr_button_connecting_02_dark = 0x7f070131;
    public static final int ic_mr_button_connecting_02_light = 0x7f070132;
    public static final int ic_mr_button_connecting_03_dark = 0x7f070133;
    public static final int ic_mr_button_connecting_03_light = 0x7f070134;
    public static final int ic_mr_button_connecting_04_dark = 0x7f070135;
    public static final int ic_mr_button_connecting_04_light = 0x7f070136;
    public static final int ic_mr_button_connecting_05_dark = 0x7f070137;
    public static final int ic_mr_button_connecting_05_light = 0x7f070138;
    public static final int ic_mr_button_connecting_06_dark = 0x7f070139;
    public static final int ic_mr_button_connecting_06_light = 0x7f07013a;
    public static final int ic_mr_button_connecting_07_dark = 0x7f07013b;
    public static final int ic_mr_button_connecting_07_light = 0x7f07013c;
    public static final int ic_mr_button_connecting_08_dark = 0x7f07013d;
    public static final int ic_mr_button_connecting_08_light = 0x7f07013e;
    public static final int ic_mr_button_connecting_09_dark = 0x7f07013f;
    public static final int ic_mr_button_connecting_09_light = 0x7f070140;
    public static final int ic_mr_button_connecting_10_dark = 0x7f070141;
    public static final int ic_mr_button_connecting_10_light = 0x7f070142;
    public static final int ic_mr_button_connecting_11_dark = 0x7f070143;
    public static final int ic_mr_button_connecting_11_light = 0x7f070144;
    public static final int ic_mr_button_connecting_12_dark = 0x7f070145;
    public static final int ic_mr_button_connecting_12_light = 0x7f070146;
    public static final int ic_mr_button_connecting_13_dark = 0x7f070147;
    public static final int ic_mr_button_connecting_13_light = 0x7f070148;
    public static final int ic_mr_button_connecting_14_dark = 0x7f070149;
    public static final int ic_mr_button_connecting_14_light = 0x7f07014a;
    public static final int ic_mr_button_connecting_15_dark = 0x7f07014b;
    public static final int ic_mr_button_connecting_15_light = 0x7f07014c;
    public static final int ic_mr_button_connecting_16_dark = 0x7f07014d;
    public static final int ic_mr_button_connecting_16_light = 0x7f07014e;
    public static final int ic_mr_button_connecting_17_dark = 0x7f07014f;
    public static final int ic_mr_button_connecting_17_light = 0x7f070150;
    public static final int ic_mr_button_connecting_18_dark = 0x7f070151;
    public static final int ic_mr_button_connecting_18_light = 0x7f070152;
    public static final int ic_mr_button_connecting_19_dark = 0x7f070153;
    public static final int ic_mr_button_connecting_19_light = 0x7f070154;
    public static final int ic_mr_button_connecting_20_dark = 0x7f070155;
    public static final int ic_mr_button_connecting_20_light = 0x7f070156;
    public static final int ic_mr_button_connecting_21_dark = 0x7f070157;
    public static final int ic_mr_button_connecting_21_light = 0x7f070158;
    public static final int ic_mr_button_connecting_22_dark = 0x7f070159;
    public static final int ic_mr_button_connecting_22_light = 0x7f07015a;
    public static final int ic_mr_button_connecting_23_dark = 0x7f07015b;
    public static final int ic_mr_button_connecting_23_light = 0x7f07015c;
    public static final int ic_mr_button_connecting_24_dark = 0x7f07015d;
    public static final int ic_mr_button_connecting_24_light = 0x7f07015e;
    public static final int ic_mr_button_connecting_25_dark = 0x7f07015f;
    public static final int ic_mr_button_connecting_25_light = 0x7f070160;
    public static final int ic_mr_button_connecting_26_dark = 0x7f070161;
    public static final int ic_mr_button_connecting_26_light = 0x7f070162;
    public static final int ic_mr_button_connecting_27_dark = 0x7f070163;
    public static final int ic_mr_button_connecting_27_light = 0x7f070164;
    public static final int ic_mr_button_connecting_28_dark = 0x7f070165;
    public static final int ic_mr_button_connecting_28_light = 0x7f070166;
    public static final int ic_mr_button_connecting_29_dark = 0x7f070167;
    public static final int ic_mr_button_connecting_29_light = 0x7f070168;
    public static final int ic_mr_button_connecting_30_dark = 0x7f070169;
    public static final int ic_mr_button_connecting_30_light = 0x7f07016a;
    /**
     * Disabled, disconnected and grey form a contiguous run from 0x7f07016b to 0x7f07016f, placed
     * after the connecting frames by name order ("disa" before "disc", and both before "grey").
     */
    public static final int ic_mr_button_disabled_dark = 0x7f07016b;
    public static final int ic_mr_button_disabled_light = 0x7f07016c;
    public static final int ic_mr_button_disconnected_dark = 0x7f07016d;
    public static final int ic_mr_button_disconnected_light = 0x7f07016e;
    public static final int ic_mr_button_grey = 0x7f07016f;
    /**
     * Here dark and light are not adjacent. Because "speaker_dark" sorts before
     * "speaker_group_..." and "speaker_group_light" sorts before "speaker_light", the order is
     * 0x7f07017b, 0x7f07017c, 0x7f07017d, 0x7f07017e, so light is not always dark plus one.
     */
    public static final int ic_vol_type_speaker_dark = 0x7f07017b;
    public static final int ic_vol_type_speaker_group_dark = 0x7f07017c;
    public static final int ic_vol_type_speaker_group_light = 0x7f07017d;
    public static final int ic_vol_type_speaker_light = 0x7f07017e;
    public static final int ic_vol_type_tv_dark = 0x7f07017f;
    public static final int ic_vol_type_tv_light = 0x7f070180;
    /**
     * The mr_ prefix begins at 0x7f070192, after a jump from 0x7f070180. Within it, "connected"
     * and "connecting" sort before the bare dark and light pair at 0x7f070196 and 0x7f070197.
     */
    public static final int mr_button_connected_dark = 0x7f070192;
    public static final int mr_button_connected_light = 0x7f070193;
    public static final int mr_button_connecting_dark = 0x7f070194;
    public static final int mr_button_connecting_light = 0x7f070195;
    public static final int mr_button_dark = 0x7f070196;
    public static final int mr_button_light = 0x7f070197;
    public static final int mr_dialog_close_dark = 0x7f070198;
    public static final int mr_dialog_close_light = 0x7f070199;
    public static final int mr_dialog_material_background_dark = 0x7f07019a;
    public static final int mr_dialog_material_background_light = 0x7f07019b;
    /**
     * Collapse and expand here are single ids, not dark and light pairs, and take adjacent values
     * 0x7f07019c and 0x7f07019d.
     */
    public static final int mr_group_collapse = 0x7f07019c;
    public static final int mr_group_expand = 0x7f07019d;
    public static final int mr_media_pause_dark = 0x7f07019e;
    public static final int mr_media_pause_light = 0x7f07019f;
    public static final int mr_media_play_dark = 0x7f0701a0;
    public static final int mr_media_play_light = 0x7f0701a1;
    public static final int mr_media_stop_dark = 0x7f0701a2;
    public static final int mr_media_stop_light = 0x7f0701a3;
    public static final int mr_vol_type_audiotrack_dark = 0x7f0701a4;
    public static final int mr_vol_type_audiotrack_light = 0x7f0701a5;
    /**
     * The notification ids run contiguously from 0x7f0701a6 to 0x7f0701b1. A name that is a prefix
     * of another sorts first, so bg, then bg_low, then bg_low_normal, and bg_low_pressed comes
     * before bg_normal because 'l' sorts before 'n'.
     */
    public static final int notification_action_background = 0x7f0701a6;
    public static final int notification_bg = 0x7f0701a7;
    public static final int notification_bg_low = 0x7f0701a8;
    public static final int notification_bg_low_normal = 0x7f0701a9;
    public static final int notification_bg_low_pressed = 0x7f0701aa;
    public static final int notification_bg_normal = 0x7f0701ab;
    public static final int notification_bg_normal_pressed = 0x7f0701ac;
    public static final int notification_icon_background = 0x7f0701ad;
    public static final int notification_template_icon_bg = 0x7f0701ae;
    public static final int notification_template_icon_low_bg = 0x7f0701af;
    public static final int notification_tile_bg = 0x7f0701b0;
    /**
     * This entry follows notification_tile_bg even though both start with "notif", because the
     * next letter 'i' sorts before 'y'.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f0701b1;
    /**
     * The tooltip pair is the last drawable entry, at 0x7f0701ec and 0x7f0701ed, after a jump from
     * 0x7f0701b1.
     */
    public static final int tooltip_frame_dark = 0x7f0701ec;
    public static final int tooltip_frame_light = 0x7f0701ed;
  }

  /** String resource ids. */
  public static final class StringIds {
    /**
     * String values start at 0x7f0f0000 and rise in name order, like the drawables. Their upper
     * half 0x7f0f differs from the drawable 0x7f07, so a string id here never equals a drawable
     * id.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0000;
    public static final int abc_action_bar_up_description = 0x7f0f0001;
    public static final int abc_action_menu_overflow_description = 0x7f0f0002;
    public static final int abc_action_mode_done = 0x7f0f0003;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f0004;
    /**
     * This sorts after abc_activity_chooser_view_see_all because '_' has a lower character code
     * than the lowercase letters, so "activity_" comes before "activityc".
     */
    public static final int abc_activitychooserview_choose_application =
        0x7f0f0005;
    public static final int abc_capital_off = 0x7f0f0006;
    public static final int abc_capital_on = 0x7f0f0007;
    /**
     * The twelve font-family names take a contiguous run from 0x7f0f0008 to 0x7f0f0013 (0x13 -
     * 0x08 + 1 = 12), ordered body, button, caption, display, headline, menu, subhead, title.
     */
    public static final int abc_font_family_body_1_material = 0x7f0f0008;
    public static final int abc_font_family_body_2_material = 0x7f0f0009;
    public static final int abc_font_family_button_material = 0x7f0f000a;
    public static final int abc_font_family_caption_material = 0x7f0f000b;
    public static final int abc_font_family_display_1_material = 0x7f0f000c;
    public static final int abc_font_family_display_2_material = 0x7f0f000d;
    public static final int abc_font_family_display_3_material = 0x7f0f000e;
    public static final int abc_font_family_display_4_material = 0x7f0f000f;
    public static final int abc_font_family_headline_material = 0x7f0f0010;
    public static final int abc_font_family_menu_material = 0x7f0f0011;
    public static final int abc_font_family_subhead_material = 0x7f0f0012;
    public static final int abc_font_family_title_material = 0x7f0f0013;
    /**
     * search_hint comes before the searchview entries because '_' sorts before 'v'. The five
     * searchview descriptions then follow contiguously from 0x7f0f0015 to 0x7f0f0019.
     */
    public static final int abc_search_hint = 0x7f0f0014;
    public static final int abc_searchview_description_clear = 0x7f0f0015;
    public static final int abc_searchview_description_query = 0x7f0f0016;
    public static final int abc_searchview_description_search = 0x7f0f0017;
    public static final int abc_searchview_description_submit = 0x7f0f0018;
    public static final int abc_searchview_description_voice = 0x7f0f0019;
    public static final int abc_shareactionprovider_share_with = 0x7f0f001a;
    /**
     * The _application name follows share_with at 0x7f0f001b, one above it, because a name that is
     * a prefix of another sorts first.
     */
    public static final int abc_shareactionprovider_share_with_application =
        0x7f0f001b;
    /**
     * This is the last abc_ string, at 0x7f0f001c. The next declared value jumps to 0x7f0f00a2, so
     * ids cannot be stepped across this boundary.
     */
    public static final int abc_toolbar_collapse_description = 0x7f0f001c;
    /**
     * The mr_ strings form a contiguous run of 21 ids from 0x7f0f00a2 to 0x7f0f00b6, with button
     * before cast before chooser before controller, following name order.
     */
    public static final int mr_button_content_description = 0x7f0f00a2;
    public static final int mr_cast_button_connected = 0x7f0f00a3;
    public static final int mr_cast_button_connecting = 0x7f0f00a4;
    public static final int mr_cast_button_disconnected = 0x7f0f00a5;
    public static final int mr_chooser_searching = 0x7f0f00a6;
    public static final int mr_chooser_title = 0x7f0f00a7;
    public static final int mr_controller_album_art = 0x7f0f00a8;
    public static final int mr_controller_casting_screen = 0x7f0f00a9;
    public static final int mr_controller_close_description = 0x7f0f00aa;
    public static final int mr_controller_collapse_group = 0x7f0f00ab;
    public static final int mr_controller_disconnect = 0x7f0f00ac;
    public static final int mr_controller_expand_group = 0x7f0f00ad;
    public static final int mr_controller_no_info_available = 0x7f0f00ae;
    public static final int mr_controller_no_media_selected = 0x7f0f00af;
    /**
     * Pause at 0x7f0f00b0 comes before play at 0x7f0f00b1, and stop is followed by stop_casting
     * because a prefix sorts first.
     */
    public static final int mr_controller_pause = 0x7f0f00b0;
    public static final int mr_controller_play = 0x7f0f00b1;
    public static final int mr_controller_stop = 0x7f0f00b2;
    public static final int mr_controller_stop_casting = 0x7f0f00b3;
    public static final int mr_controller_volume_slider = 0x7f0f00b4;
    public static final int mr_system_route_name = 0x7f0f00b5;
    public static final int mr_user_route_category_name = 0x7f0f00b6;
    /**
     * The last two strings are not adjacent: search_menu_title is 0x7f0f00d7 and
     * status_bar_notification_info_overflow is 0x7f0f00f4, each after a jump from the value before
     * it.
     */
    public static final int search_menu_title = 0x7f0f00d7;
    public static final int status_bar_notification_info_overflow = 0x7f0f00f4;
  }
}
