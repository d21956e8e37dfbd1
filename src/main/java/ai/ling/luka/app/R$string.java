/*
 * Maps each named string resource of the app to an int identifier that Android's
 * Resources.getString, Context.getString and similar platform calls accept to fetch the matching
 * text for the current configuration. Nothing here holds state or runs code. The single class
 * exposes 238 public static final int fields, spanning 0x7f1100e1 to 0x7f1101cf, and their values
 * rise line by line in step with the sorted names. A caller picks an ID by its feature prefix plus
 * a role suffix such as button, text, title, toast, hint or dialog.
 */
package ai.ling.luka.app;

/**
 * Declared final with only static fields, so it cannot be subclassed and every value is read
 * through the class name alone; no instance is needed to use any of them.
 */
public final class R$string {
    /**
     * Each field is a compile-time constant, a static final primitive with a literal initializer,
     * so javac copies the number into every class that reads it. If a value here changes, classes
     * compiled against the old number keep it until they are rebuilt. The same rule lets these
     * fields serve as case labels in a switch. Every value in the table shares the upper half
     * 0x7f11, so only the low 16 bits tell entries apart.
     */
    public static final int ai_ling_luka_attach_course_to_family_dialog_all_device_not_support_course = 0x7f1100e1;
    /**
     * The two all-devices-unsupported dialog messages differ only by the _suggest_bind suffix and
     * hold adjacent IDs 0x7f1100e1 and 0x7f1100e2; they are separate resources, so choosing one is
     * a choice of ID, not a flag passed to a single string.
     */
    public static final int ai_ling_luka_attach_course_to_family_dialog_all_device_not_support_course_suggest_bind = 0x7f1100e2;
    public static final int ai_ling_luka_attach_course_to_family_dialog_already_attached_course = 0x7f1100e3;
    public static final int ai_ling_luka_attach_course_to_family_text_attach = 0x7f1100e4;
    public static final int ai_ling_luka_attach_course_to_family_text_attach_des = 0x7f1100e5;
    /**
     * Failure and success texts for attaching are separate entries, failed at 0x7f1100e6 and
     * succeed at 0x7f1100e8, with the note text between them only because of name order.
     */
    public static final int ai_ling_luka_attach_course_to_family_text_attach_failed = 0x7f1100e6;
    public static final int ai_ling_luka_attach_course_to_family_text_attach_note = 0x7f1100e7;
    public static final int ai_ling_luka_attach_course_to_family_text_attach_succeed = 0x7f1100e8;
    /**
     * Button IDs for attach, create and skip run 0x7f1100e9 to 0x7f1100eb, followed by two hints
     * and the title at 0x7f1100ee; the doubled title_title is the real field name and must be
     * written that way.
     */
    public static final int ai_ling_luka_attach_device_button_attach_device = 0x7f1100e9;
    public static final int ai_ling_luka_attach_device_button_create_device = 0x7f1100ea;
    public static final int ai_ling_luka_attach_device_button_skip = 0x7f1100eb;
    public static final int ai_ling_luka_attach_device_hint_attach_device = 0x7f1100ec;
    public static final int ai_ling_luka_attach_device_hint_create_device = 0x7f1100ed;
    public static final int ai_ling_luka_attach_device_title_title = 0x7f1100ee;
    /**
     * Album, contacts, microphone and notification each carry the same eight entries: allow and
     * deny buttons, content text and title, each in a first and a not_available variant. Building
     * a field name from permission kind and variant finds a match for those four kinds. It finds
     * none for bluetooth, external storage, location or record, which have only a _title entry, or
     * for storage, which uses different names.
     */
    public static final int ai_ling_luka_authorization_album_button_first_allow = 0x7f1100ef;
    public static final int ai_ling_luka_authorization_album_button_first_deny = 0x7f1100f0;
    public static final int ai_ling_luka_authorization_album_button_not_available_allow = 0x7f1100f1;
    public static final int ai_ling_luka_authorization_album_button_not_available_deny = 0x7f1100f2;
    public static final int ai_ling_luka_authorization_album_text_first_content = 0x7f1100f3;
    public static final int ai_ling_luka_authorization_album_text_not_available_content = 0x7f1100f4;
    public static final int ai_ling_luka_authorization_album_title_first_title = 0x7f1100f5;
    public static final int ai_ling_luka_authorization_album_title_not_available = 0x7f1100f6;
    public static final int ai_ling_luka_authorization_bluetooth_title = 0x7f1100f7;
    /**
     * Camera has the same eight entries plus camera_for_baby_avatar_content and a bare
     * camera_title, ten in all. It is the only kind with both a bare title and first/not_available
     * titles.
     */
    public static final int ai_ling_luka_authorization_camera_button_first_allow = 0x7f1100f8;
    public static final int ai_ling_luka_authorization_camera_button_first_deny = 0x7f1100f9;
    public static final int ai_ling_luka_authorization_camera_button_not_available_allow = 0x7f1100fa;
    public static final int ai_ling_luka_authorization_camera_button_not_available_deny = 0x7f1100fb;
    public static final int ai_ling_luka_authorization_camera_for_baby_avatar_content = 0x7f1100fc;
    public static final int ai_ling_luka_authorization_camera_text_first_content = 0x7f1100fd;
    public static final int ai_ling_luka_authorization_camera_text_not_available_content = 0x7f1100fe;
    public static final int ai_ling_luka_authorization_camera_title = 0x7f1100ff;
    public static final int ai_ling_luka_authorization_camera_title_first_title = 0x7f110100;
    public static final int ai_ling_luka_authorization_camera_title_not_available = 0x7f110101;
    public static final int ai_ling_luka_authorization_contacts_button_first_allow = 0x7f110102;
    public static final int ai_ling_luka_authorization_contacts_button_first_deny = 0x7f110103;
    public static final int ai_ling_luka_authorization_contacts_button_not_available_allow = 0x7f110104;
    public static final int ai_ling_luka_authorization_contacts_button_not_available_deny = 0x7f110105;
    public static final int ai_ling_luka_authorization_contacts_text_first_content = 0x7f110106;
    public static final int ai_ling_luka_authorization_contacts_text_not_available_content = 0x7f110107;
    public static final int ai_ling_luka_authorization_contacts_title_first_title = 0x7f110108;
    public static final int ai_ling_luka_authorization_contacts_title_not_available = 0x7f110109;
    /**
     * These two single-title kinds sort between contacts and microphone, so their values
     * 0x7f11010a and 0x7f11010b interrupt the run of grouped permission IDs; nothing in the
     * numbering marks where a group starts or ends.
     */
    public static final int ai_ling_luka_authorization_external_storage_title = 0x7f11010a;
    public static final int ai_ling_luka_authorization_location_title = 0x7f11010b;
    public static final int ai_ling_luka_authorization_microphone_button_first_allow = 0x7f11010c;
    public static final int ai_ling_luka_authorization_microphone_button_first_deny = 0x7f11010d;
    public static final int ai_ling_luka_authorization_microphone_button_not_available_allow = 0x7f11010e;
    public static final int ai_ling_luka_authorization_microphone_button_not_available_deny = 0x7f11010f;
    public static final int ai_ling_luka_authorization_microphone_text_first_content = 0x7f110110;
    public static final int ai_ling_luka_authorization_microphone_text_not_available_content = 0x7f110111;
    public static final int ai_ling_luka_authorization_microphone_title_first_title = 0x7f110112;
    public static final int ai_ling_luka_authorization_microphone_title_not_available = 0x7f110113;
    public static final int ai_ling_luka_authorization_notification_button_first_allow = 0x7f110114;
    public static final int ai_ling_luka_authorization_notification_button_first_deny = 0x7f110115;
    public static final int ai_ling_luka_authorization_notification_button_not_available_allow = 0x7f110116;
    public static final int ai_ling_luka_authorization_notification_button_not_available_deny = 0x7f110117;
    public static final int ai_ling_luka_authorization_notification_text_first_content = 0x7f110118;
    public static final int ai_ling_luka_authorization_notification_text_not_available_content = 0x7f110119;
    public static final int ai_ling_luka_authorization_notification_title_first_title = 0x7f11011a;
    public static final int ai_ling_luka_authorization_notification_title_not_available = 0x7f11011b;
    public static final int ai_ling_luka_authorization_record_title = 0x7f11011c;
    /**
     * Storage breaks the naming pattern: its deny entry is storage_text_button_deny rather than
     * storage_button_deny, and it has one request text instead of first/not_available variants.
     */
    public static final int ai_ling_luka_authorization_storage_button_allow = 0x7f11011d;
    public static final int ai_ling_luka_authorization_storage_text_button_deny = 0x7f11011e;
    public static final int ai_ling_luka_authorization_storage_text_request_storage_permission = 0x7f11011f;
    public static final int ai_ling_luka_auto_play_class_schedule_setting_text_auto_play_class_schedule = 0x7f110120;
    public static final int ai_ling_luka_auto_play_class_schedule_setting_text_auto_play_class_schedule_desc = 0x7f110121;
    /**
     * Two attention descriptions exist, plain at 0x7f110122 and _with_volume_control at
     * 0x7f110123. Showing the right one is a choice between these two IDs.
     */
    public static final int ai_ling_luka_auto_play_class_schedule_setting_text_matters_need_attention_desc = 0x7f110122;
    public static final int ai_ling_luka_auto_play_class_schedule_setting_text_matters_need_attention_with_volume_control_desc = 0x7f110123;
    public static final int ai_ling_luka_auto_play_class_schedule_setting_text_volume_automatic_control = 0x7f110124;
    public static final int ai_ling_luka_auto_play_class_schedule_setting_text_volume_set_value = 0x7f110125;
    public static final int ai_ling_luka_auto_play_class_schedule_setting_title_title = 0x7f110126;
    /**
     * Setting outcomes map to three IDs, not two: failed at 0x7f110127, succeed at 0x7f110128, and
     * a third success case carrying the need_upgrade_robot suffix at 0x7f110129.
     */
    public static final int ai_ling_luka_auto_play_class_schedule_setting_toast_setting_failed = 0x7f110127;
    public static final int ai_ling_luka_auto_play_class_schedule_setting_toast_setting_succeed = 0x7f110128;
    public static final int ai_ling_luka_auto_play_class_schedule_setting_toast_setting_successed_but_need_upgrade_robot = 0x7f110129;
    public static final int ai_ling_luka_automatic_shutdown_setting_text_automatic_shutdown = 0x7f11012a;
    public static final int ai_ling_luka_automatic_shutdown_setting_text_automatic_shutdown_desc = 0x7f11012b;
    /**
     * The off and on status labels are separate entries, off at 0x7f11012c and on at 0x7f11012d.
     * Showing a switch state means choosing between these two fields.
     */
    public static final int ai_ling_luka_automatic_shutdown_setting_text_automatic_shutdown_status_off = 0x7f11012c;
    public static final int ai_ling_luka_automatic_shutdown_setting_text_automatic_shutdown_status_on = 0x7f11012d;
    public static final int ai_ling_luka_automatic_shutdown_setting_title_title = 0x7f11012e;
    public static final int ai_ling_luka_baby_info_button_complete = 0x7f11012f;
    public static final int ai_ling_luka_baby_info_dialog_button_not_save = 0x7f110130;
    public static final int ai_ling_luka_baby_info_dialog_button_save = 0x7f110131;
    /**
     * This group holds two cancel entries, dialog_cancel at 0x7f110132 and text_cancel at
     * 0x7f11013a. Distinct IDs may carry identical wording, so comparing IDs never tells whether
     * two texts match.
     */
    public static final int ai_ling_luka_baby_info_dialog_cancel = 0x7f110132;
    public static final int ai_ling_luka_baby_info_dialog_confirm = 0x7f110133;
    public static final int ai_ling_luka_baby_info_dialog_content = 0x7f110134;
    public static final int ai_ling_luka_baby_info_hint_click_choice = 0x7f110135;
    public static final int ai_ling_luka_baby_info_hint_click_input = 0x7f110136;
    public static final int ai_ling_luka_baby_info_hint_update_fail = 0x7f110137;
    public static final int ai_ling_luka_baby_info_text_avatar = 0x7f110138;
    public static final int ai_ling_luka_baby_info_text_birthday = 0x7f110139;
    public static final int ai_ling_luka_baby_info_text_cancel = 0x7f11013a;
    public static final int ai_ling_luka_baby_info_text_day = 0x7f11013b;
    public static final int ai_ling_luka_baby_info_text_gender = 0x7f11013c;
    /**
     * Gender has three labels, female, male and unknown, at 0x7f11013d through 0x7f11013f; unknown
     * is its own entry rather than an absent label.
     */
    public static final int ai_ling_luka_baby_info_text_gender_female = 0x7f11013d;
    public static final int ai_ling_luka_baby_info_text_gender_male = 0x7f11013e;
    public static final int ai_ling_luka_baby_info_text_gender_unknown = 0x7f11013f;
    public static final int ai_ling_luka_baby_info_text_identity = 0x7f110140;
    public static final int ai_ling_luka_baby_info_text_month = 0x7f110141;
    public static final int ai_ling_luka_baby_info_text_name = 0x7f110142;
    public static final int ai_ling_luka_baby_info_text_name_error_message = 0x7f110143;
    public static final int ai_ling_luka_baby_info_text_name_length_error = 0x7f110144;
    public static final int ai_ling_luka_baby_info_text_title = 0x7f110145;
    /**
     * Values are not strictly consecutive: year takes 0x7f110147 right after title's 0x7f110145.
     * No ID can be derived from another by adding an offset, so always refer to the named field.
     */
    public static final int ai_ling_luka_baby_info_text_year = 0x7f110147;
    /**
     * The base_ prefix gathers dialog defaults, list-refresh hints, upgrade dialogs, empty-state
     * tips and toasts under one prefix, apart from any single feature group above or below.
     */
    public static final int ai_ling_luka_base_dialog_confirm_text_ok = 0x7f110148;
    public static final int ai_ling_luka_base_dialog_title_hint = 0x7f110149;
    public static final int ai_ling_luka_base_hint_get_data_from_server = 0x7f11014a;
    public static final int ai_ling_luka_base_hint_multi_login = 0x7f11014b;
    public static final int ai_ling_luka_base_hint_no_more_data = 0x7f11014c;
    /**
     * The four pull-to-refresh states have their own IDs: pull 0x7f11014d, release 0x7f110150,
     * refreshing 0x7f11014f and finish 0x7f11014e. Numeric order follows the names, not the order
     * in which the states occur, so stepping through the range does not walk the states in
     * sequence.
     */
    public static final int ai_ling_luka_base_hint_pull_to_refresh = 0x7f11014d;
    public static final int ai_ling_luka_base_hint_refresh_finish = 0x7f11014e;
    public static final int ai_ling_luka_base_hint_refreshing = 0x7f11014f;
    public static final int ai_ling_luka_base_hint_release_to_refresh = 0x7f110150;
    /**
     * App and device upgrade dialogs each have cancel, confirm and content entries. The device IDs
     * 0x7f110154 to 0x7f110156 sit exactly three above the app IDs 0x7f110151 to 0x7f110153, but
     * that spacing comes from sorting and is no rule to compute from.
     */
    public static final int ai_ling_luka_base_text_app_upgrade_dialog_cancel_text = 0x7f110151;
    public static final int ai_ling_luka_base_text_app_upgrade_dialog_confirm_text = 0x7f110152;
    public static final int ai_ling_luka_base_text_app_upgrade_dialog_content = 0x7f110153;
    public static final int ai_ling_luka_base_text_device_upgrade_dialog_cancel_text = 0x7f110154;
    public static final int ai_ling_luka_base_text_device_upgrade_dialog_confirm_text = 0x7f110155;
    public static final int ai_ling_luka_base_text_device_upgrade_dialog_content = 0x7f110156;
    public static final int ai_ling_luka_base_text_please_add_credit = 0x7f110157;
    public static final int ai_ling_luka_base_tip_empty_data = 0x7f110158;
    public static final int ai_ling_luka_base_tip_empty_search = 0x7f110159;
    /**
     * Three permission-related toasts sit here. Two cover collecting and pushing without
     * permission, and the third covers a voice hint. Their IDs are 0x7f11015a, 0x7f11015c and
     * 0x7f11015f, interleaved with unrelated toasts by name order.
     */
    public static final int ai_ling_luka_base_toast_can_not_collection_without_permission = 0x7f11015a;
    public static final int ai_ling_luka_base_toast_can_not_play_unpaid_voice = 0x7f11015b;
    public static final int ai_ling_luka_base_toast_can_not_push_without_permission = 0x7f11015c;
    public static final int ai_ling_luka_base_toast_click_to_exit = 0x7f11015d;
    public static final int ai_ling_luka_base_toast_low_battery = 0x7f11015e;
    public static final int ai_ling_luka_base_toast_no_permission_voice_hint = 0x7f11015f;
    public static final int ai_ling_luka_base_toast_save_successfully = 0x7f110160;
    public static final int ai_ling_luka_ble_search_devices_button_refresh = 0x7f110161;
    public static final int ai_ling_luka_ble_search_devices_text_desp = 0x7f110162;
    public static final int ai_ling_luka_ble_search_devices_text_placeholder = 0x7f110163;
    public static final int ai_ling_luka_ble_search_devices_text_title = 0x7f110164;
    public static final int ai_ling_luka_ble_search_devices_toast_search_frequently = 0x7f110165;
    /**
     * The headset list has four connection-state texts, connected, connecting, saved and unpaired.
     * It also has two confirm dialogs, disconnect and unpair, each with a title and content. Only
     * one cancel/confirm button pair exists in this group.
     */
    public static final int ai_ling_luka_bluetooth_headset_list_page_text_device_connected = 0x7f110166;
    public static final int ai_ling_luka_bluetooth_headset_list_page_text_device_connecting = 0x7f110167;
    public static final int ai_ling_luka_bluetooth_headset_list_page_text_device_saved = 0x7f110168;
    public static final int ai_ling_luka_bluetooth_headset_list_page_text_device_unpaired = 0x7f110169;
    public static final int ai_ling_luka_bluetooth_headset_list_page_text_dialog_cancel = 0x7f11016a;
    public static final int ai_ling_luka_bluetooth_headset_list_page_text_dialog_confirm = 0x7f11016b;
    public static final int ai_ling_luka_bluetooth_headset_list_page_text_disconnect_dialog_content = 0x7f11016c;
    public static final int ai_ling_luka_bluetooth_headset_list_page_text_disconnect_dialog_title = 0x7f11016d;
    public static final int ai_ling_luka_bluetooth_headset_list_page_text_unpair_dialog_content = 0x7f11016e;
    public static final int ai_ling_luka_bluetooth_headset_list_page_text_unpair_dialog_title = 0x7f11016f;
    public static final int ai_ling_luka_bluetooth_headset_list_page_title_title = 0x7f110170;
    /**
     * The headset and listening pages have parallel entries: a switch button, enable and disable
     * titles and descriptions, a page title, and four toasts for close, busy error, net error and
     * open. The listening page adds announcement and enable-step texts, so replacing one prefix
     * with the other does not cover those extras.
     */
    public static final int ai_ling_luka_bluetooth_headset_page_button_search_headset_device = 0x7f110171;
    public static final int ai_ling_luka_bluetooth_headset_page_button_switch_text = 0x7f110172;
    public static final int ai_ling_luka_bluetooth_headset_page_text_disable_mode_description = 0x7f110173;
    public static final int ai_ling_luka_bluetooth_headset_page_text_disable_mode_title = 0x7f110174;
    public static final int ai_ling_luka_bluetooth_headset_page_text_enable_mode_description = 0x7f110175;
    public static final int ai_ling_luka_bluetooth_headset_page_text_enable_mode_title = 0x7f110176;
    public static final int ai_ling_luka_bluetooth_headset_page_text_title = 0x7f110177;
    public static final int ai_ling_luka_bluetooth_headset_page_toast_close_mode = 0x7f110178;
    public static final int ai_ling_luka_bluetooth_headset_page_toast_error_busy_text = 0x7f110179;
    public static final int ai_ling_luka_bluetooth_headset_page_toast_error_net_text = 0x7f11017a;
    public static final int ai_ling_luka_bluetooth_headset_page_toast_open_mode = 0x7f11017b;
    public static final int ai_ling_luka_bluetooth_listening_page_button_switch_text = 0x7f11017c;
    public static final int ai_ling_luka_bluetooth_listening_page_text_announcements_content = 0x7f11017d;
    public static final int ai_ling_luka_bluetooth_listening_page_text_announcements_title = 0x7f11017e;
    public static final int ai_ling_luka_bluetooth_listening_page_text_disable_mode_description = 0x7f11017f;
    public static final int ai_ling_luka_bluetooth_listening_page_text_disable_mode_title = 0x7f110180;
    public static final int ai_ling_luka_bluetooth_listening_page_text_enable_mode_description = 0x7f110181;
    public static final int ai_ling_luka_bluetooth_listening_page_text_enable_mode_step_content = 0x7f110182;
    public static final int ai_ling_luka_bluetooth_listening_page_text_enable_mode_step_title = 0x7f110183;
    public static final int ai_ling_luka_bluetooth_listening_page_text_enable_mode_title = 0x7f110184;
    public static final int ai_ling_luka_bluetooth_listening_page_text_title = 0x7f110185;
    public static final int ai_ling_luka_bluetooth_listening_page_toast_close_mode = 0x7f110186;
    public static final int ai_ling_luka_bluetooth_listening_page_toast_error_busy_text = 0x7f110187;
    public static final int ai_ling_luka_bluetooth_listening_page_toast_error_net_text = 0x7f110188;
    public static final int ai_ling_luka_bluetooth_listening_page_toast_open_mode = 0x7f110189;
    /**
     * The boo_list prefix forms its own group ahead of every book_ entry. Its IDs 0x7f11018a to
     * 0x7f11018f sort first because '_' precedes 'k' in character order.
     */
    public static final int ai_ling_luka_boo_list_text_all_voices_paid = 0x7f11018a;
    public static final int ai_ling_luka_boo_list_text_buy_all_follow_read_voices = 0x7f11018b;
    public static final int ai_ling_luka_boo_list_text_num_of_voices_paid = 0x7f11018c;
    public static final int ai_ling_luka_boo_list_text_price_tag_discount = 0x7f11018d;
    public static final int ai_ling_luka_boo_list_text_price_tag_follow_read = 0x7f11018e;
    public static final int ai_ling_luka_boo_list_text_price_tag_selected = 0x7f11018f;
    /**
     * The book_detail_ prefix is the largest group, 51 entries from 0x7f110190 to 0x7f1101c2,
     * mixing dialog, text and toast roles under one prefix.
     */
    public static final int ai_ling_luka_book_detail_dialog_button_change_voice = 0x7f110190;
    public static final int ai_ling_luka_book_detail_dialog_follow_read = 0x7f110191;
    public static final int ai_ling_luka_book_detail_dialog_generated_by = 0x7f110192;
    public static final int ai_ling_luka_book_detail_dialog_generated_by_current_user = 0x7f110193;
    public static final int ai_ling_luka_book_detail_dialog_point_read = 0x7f110194;
    /**
     * The before-reading and after-reading texts are separate entries, after at 0x7f110195 and
     * before at 0x7f110196. Their order is reversed from reading order because of name sorting.
     */
    public static final int ai_ling_luka_book_detail_text_about_after_reading_books = 0x7f110195;
    public static final int ai_ling_luka_book_detail_text_about_before_reading_books = 0x7f110196;
    public static final int ai_ling_luka_book_detail_text_add_to_bookshelf = 0x7f110197;
    public static final int ai_ling_luka_book_detail_text_author_intro = 0x7f110198;
    public static final int ai_ling_luka_book_detail_text_bind_device = 0x7f110199;
    public static final int ai_ling_luka_book_detail_text_bind_device_hint = 0x7f11019a;
    public static final int ai_ling_luka_book_detail_text_book_expand_game = 0x7f11019b;
    public static final int ai_ling_luka_book_detail_text_book_expand_game_empty_tip = 0x7f11019c;
    public static final int ai_ling_luka_book_detail_text_book_reading_gains = 0x7f11019d;
    public static final int ai_ling_luka_book_detail_text_buy_all_audio = 0x7f11019e;
    public static final int ai_ling_luka_book_detail_text_collapse_text = 0x7f11019f;
    public static final int ai_ling_luka_book_detail_text_content_intro = 0x7f1101a0;
    public static final int ai_ling_luka_book_detail_text_download_picture = 0x7f1101a1;
    public static final int ai_ling_luka_book_detail_text_download_picture_but_no_permission_hint = 0x7f1101a2;
    public static final int ai_ling_luka_book_detail_text_download_picture_finish = 0x7f1101a3;
    public static final int ai_ling_luka_book_detail_text_download_picture_start = 0x7f1101a4;
    public static final int ai_ling_luka_book_detail_text_editor_recommend = 0x7f1101a5;
    public static final int ai_ling_luka_book_detail_text_expand_text = 0x7f1101a6;
    public static final int ai_ling_luka_book_detail_text_is_need_pay = 0x7f1101a7;
    public static final int ai_ling_luka_book_detail_text_is_paid = 0x7f1101a8;
    public static final int ai_ling_luka_book_detail_text_no_charge = 0x7f1101a9;
    public static final int ai_ling_luka_book_detail_text_no_enough_balance = 0x7f1101aa;
    public static final int ai_ling_luka_book_detail_text_original_price = 0x7f1101ab;
    public static final int ai_ling_luka_book_detail_text_pay_and_unlock = 0x7f1101ac;
    public static final int ai_ling_luka_book_detail_text_payment_unlock = 0x7f1101ad;
    public static final int ai_ling_luka_book_detail_text_press_and_version = 0x7f1101ae;
    public static final int ai_ling_luka_book_detail_text_purchase = 0x7f1101af;
    public static final int ai_ling_luka_book_detail_text_recommend_books = 0x7f1101b0;
    public static final int ai_ling_luka_book_detail_text_start_record = 0x7f1101b1;
    public static final int ai_ling_luka_book_detail_text_switch_audio = 0x7f1101b2;
    /**
     * Voice labels use one ID per state. There are free and purchased prices, five quality labels
     * (bilingual, normal, repeat, selected, singing) and pay and purchased tags, so each displayed
     * label is one of these fields.
     */
    public static final int ai_ling_luka_book_detail_text_voice_price_free = 0x7f1101b3;
    public static final int ai_ling_luka_book_detail_text_voice_price_purchased = 0x7f1101b4;
    public static final int ai_ling_luka_book_detail_text_voice_quality_bilingual = 0x7f1101b5;
    public static final int ai_ling_luka_book_detail_text_voice_quality_normal = 0x7f1101b6;
    public static final int ai_ling_luka_book_detail_text_voice_quality_repeat = 0x7f1101b7;
    public static final int ai_ling_luka_book_detail_text_voice_quality_selected = 0x7f1101b8;
    public static final int ai_ling_luka_book_detail_text_voice_quality_singing = 0x7f1101b9;
    public static final int ai_ling_luka_book_detail_text_voice_tag_pay = 0x7f1101ba;
    public static final int ai_ling_luka_book_detail_text_voice_tag_purchased = 0x7f1101bb;
    /**
     * Result toasts are not paired. Adding to and removing from the bookshelf have only failed
     * entries, and changing device play voice has both failed and succeed. Changing voice has only
     * succeed, so code showing a result cannot expect a counterpart ID.
     */
    public static final int ai_ling_luka_book_detail_toast_add_to_bookshelf_failed = 0x7f1101bc;
    public static final int ai_ling_luka_book_detail_toast_change_device_play_voice_failed = 0x7f1101bd;
    public static final int ai_ling_luka_book_detail_toast_change_device_play_voice_succeed = 0x7f1101be;
    public static final int ai_ling_luka_book_detail_toast_change_voice_succeed = 0x7f1101bf;
    public static final int ai_ling_luka_book_detail_toast_no_device_change_voice = 0x7f1101c0;
    public static final int ai_ling_luka_book_detail_toast_no_device_record = 0x7f1101c1;
    public static final int ai_ling_luka_book_detail_toast_remove_from_bookshelf_failed = 0x7f1101c2;
    /**
     * These two entries each stand alone under their prefix, a ranking subtitle at 0x7f1101c3 and
     * a price tag at 0x7f1101c4, with no sibling entries.
     */
    public static final int ai_ling_luka_book_home_feed_ranking_subtitle_text_title = 0x7f1101c3;
    public static final int ai_ling_luka_book_list_text_price_tag_deep_read_vip = 0x7f1101c4;
    /**
     * The preview screen has a change-voice button, a buy-book text and two finished-viewing
     * texts. The _read_with_luka variant at 0x7f1101c8 sits next to the plain one at 0x7f1101c7.
     */
    public static final int ai_ling_luka_book_preview_button_change_voice = 0x7f1101c5;
    public static final int ai_ling_luka_book_preview_text_buy_book = 0x7f1101c6;
    public static final int ai_ling_luka_book_preview_text_look_overed = 0x7f1101c7;
    public static final int ai_ling_luka_book_preview_text_look_overed_read_with_luka = 0x7f1101c8;
    /**
     * Reading speed has three entries, a description, a value text and a title, at 0x7f1101c9
     * through 0x7f1101cb.
     */
    public static final int ai_ling_luka_book_reading_speed_setting_text_speed_desc = 0x7f1101c9;
    public static final int ai_ling_luka_book_reading_speed_setting_text_speed_value = 0x7f1101ca;
    public static final int ai_ling_luka_book_reading_speed_setting_title_title = 0x7f1101cb;
    public static final int ai_ling_luka_book_record_text_book_record_msg = 0x7f1101cc;
    /**
     * The last three entries share the long prefix
     * book_shelf_dialog_switch_to_deep_reading_mode_dialog_. A misspelled field name fails at
     * compile time instead of at runtime, and 0x7f1101cf here is the highest value in the table.
     */
    public static final int ai_ling_luka_book_shelf_dialog_switch_to_deep_reading_mode_dialog_cancel = 0x7f1101cd;
    public static final int ai_ling_luka_book_shelf_dialog_switch_to_deep_reading_mode_dialog_confirm = 0x7f1101ce;
    public static final int ai_ling_luka_book_shelf_dialog_switch_to_deep_reading_mode_dialog_content = 0x7f1101cf;
}
