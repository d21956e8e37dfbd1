/*
 * Declares named int constants, each bound to a fixed hexadecimal value that other code reads as
 * R$string.name. There are no methods, no mutable state and no required call order, because every
 * field is public static final with a constant initializer. The values start at 0x7F110B0C on the
 * first field and rise by exactly one per field to 0x7F110C6A on the last. That gives 351 distinct
 * values with no gaps, so any two different names always compare unequal with ==.
 */
package ai.ling.luka.app;

/**
 * Marked final, so no subclass can shadow or add to these constants. There are no instance fields
 * or methods, so callers reach every value through the class name alone and never need an object.
 */
public final class R$string {

    /**
     * This is the lowest value in the class: 0x7F110B0C is 2131823372 in decimal. The top byte
     * 0x7F is below 0x80, so this value and every later one fits a positive int. Each later field
     * equals this base plus its distance in fields. For example, sensors_analytics_ad_error_url,
     * four fields down, is 0x7F110B0C + 4 = 0x7F110B10. Because the initializer is a constant
     * expression, Java copies the number into each class that uses it, so editing it here changes
     * nothing in those classes until they are recompiled.
     */
    public static final int sensors_analytics_ad_error_network = 0x7F110B0C;

    public static final int sensors_analytics_ad_error_project = 0x7F110B0D;

    public static final int sensors_analytics_ad_error_request = 0x7F110B0E;

    public static final int sensors_analytics_ad_error_retry = 0x7F110B0F;

    public static final int sensors_analytics_ad_error_url = 0x7F110B10;

    /**
     * Fields ending in _whitelist here and _whitelist_* below are separate names with separate
     * values. This one is 0x7F110B11, and the next whitelist field starts at 0x7F110B13. A caller
     * must pick the exact identifier, since none is an alias of another.
     */
    public static final int sensors_analytics_ad_error_whitelist = 0x7F110B11;

    public static final int sensors_analytics_ad_listener = 0x7F110B12;

    public static final int sensors_analytics_ad_whitelist_platform_error = 0x7F110B13;

    public static final int sensors_analytics_ad_whitelist_project_error = 0x7F110B14;

    public static final int sensors_analytics_ad_whitelist_request_falied = 0x7F110B15;

    public static final int sensors_analytics_ad_whitelist_request_success = 0x7F110B16;

    /**
     * The carrier block runs from 0x7F110B17 to 0x7F110B1F, nine consecutive values. carrier1 and
     * carrier2 come before carrier_mobile because the digits sort before the underscore. Inserting
     * a field anywhere inside this run would force every value after it to move up by one to keep
     * the sequence gapless.
     */
    public static final int sensors_analytics_carrier = 0x7F110B17;

    public static final int sensors_analytics_carrier1 = 0x7F110B18;

    public static final int sensors_analytics_carrier2 = 0x7F110B19;

    public static final int sensors_analytics_carrier_mobile = 0x7F110B1A;

    public static final int sensors_analytics_carrier_satellite = 0x7F110B1B;

    public static final int sensors_analytics_carrier_telecom = 0x7F110B1C;

    public static final int sensors_analytics_carrier_tietong = 0x7F110B1D;

    public static final int sensors_analytics_carrier_unicom = 0x7F110B1E;

    public static final int sensors_analytics_carrier_unknown = 0x7F110B1F;

    /**
     * The common_ block holds five values, 0x7F110B20 through 0x7F110B24. 0x7F110B20 is 0x14 (20)
     * above the class base, which matches the twenty fields declared before it.
     */
    public static final int sensors_analytics_common_cancel = 0x7F110B20;

    public static final int sensors_analytics_common_continue = 0x7F110B21;

    public static final int sensors_analytics_common_no = 0x7F110B22;

    public static final int sensors_analytics_common_ok = 0x7F110B23;

    public static final int sensors_analytics_common_title = 0x7F110B24;

    /**
     * The debug_ block spans 0x7F110B25 to 0x7F110B2D, nine values. The three debug_tip_* fields
     * at the end are adjacent: 0x7F110B2A, 0x7F110B2B and 0x7F110B2C.
     */
    public static final int sensors_analytics_debug_and_track = 0x7F110B25;

    public static final int sensors_analytics_debug_name_default = 0x7F110B26;

    public static final int sensors_analytics_debug_name_only = 0x7F110B27;

    public static final int sensors_analytics_debug_name_track = 0x7F110B28;

    public static final int sensors_analytics_debug_only = 0x7F110B29;

    public static final int sensors_analytics_debug_tip_off = 0x7F110B2A;

    public static final int sensors_analytics_debug_tip_only = 0x7F110B2B;

    public static final int sensors_analytics_debug_tip_track = 0x7F110B2C;

    public static final int sensors_analytics_debug_view_title = 0x7F110B2D;

    /**
     * The encrypt_ block covers six values, 0x7F110B2E through 0x7F110B33. The two verify_fail
     * fields differ only in their last word and sit one apart, at 0x7F110B32 and 0x7F110B33.
     */
    public static final int sensors_analytics_encrypt_disable = 0x7F110B2E;

    public static final int sensors_analytics_encrypt_fail = 0x7F110B2F;

    public static final int sensors_analytics_encrypt_key_null = 0x7F110B30;

    public static final int sensors_analytics_encrypt_pass = 0x7F110B31;

    public static final int sensors_analytics_encrypt_verify_fail_type = 0x7F110B32;

    public static final int sensors_analytics_encrypt_verify_fail_version = 0x7F110B33;

    /**
     * The heatmap block takes 0x7F110B34 to 0x7F110B39, six values. Its mobile_name and wifi_name
     * fields mirror the later visual_mobile_name and visual_wifi_name, but their values differ:
     * 0x7F110B36 here against 0x7F110B52 there.
     */
    public static final int sensors_analytics_heatmap = 0x7F110B34;

    public static final int sensors_analytics_heatmap_dialog_error = 0x7F110B35;

    public static final int sensors_analytics_heatmap_mobile_name = 0x7F110B36;

    public static final int sensors_analytics_heatmap_network_fail = 0x7F110B37;

    public static final int sensors_analytics_heatmap_sdk_fail = 0x7F110B38;

    public static final int sensors_analytics_heatmap_wifi_name = 0x7F110B39;

    public static final int sensors_analytics_popwindow_fail = 0x7F110B3A;

    /**
     * The remote_ block runs from 0x7F110B3B to 0x7F110B47, thirteen values, including seven
     * remote_tip_error_* fields in 0x7F110B3F through 0x7F110B45.
     */
    public static final int sensors_analytics_remote_config = 0x7F110B3B;

    public static final int sensors_analytics_remote_fail = 0x7F110B3C;

    public static final int sensors_analytics_remote_other_error = 0x7F110B3D;

    public static final int sensors_analytics_remote_succeed = 0x7F110B3E;

    public static final int sensors_analytics_remote_tip_error_appid = 0x7F110B3F;

    public static final int sensors_analytics_remote_tip_error_disable_network = 0x7F110B40;

    public static final int sensors_analytics_remote_tip_error_disable_remote = 0x7F110B41;

    public static final int sensors_analytics_remote_tip_error_network = 0x7F110B42;

    public static final int sensors_analytics_remote_tip_error_os = 0x7F110B43;

    public static final int sensors_analytics_remote_tip_error_project = 0x7F110B44;

    public static final int sensors_analytics_remote_tip_error_qrcode = 0x7F110B45;

    public static final int sensors_analytics_remote_version_error = 0x7F110B46;

    public static final int sensors_analytics_remote_version_tip = 0x7F110B47;

    /**
     * The visual block is the largest of the sensors_analytics_ names: 0x7F110B48 to 0x7F110B5F,
     * 24 values. Together with the fields above, the sensors_analytics_ prefix ends at 0x7F110B5F,
     * which is 0x53 (83) above the base, so it holds 84 fields.
     */
    public static final int sensors_analytics_visual = 0x7F110B48;

    public static final int sensors_analytics_visual_appid_error = 0x7F110B49;

    public static final int sensors_analytics_visual_cache_error = 0x7F110B4A;

    public static final int sensors_analytics_visual_cache_no_property_error = 0x7F110B4B;

    public static final int sensors_analytics_visual_code_loading = 0x7F110B4C;

    public static final int sensors_analytics_visual_code_title = 0x7F110B4D;

    public static final int sensors_analytics_visual_config_error = 0x7F110B4E;

    public static final int sensors_analytics_visual_dialog_error = 0x7F110B4F;

    public static final int sensors_analytics_visual_event_error = 0x7F110B50;

    /**
     * This name and visual_parseProperty_error below contain capital letters. Java identifiers are
     * case-sensitive, so a reference must match this casing exactly. A differently cased name
     * fails to compile rather than silently reaching another value.
     */
    public static final int sensors_analytics_visual_getProperty_error = 0x7F110B51;

    public static final int sensors_analytics_visual_mobile_name = 0x7F110B52;

    public static final int sensors_analytics_visual_network_fail = 0x7F110B53;

    public static final int sensors_analytics_visual_other_error = 0x7F110B54;

    public static final int sensors_analytics_visual_parseProperty_error = 0x7F110B55;

    public static final int sensors_analytics_visual_property_error = 0x7F110B56;

    public static final int sensors_analytics_visual_property_switch_error = 0x7F110B57;

    public static final int sensors_analytics_visual_regex_error = 0x7F110B58;

    /**
     * These three fields start at 0x7F110B59. sa_h5, sa_h5_error and sa_h5_error_link take
     * 0x7F110B5A, 0x7F110B5B and 0x7F110B5C in order, each one above the last.
     */
    public static final int sensors_analytics_visual_sa_flutter_error = 0x7F110B59;

    public static final int sensors_analytics_visual_sa_h5 = 0x7F110B5A;

    public static final int sensors_analytics_visual_sa_h5_error = 0x7F110B5B;

    public static final int sensors_analytics_visual_sa_h5_error_link = 0x7F110B5C;

    public static final int sensors_analytics_visual_sdk_fail = 0x7F110B5D;

    public static final int sensors_analytics_visual_switch_error = 0x7F110B5E;

    public static final int sensors_analytics_visual_wifi_name = 0x7F110B5F;

    /**
     * The set_ block spans 0x7F110B60 to 0x7F110B72, nineteen values. set_ad_sizes,
     * set_ad_sizes_no_elements and set_ad_sizes_null are three distinct constants at 0x7F110B61,
     * 0x7F110B62 and 0x7F110B63.
     */
    public static final int set_ad_listener = 0x7F110B60;

    public static final int set_ad_sizes = 0x7F110B61;

    public static final int set_ad_sizes_no_elements = 0x7F110B62;

    public static final int set_ad_sizes_null = 0x7F110B63;

    public static final int set_allowed_sizes = 0x7F110B64;

    public static final int set_auto_refresh = 0x7F110B65;

    public static final int set_bg = 0x7F110B66;

    public static final int set_gender = 0x7F110B67;

    public static final int set_height = 0x7F110B68;

    public static final int set_max_size = 0x7F110B69;

    public static final int set_opens_native_browser = 0x7F110B6A;

    public static final int set_orientation_properties = 0x7F110B6B;

    public static final int set_override_max_size = 0x7F110B6C;

    public static final int set_period = 0x7F110B6D;

    public static final int set_placement_id = 0x7F110B6E;

    public static final int set_rewarded_video_ad_listener = 0x7F110B6F;

    public static final int set_should_resume = 0x7F110B70;

    public static final int set_size = 0x7F110B71;

    public static final int set_width = 0x7F110B72;

    /**
     * The setting_ fields follow straight after set_width: 0x7F110B72 + 1 = 0x7F110B73. The five
     * of them end at 0x7F110B77.
     */
    public static final int setting_button_about_luka = 0x7F110B73;

    public static final int setting_button_logout = 0x7F110B74;

    public static final int setting_button_modify_password = 0x7F110B75;

    public static final int setting_dialog_content_confirm_logout = 0x7F110B76;

    public static final int setting_title_setting = 0x7F110B77;

    /**
     * Short unprefixed names such as share, sms, start, stop, title and year have their own
     * values, like every other field. Because all values differ, these compile-time constants can
     * serve as case labels in one switch without a duplicate-label error.
     */
    public static final int share = 0x7F110B78;

    public static final int share_to = 0x7F110B79;

    public static final int show_int = 0x7F110B7A;

    public static final int show_loading_indicator_xml = 0x7F110B7B;

    public static final int skip_ad = 0x7F110B7C;

    /**
     * These two sku_model_ fields sit at adjacent values, 0x7F110B7D and 0x7F110B7E.
     */
    public static final int sku_model_for_luka_and_lukapro = 0x7F110B7D;

    public static final int sku_model_for_lukababy = 0x7F110B7E;

    public static final int sms = 0x7F110B7F;

    /**
     * The sound_wave_connect_ block covers 0x7F110B80 through 0x7F110B88, nine values. It mixes
     * button, dialog, hint and title names in one contiguous run.
     */
    public static final int sound_wave_connect_button_click_to_send_sound_wave = 0x7F110B80;

    public static final int sound_wave_connect_button_connect_failed = 0x7F110B81;

    public static final int sound_wave_connect_button_reconnect_luka = 0x7F110B82;

    public static final int sound_wave_connect_dialog_button_retry = 0x7F110B83;

    public static final int sound_wave_connect_dialog_content_sound_wave_connect_help = 0x7F110B84;

    public static final int sound_wave_connect_hint_searching_luka = 0x7F110B85;

    public static final int sound_wave_connect_hint_sound_wave_sending = 0x7F110B86;

    public static final int sound_wave_connect_hint_turn_on_volume = 0x7F110B87;

    public static final int sound_wave_connect_title_sound_wave_connect = 0x7F110B88;

    public static final int splash_button_advertisement = 0x7F110B89;

    public static final int splash_button_skip = 0x7F110B8A;

    public static final int start = 0x7F110B8B;

    public static final int status_bar_notification_info_overflow = 0x7F110B8C;

    public static final int stop = 0x7F110B8D;

    /**
     * The store_picture_ block has five adjacent values, 0x7F110B8E to 0x7F110B92.
     */
    public static final int store_picture_accept = 0x7F110B8E;

    public static final int store_picture_decline = 0x7F110B8F;

    public static final int store_picture_error = 0x7F110B90;

    public static final int store_picture_message = 0x7F110B91;

    public static final int store_picture_title = 0x7F110B92;

    /**
     * The story_ names take eighteen values from 0x7F110B93 to 0x7F110BA4: 0xA4 - 0x93 = 0x11,
     * plus one. The album, card, category, favorite and home fields sit back to back in that
     * range.
     */
    public static final int story_album_button_favorite = 0x7F110B93;

    public static final int story_album_button_send = 0x7F110B94;

    public static final int story_album_guide_how_to_push = 0x7F110B95;

    public static final int story_album_hint_author = 0x7F110B96;

    public static final int story_album_hint_total_choose = 0x7F110B97;

    public static final int story_album_hint_total_count = 0x7F110B98;

    public static final int story_album_title_album_detail = 0x7F110B99;

    public static final int story_album_toast_pushed_failed = 0x7F110B9A;

    public static final int story_album_toast_pushed_succeed = 0x7F110B9B;

    public static final int story_card_classify_more_text = 0x7F110B9C;

    public static final int story_category_title_story_category = 0x7F110B9D;

    public static final int story_favorite_hint_no_favorite = 0x7F110B9E;

    public static final int story_favorite_hint_total_count = 0x7F110B9F;

    public static final int story_favorite_title_my_favorite = 0x7F110BA0;

    public static final int story_favorite_toast_delete_failed = 0x7F110BA1;

    public static final int story_favorite_toast_delete_music = 0x7F110BA2;

    public static final int story_favorite_toast_delete_succeed = 0x7F110BA3;

    public static final int story_home_title_story = 0x7F110BA4;

    /**
     * The system_language_ block holds four values, 0x7F110BA5 through 0x7F110BA8.
     */
    public static final int system_language_hint_only_admin_can_set = 0x7F110BA5;

    public static final int system_language_hint_send_failed = 0x7F110BA6;

    public static final int system_language_hint_send_succeed = 0x7F110BA7;

    public static final int system_language_tip = 0x7F110BA8;

    public static final int take_book_cover_hint = 0x7F110BA9;

    /**
     * tips_not_wifi and its _cancel and _confirm variants are three separate constants at
     * 0x7F110BAA, 0x7F110BAB and 0x7F110BAC.
     */
    public static final int tips_not_wifi = 0x7F110BAA;

    public static final int tips_not_wifi_cancel = 0x7F110BAB;

    public static final int tips_not_wifi_confirm = 0x7F110BAC;

    /**
     * title (0x7F110BAD) is a distinct field from title_activity_main and the title_bar_text_*
     * names that follow. Sharing a prefix does not make them equal.
     */
    public static final int title = 0x7F110BAD;

    public static final int title_activity_main = 0x7F110BAE;

    public static final int title_bar_text_home = 0x7F110BAF;

    public static final int title_bar_text_nim = 0x7F110BB0;

    public static final int title_bar_text_story = 0x7F110BB1;

    public static final int too_old = 0x7F110BB2;

    public static final int transition_direction = 0x7F110BB3;

    public static final int transition_duration = 0x7F110BB4;

    public static final int transition_type = 0x7F110BB5;

    /**
     * The tt_appdownloader_ block is the second largest run of shared-prefix names: 0x7F110BB6 to
     * 0x7F110BE6, which is 0x30 + 1 = 49 values.
     */
    public static final int tt_appdownloader_button_cancel_download = 0x7F110BB6;

    public static final int tt_appdownloader_button_queue_for_wifi = 0x7F110BB7;

    public static final int tt_appdownloader_button_start_now = 0x7F110BB8;

    public static final int tt_appdownloader_download_percent = 0x7F110BB9;

    public static final int tt_appdownloader_download_remaining = 0x7F110BBA;

    public static final int tt_appdownloader_download_unknown_title = 0x7F110BBB;

    /**
     * The three duration_ fields for hours, minutes and seconds take 0x7F110BBC, 0x7F110BBD and
     * 0x7F110BBE in that order.
     */
    public static final int tt_appdownloader_duration_hours = 0x7F110BBC;

    public static final int tt_appdownloader_duration_minutes = 0x7F110BBD;

    public static final int tt_appdownloader_duration_seconds = 0x7F110BBE;

    public static final int tt_appdownloader_jump_unknown_source = 0x7F110BBF;

    public static final int tt_appdownloader_label_cancel = 0x7F110BC0;

    public static final int tt_appdownloader_label_cancel_directly = 0x7F110BC1;

    public static final int tt_appdownloader_label_ok = 0x7F110BC2;

    public static final int tt_appdownloader_label_reserve_wifi = 0x7F110BC3;

    /**
     * The tt_appdownloader_notification_ fields run from 0x7F110BC4 to 0x7F110BE0, twenty-nine
     * values, the longest unbroken sub-block in the class.
     */
    public static final int tt_appdownloader_notification_download = 0x7F110BC4;

    public static final int tt_appdownloader_notification_download_complete_open = 0x7F110BC5;

    public static final int tt_appdownloader_notification_download_complete_with_install = 0x7F110BC6;

    public static final int tt_appdownloader_notification_download_complete_without_install = 0x7F110BC7;

    public static final int tt_appdownloader_notification_download_continue = 0x7F110BC8;

    public static final int tt_appdownloader_notification_download_delete = 0x7F110BC9;

    public static final int tt_appdownloader_notification_download_failed = 0x7F110BCA;

    public static final int tt_appdownloader_notification_download_install = 0x7F110BCB;

    public static final int tt_appdownloader_notification_download_open = 0x7F110BCC;

    public static final int tt_appdownloader_notification_download_pause = 0x7F110BCD;

    public static final int tt_appdownloader_notification_download_restart = 0x7F110BCE;

    public static final int tt_appdownloader_notification_download_resume = 0x7F110BCF;

    public static final int tt_appdownloader_notification_download_space_failed = 0x7F110BD0;

    public static final int tt_appdownloader_notification_download_waiting_net = 0x7F110BD1;

    public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7F110BD2;

    public static final int tt_appdownloader_notification_downloading = 0x7F110BD3;

    public static final int tt_appdownloader_notification_install_finished_open = 0x7F110BD4;

    public static final int tt_appdownloader_notification_insufficient_space_error = 0x7F110BD5;

    public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7F110BD6;

    public static final int tt_appdownloader_notification_no_internet_error = 0x7F110BD7;

    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7F110BD8;

    public static final int tt_appdownloader_notification_paused_in_background = 0x7F110BD9;

    public static final int tt_appdownloader_notification_pausing = 0x7F110BDA;

    public static final int tt_appdownloader_notification_prepare = 0x7F110BDB;

    public static final int tt_appdownloader_notification_request_btn_no = 0x7F110BDC;

    public static final int tt_appdownloader_notification_request_btn_yes = 0x7F110BDD;

    public static final int tt_appdownloader_notification_request_message = 0x7F110BDE;

    public static final int tt_appdownloader_notification_request_title = 0x7F110BDF;

    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7F110BE0;

    public static final int tt_appdownloader_resume_in_wifi = 0x7F110BE1;

    public static final int tt_appdownloader_tip = 0x7F110BE2;

    /**
     * The four wifi_recommended_* and wifi_required_* fields close the tt_appdownloader_ run at
     * 0x7F110BE3 through 0x7F110BE6.
     */
    public static final int tt_appdownloader_wifi_recommended_body = 0x7F110BE3;

    public static final int tt_appdownloader_wifi_recommended_title = 0x7F110BE4;

    public static final int tt_appdownloader_wifi_required_body = 0x7F110BE5;

    public static final int tt_appdownloader_wifi_required_title = 0x7F110BE6;

    public static final int ua = 0x7F110BE7;

    public static final int unhidden = 0x7F110BE8;

    public static final int unknown_exception = 0x7F110BE9;

    public static final int unknown_internet_exception = 0x7F110BEA;

    public static final int unsupported_encoding = 0x7F110BEB;

    public static final int unsupported_mraid = 0x7F110BEC;

    /**
     * The user_info_ block spans 0x7F110BED to 0x7F110BFF, nineteen values: 0xFF - 0xED = 18, plus
     * one.
     */
    public static final int user_info_button_complete = 0x7F110BED;

    public static final int user_info_dialog_button_negative_cancel = 0x7F110BEE;

    public static final int user_info_dialog_button_positive_give_up = 0x7F110BEF;

    public static final int user_info_dialog_content_discard_data_or_not = 0x7F110BF0;

    public static final int user_info_dialog_gallery = 0x7F110BF1;

    public static final int user_info_dialog_take_picture = 0x7F110BF2;

    public static final int user_info_hint_wechat = 0x7F110BF3;

    public static final int user_info_hint_your_facebook = 0x7F110BF4;

    public static final int user_info_hint_your_identity = 0x7F110BF5;

    public static final int user_info_hint_your_nickname = 0x7F110BF6;

    public static final int user_info_hint_your_wechat = 0x7F110BF7;

    public static final int user_info_text_father = 0x7F110BF8;

    public static final int user_info_text_grandfather = 0x7F110BF9;

    public static final int user_info_text_grandfather_father = 0x7F110BFA;

    public static final int user_info_text_grandmother = 0x7F110BFB;

    public static final int user_info_text_grandmother_mother = 0x7F110BFC;

    public static final int user_info_text_mother = 0x7F110BFD;

    public static final int user_info_text_others = 0x7F110BFE;

    public static final int user_info_title_user_info = 0x7F110BFF;

    /**
     * The last hex digits roll over here with no skipped value: 0x7F110BFF + 1 = 0x7F110C00. The
     * gapless run continues across that carry.
     */
    public static final int videoview_loading = 0x7F110C00;

    public static final int webclient_error = 0x7F110C01;

    public static final int webview_loading = 0x7F110C02;

    public static final int webview_received_error = 0x7F110C03;

    public static final int wechat = 0x7F110C04;

    public static final int wifi_video_load = 0x7F110C05;

    public static final int x5web_app_name = 0x7F110C06;

    /**
     * The xml_ block covers eleven values, 0x7F110C07 through 0x7F110C11.
     */
    public static final int xml_ad_height = 0x7F110C07;

    public static final int xml_ad_size = 0x7F110C08;

    public static final int xml_ad_width = 0x7F110C09;

    public static final int xml_load_landing_page_in_background = 0x7F110C0A;

    public static final int xml_resize_ad_to_fit_container = 0x7F110C0B;

    public static final int xml_set_auto_refresh = 0x7F110C0C;

    public static final int xml_set_expands_to_full_screen_width = 0x7F110C0D;

    public static final int xml_set_opens_native_browser = 0x7F110C0E;

    public static final int xml_set_period = 0x7F110C0F;

    public static final int xml_set_should_reload = 0x7F110C10;

    public static final int xml_set_test = 0x7F110C11;

    public static final int year = 0x7F110C12;

    /**
     * The ysf_ fields begin here and run to the end of the class, 0x7F110C13 through 0x7F110C6A.
     * That is 0x57 + 1 = 88 values, the largest block of shared-prefix names in the class.
     */
    public static final int ysf_abandon_edit = 0x7F110C13;

    public static final int ysf_activity_file_download = 0x7F110C14;

    public static final int ysf_activity_leave_message_detail = 0x7F110C15;

    public static final int ysf_afternoon_str = 0x7F110C16;

    public static final int ysf_again_evaluation = 0x7F110C17;

    public static final int ysf_again_select = 0x7F110C18;

    public static final int ysf_album_activity_label = 0x7F110C19;

    public static final int ysf_album_name_all = 0x7F110C1A;

    public static final int ysf_already_cancel = 0x7F110C1B;

    public static final int ysf_already_evaluation = 0x7F110C1C;

    public static final int ysf_already_evaluation_str = 0x7F110C1D;

    public static final int ysf_already_input_info = 0x7F110C1E;

    public static final int ysf_already_quit_advisory = 0x7F110C1F;

    public static final int ysf_already_quit_session = 0x7F110C20;

    public static final int ysf_already_reminders = 0x7F110C21;

    public static final int ysf_annex_str = 0x7F110C22;

    public static final int ysf_app_name = 0x7F110C23;

    public static final int ysf_append_file = 0x7F110C24;

    public static final int ysf_append_file_info = 0x7F110C25;

    /**
     * The ysf_audio_ fields take seventeen values, 0x7F110C26 to 0x7F110C36. Recording,
     * playback-mode and translation names are mixed in one run.
     */
    public static final int ysf_audio_current_mode_is_earphone = 0x7F110C26;

    public static final int ysf_audio_current_mode_is_speaker = 0x7F110C27;

    public static final int ysf_audio_is_playing_by_earphone = 0x7F110C28;

    public static final int ysf_audio_play_by_earphone = 0x7F110C29;

    public static final int ysf_audio_play_by_speaker = 0x7F110C2A;

    public static final int ysf_audio_record_alert = 0x7F110C2B;

    public static final int ysf_audio_record_cancel_tip = 0x7F110C2C;

    public static final int ysf_audio_record_move_up_to_cancel = 0x7F110C2D;

    public static final int ysf_audio_record_sdcard_not_exist_error = 0x7F110C2E;

    public static final int ysf_audio_record_time_is_up_tips = 0x7F110C2F;

    public static final int ysf_audio_record_touch_to_record = 0x7F110C30;

    public static final int ysf_audio_record_up_to_complete = 0x7F110C31;

    public static final int ysf_audio_switch_to_speaker = 0x7F110C32;

    public static final int ysf_audio_translate = 0x7F110C33;

    public static final int ysf_audio_translate_failed = 0x7F110C34;

    public static final int ysf_audio_translate_to_text_failed = 0x7F110C35;

    public static final int ysf_audio_under_translating = 0x7F110C36;

    public static final int ysf_back_close_session = 0x7F110C37;

    public static final int ysf_back_evaluation_and_close = 0x7F110C38;

    public static final int ysf_back_leave = 0x7F110C39;

    public static final int ysf_before_yesterday_str = 0x7F110C3A;

    /**
     * The ysf_bot_ block holds nine values, 0x7F110C3B through 0x7F110C43.
     */
    public static final int ysf_bot_form_can_not_empty = 0x7F110C3B;

    public static final int ysf_bot_form_disabled = 0x7F110C3C;

    public static final int ysf_bot_form_input = 0x7F110C3D;

    public static final int ysf_bot_form_upload_image = 0x7F110C3E;

    public static final int ysf_bot_form_upload_image_failed = 0x7F110C3F;

    public static final int ysf_bot_form_uploading_image = 0x7F110C40;

    public static final int ysf_bot_load_more_disabled = 0x7F110C41;

    public static final int ysf_bot_order_list_title = 0x7F110C42;

    public static final int ysf_bot_send_product_fail = 0x7F110C43;

    /**
     * The ysf_button_ block covers eight values, 0x7F110C44 to 0x7F110C4B. Each _default field
     * sits directly after its plain counterpart, one value higher.
     */
    public static final int ysf_button_apply = 0x7F110C44;

    public static final int ysf_button_apply_default = 0x7F110C45;

    public static final int ysf_button_back = 0x7F110C46;

    public static final int ysf_button_ok = 0x7F110C47;

    public static final int ysf_button_original = 0x7F110C48;

    public static final int ysf_button_preview = 0x7F110C49;

    public static final int ysf_button_sure = 0x7F110C4A;

    public static final int ysf_button_sure_default = 0x7F110C4B;

    public static final int ysf_call_str = 0x7F110C4C;

    public static final int ysf_cancel = 0x7F110C4D;

    public static final int ysf_cancel_give_up = 0x7F110C4E;

    public static final int ysf_cancel_in_queue = 0x7F110C4F;

    /**
     * The kb and mb variants of this name are adjacent constants, 0x7F110C50 and 0x7F110C51.
     */
    public static final int ysf_capture_video_size_in_kb = 0x7F110C50;

    public static final int ysf_capture_video_size_in_mb = 0x7F110C51;

    public static final int ysf_change = 0x7F110C52;

    public static final int ysf_change_batch = 0x7F110C53;

    public static final int ysf_choose_video = 0x7F110C54;

    public static final int ysf_close = 0x7F110C55;

    public static final int ysf_close_session_fail = 0x7F110C56;

    public static final int ysf_confirm_send = 0x7F110C57;

    public static final int ysf_confirm_send_file = 0x7F110C58;

    public static final int ysf_connect_unable_message = 0x7F110C59;

    public static final int ysf_connect_vedio_device_fail = 0x7F110C5A;

    public static final int ysf_contact_merchant_service = 0x7F110C5B;

    public static final int ysf_copy_file_exception = 0x7F110C5C;

    public static final int ysf_copy_has_blank = 0x7F110C5D;

    public static final int ysf_copy_phone_error_str = 0x7F110C5E;

    /**
     * The three ysf_copy_phone_ fields are ordered error, plain, success and take 0x7F110C5E,
     * 0x7F110C5F and 0x7F110C60.
     */
    public static final int ysf_copy_phone_str = 0x7F110C5F;

    public static final int ysf_copy_phone_success_str = 0x7F110C60;

    public static final int ysf_corp_emoji_list_empty = 0x7F110C61;

    public static final int ysf_create_text_message_fail = 0x7F110C62;

    public static final int ysf_creation_time = 0x7F110C63;

    public static final int ysf_current_state_cannot_get_worksheet_list = 0x7F110C64;

    public static final int ysf_custom_evaluation_page = 0x7F110C65;

    public static final int ysf_custom_field = 0x7F110C66;

    /**
     * The ysf_data_ fields hold three adjacent values, 0x7F110C67 to 0x7F110C69.
     */
    public static final int ysf_data_empty = 0x7F110C67;

    public static final int ysf_data_error = 0x7F110C68;

    public static final int ysf_data_timeout = 0x7F110C69;

    /**
     * This is the highest value in the class: 0x7F110C6A, or 2131823722 in decimal, exactly 350
     * above the first field. A range check from 0x7F110B0C to 0x7F110C6A, both ends included,
     * therefore matches exactly the 351 values declared here.
     */
    public static final int ysf_delete_has_blank = 0x7F110C6A;
}
