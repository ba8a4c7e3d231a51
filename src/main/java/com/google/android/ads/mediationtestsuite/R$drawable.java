/*
 * Maps drawable names to fixed int resource ids for this package, for use wherever an Android API
 * takes a drawable id, such as loading an image or setting a view background. Each field is one
 * constant id, nothing is computed at runtime, and the class holds no other state. Names run in
 * alphabetical order and the values rise with them, all sharing the upper part 0x7f08. The
 * sequence has gaps, so no id can be derived from a neighbour by adding an offset.
 */
package com.google.android.ads.mediationtestsuite;

/**
 * The class is final and its only constructor is private, so it serves only as a holder of static
 * constants and cannot be subclassed or instantiated.
 */
public final class R$drawable {
	/**
	 * Each field is a static final int set to a literal, so Java treats it as a compile-time
	 * constant and copies the value into every class that reads it when that class is compiled.
	 * Changing a value here leaves callers compiled earlier using the old number until they are
	 * rebuilt.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha = 0x7f08000f;
	public final static int abc_action_bar_item_background_material = 0x7f080010;
	public final static int abc_btn_borderless_material = 0x7f080011;
	public final static int abc_btn_check_material = 0x7f080012;
	public final static int abc_btn_check_material_anim = 0x7f080013;
	public final static int abc_btn_check_to_on_mtrl_000 = 0x7f080014;
	public final static int abc_btn_check_to_on_mtrl_015 = 0x7f080015;
	public final static int abc_btn_colored_material = 0x7f080016;
	public final static int abc_btn_default_mtrl_shape = 0x7f080017;
	public final static int abc_btn_radio_material = 0x7f080018;
	public final static int abc_btn_radio_material_anim = 0x7f080019;
	public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f08001a;
	public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f08001b;
	/**
	 * The numeric suffixes are only part of the names and the ids do not encode them. For example,
	 * _00001 maps to 0x7f08001c and _00012 maps to the next value, 0x7f08001d.
	 */
	public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001c;
	public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001d;
	public final static int abc_cab_background_internal_bg = 0x7f08001e;
	public final static int abc_cab_background_top_material = 0x7f08001f;
	public final static int abc_cab_background_top_mtrl_alpha = 0x7f080020;
	public final static int abc_control_background_material = 0x7f080021;
	public final static int abc_dialog_material_background = 0x7f080022;
	public final static int abc_edit_text_material = 0x7f080023;
	public final static int abc_ic_ab_back_material = 0x7f080024;
	public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f080025;
	public final static int abc_ic_clear_material = 0x7f080026;
	public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080027;
	public final static int abc_ic_go_search_api_material = 0x7f080028;
	public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080029;
	public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f08002a;
	public final static int abc_ic_menu_overflow_material = 0x7f08002b;
	public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002c;
	public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002d;
	public final static int abc_ic_menu_share_mtrl_alpha = 0x7f08002e;
	public final static int abc_ic_search_api_material = 0x7f08002f;
	/**
	 * This is the first gap. The previous entry is 0x7f08002f (47) and this one is 0x7f080036
	 * (54), so no field here holds 48 through 53. Code that walks a numeric range of ids would
	 * meet values that have no name in this class.
	 */
	public final static int abc_ic_voice_search_api_material = 0x7f080036;
	public final static int abc_item_background_holo_dark = 0x7f080037;
	public final static int abc_item_background_holo_light = 0x7f080038;
	public final static int abc_list_divider_material = 0x7f080039;
	public final static int abc_list_divider_mtrl_alpha = 0x7f08003a;
	public final static int abc_list_focused_holo = 0x7f08003b;
	public final static int abc_list_longpressed_holo = 0x7f08003c;
	public final static int abc_list_pressed_holo_dark = 0x7f08003d;
	public final static int abc_list_pressed_holo_light = 0x7f08003e;
	public final static int abc_list_selector_background_transition_holo_dark = 0x7f08003f;
	public final static int abc_list_selector_background_transition_holo_light = 0x7f080040;
	public final static int abc_list_selector_disabled_holo_dark = 0x7f080041;
	public final static int abc_list_selector_disabled_holo_light = 0x7f080042;
	public final static int abc_list_selector_holo_dark = 0x7f080043;
	public final static int abc_list_selector_holo_light = 0x7f080044;
	public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080045;
	public final static int abc_popup_background_mtrl_mult = 0x7f080046;
	public final static int abc_ratingbar_indicator_material = 0x7f080047;
	public final static int abc_ratingbar_material = 0x7f080048;
	public final static int abc_ratingbar_small_material = 0x7f080049;
	public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f08004a;
	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004b;
	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004c;
	public final static int abc_scrubber_primary_mtrl_alpha = 0x7f08004d;
	public final static int abc_scrubber_track_mtrl_alpha = 0x7f08004e;
	public final static int abc_seekbar_thumb_material = 0x7f08004f;
	public final static int abc_seekbar_tick_mark_material = 0x7f080050;
	public final static int abc_seekbar_track_material = 0x7f080051;
	public final static int abc_spinner_mtrl_am_alpha = 0x7f080052;
	public final static int abc_spinner_textfield_background_material = 0x7f080053;
	public final static int abc_switch_thumb_material = 0x7f080054;
	public final static int abc_switch_track_mtrl_alpha = 0x7f080055;
	public final static int abc_tab_indicator_material = 0x7f080056;
	public final static int abc_tab_indicator_mtrl_alpha = 0x7f080057;
	public final static int abc_text_cursor_material = 0x7f080058;
	/**
	 * This is another gap of six. The ids jump from 0x7f080058 (88) to 0x7f08005f (95).
	 */
	public final static int abc_textfield_activated_mtrl_alpha = 0x7f08005f;
	public final static int abc_textfield_default_mtrl_alpha = 0x7f080060;
	public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f080061;
	public final static int abc_textfield_search_default_mtrl_alpha = 0x7f080062;
	public final static int abc_textfield_search_material = 0x7f080063;
	public final static int abc_vector_test = 0x7f080064;
	/**
	 * The btn_ names follow the abc_ names alphabetically. Their ids resume at 0x7f080068 after
	 * abc_vector_test at 0x7f080064, leaving three values unused.
	 */
	public final static int btn_checkbox_checked_mtrl = 0x7f080068;
	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080069;
	public final static int btn_checkbox_unchecked_mtrl = 0x7f08006a;
	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08006b;
	public final static int btn_radio_off_mtrl = 0x7f08006c;
	public final static int btn_radio_off_to_on_mtrl_animation = 0x7f08006d;
	public final static int btn_radio_on_mtrl = 0x7f08006e;
	public final static int btn_radio_on_to_off_mtrl_animation = 0x7f08006f;
	/**
	 * The gmts_ block runs without gaps from 0x7f0800a2 (162) to 0x7f0800c2 (194), which is 33
	 * entries. It follows btn_radio_on_to_off_mtrl_animation at 0x7f08006f (111), so 50 values lie
	 * unused between the two blocks.
	 */
	public final static int gmts_ad_sources_icon = 0x7f0800a2;
	public final static int gmts_ad_sources_icon_v2 = 0x7f0800a3;
	public final static int gmts_blank_bg_radius = 0x7f0800a4;
	public final static int gmts_blank_bg_selector_sml = 0x7f0800a5;
	public final static int gmts_button_bg = 0x7f0800a6;
	public final static int gmts_button_bg_blue = 0x7f0800a7;
	public final static int gmts_button_bg_inset = 0x7f0800a8;
	public final static int gmts_button_bg_inset_disabled = 0x7f0800a9;
	public final static int gmts_button_bg_radius = 0x7f0800aa;
	public final static int gmts_button_bg_radius_disabled = 0x7f0800ab;
	public final static int gmts_button_bg_selector_sml = 0x7f0800ac;
	public final static int gmts_button_text_selector = 0x7f0800ad;
	public final static int gmts_caption_background = 0x7f0800ae;
	public final static int gmts_cb_selector = 0x7f0800af;
	public final static int gmts_circle = 0x7f0800b0;
	public final static int gmts_dialog_background = 0x7f0800b1;
	public final static int gmts_native_ad_frame = 0x7f0800b2;
	public final static int gmts_quantum_ic_check_circle_white_24 = 0x7f0800b3;
	public final static int gmts_quantum_ic_chevron_left_white_24 = 0x7f0800b4;
	public final static int gmts_quantum_ic_chevron_right_white_24 = 0x7f0800b5;
	public final static int gmts_quantum_ic_close_white_24 = 0x7f0800b6;
	public final static int gmts_quantum_ic_error_white_24 = 0x7f0800b7;
	/**
	 * Suffixes such as grey_24 and white_24 separate entries that are otherwise named alike. Here
	 * info_grey_24 is 0x7f0800b8 and info_white_24 is 0x7f0800b9, so pick the field by its full
	 * name.
	 */
	public final static int gmts_quantum_ic_info_grey_24 = 0x7f0800b8;
	public final static int gmts_quantum_ic_info_white_24 = 0x7f0800b9;
	public final static int gmts_quantum_ic_progress_activity_white_24 = 0x7f0800ba;
	public final static int gmts_quantum_ic_sdk_white_24 = 0x7f0800bb;
	public final static int gmts_quantum_ic_search_white_24 = 0x7f0800bc;
	public final static int gmts_quantum_ic_settings_input_component_white_24 = 0x7f0800bd;
	public final static int gmts_quantum_ic_signal_wifi_off_white_24 = 0x7f0800be;
	public final static int gmts_quantum_ic_visibility_white_24 = 0x7f0800bf;
	/**
	 * Likewise, warning_vd_black_24 (0x7f0800c0) and warning_white_24 (0x7f0800c1) are two
	 * distinct ids.
	 */
	public final static int gmts_quantum_ic_warning_vd_black_24 = 0x7f0800c0;
	public final static int gmts_quantum_ic_warning_white_24 = 0x7f0800c1;
	public final static int gmts_side_nav_bar = 0x7f0800c2;
	/**
	 * After gmts_side_nav_bar at 0x7f0800c2 (194) the ids jump to 0x7f0800d2 (210) and then to
	 * 0x7f0800fa (250). The alphabetical order still holds across these gaps of 15 and 39 unused
	 * values.
	 */
	public final static int ic_mtrl_checked_circle = 0x7f0800d2;
	public final static int mtrl_tabs_default_indicator = 0x7f0800fa;
	public final static int navigation_empty_icon = 0x7f0800fb;
	/**
	 * The notification_ entries form one contiguous run of 11 ids, from 0x7f0800fc (252) through
	 * 0x7f080106 (262). The run ends just before notify_panel_notification_icon_bg at 0x7f080107.
	 */
	public final static int notification_action_background = 0x7f0800fc;
	public final static int notification_bg = 0x7f0800fd;
	public final static int notification_bg_low = 0x7f0800fe;
	public final static int notification_bg_low_normal = 0x7f0800ff;
	public final static int notification_bg_low_pressed = 0x7f080100;
	public final static int notification_bg_normal = 0x7f080101;
	public final static int notification_bg_normal_pressed = 0x7f080102;
	public final static int notification_icon_background = 0x7f080103;
	public final static int notification_template_icon_bg = 0x7f080104;
	public final static int notification_template_icon_low_bg = 0x7f080105;
	public final static int notification_tile_bg = 0x7f080106;
	public final static int notify_panel_notification_icon_bg = 0x7f080107;
	/**
	 * The tooltip ids start at 0x7f080114 (276), which leaves 12 values unused after 0x7f080107
	 * (263). tooltip_frame_dark and tooltip_frame_light are the two largest ids in the class.
	 */
	public final static int tooltip_frame_dark = 0x7f080114;
	public final static int tooltip_frame_light = 0x7f080115;

	/**
	 * The empty private constructor blocks instances, so fields are read through the class itself,
	 * as in R$drawable.gmts_circle.
	 */
	private R$drawable() {
	}

}
