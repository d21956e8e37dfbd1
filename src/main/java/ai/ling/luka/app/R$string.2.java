/*
 * Declares named int constants, one per text entry, grouped by a shared name prefix that pairs a
 * screen or feature with a role such as title, button, dialog, toast or hint. There are no
 * methods, no mutable state and no call order. Every member is a public static final int set from
 * a literal, so each is a compile-time constant: Java copies its value into any class that reads
 * it, and changing a number here reaches a reader only when that reader is recompiled. The values
 * follow the alphabetical order of the names, not the order of declaration.
 */
package ai.ling.luka.app;

/**
 * Final, so it cannot be subclassed. Java supplies a public no-argument constructor, but an
 * instance carries no data, since every member is static; callers read the constants through the
 * class name.
 */
public final class R$string {

	/**
	 * Family-management entries run from 2131821468 here to 2131821474, one apart in name order:
	 * child_gender_male, current_device, current_family, device_id, family_name, set_as_current,
	 * title_title.
	 */
	public static final int ai_ling_luka_family_manage_text_child_gender_male = 2131821468;
	public static final int ai_ling_luka_family_manage_text_current_device = 2131821469;
	public static final int ai_ling_luka_family_manage_text_current_family = 2131821470;
	public static final int ai_ling_luka_family_manage_text_device_id = 2131821471;
	public static final int ai_ling_luka_family_manage_text_family_name = 2131821472;
	public static final int ai_ling_luka_family_manage_text_set_as_current = 2131821473;
	public static final int ai_ling_luka_family_manage_title_title = 2131821474;

	/**
	 * The favorite group takes the next eleven values, 2131821475 to 2131821485, straight after
	 * the family-management title. button_delete_cancel sorts before button_delete_confirm, so
	 * cancel gets the lower number, and title_ names come before toast_ names.
	 */
	public static final int ai_ling_luka_favorite_button_delete_cancel = 2131821475;
	public static final int ai_ling_luka_favorite_button_delete_confirm = 2131821476;
	public static final int ai_ling_luka_favorite_tip_delete_content = 2131821477;
	public static final int ai_ling_luka_favorite_tip_delete_story = 2131821478;
	public static final int ai_ling_luka_favorite_tip_empty_data = 2131821479;
	public static final int ai_ling_luka_favorite_title_delete_title = 2131821480;
	public static final int ai_ling_luka_favorite_title_title = 2131821481;
	public static final int ai_ling_luka_favorite_toast_delete_failed = 2131821482;
	public static final int ai_ling_luka_favorite_toast_delete_success = 2131821483;
	public static final int ai_ling_luka_favorite_toast_off_shelf = 2131821484;
	public static final int ai_ling_luka_favorite_toast_only_support_special_play = 2131821485;

	/**
	 * Four feature_not_supported entries, 2131821486 to 2131821489, numbered in the order cancel,
	 * confirm, content, title, which is name order.
	 */
	public static final int ai_ling_luka_feature_not_supported_dialog_cancel = 2131821486;
	public static final int ai_ling_luka_feature_not_supported_dialog_confirm = 2131821487;
	public static final int ai_ling_luka_feature_not_supported_dialog_content = 2131821488;
	public static final int ai_ling_luka_feature_not_supported_dialog_title = 2131821489;

	/**
	 * Follow-read titles take 2131821491 and 2131821492. The value between these and the favorite
	 * group, 2131821490, belongs to the finger_mode entry declared much further down, because
	 * finger sorts before follow.
	 */
	public static final int ai_ling_luka_follow_read_results_text_title_sentences = 2131821491;
	public static final int ai_ling_luka_follow_read_results_text_title_words = 2131821492;

	/**
	 * The global_hint_global_common entries get 2131821494 to 2131821496.
	 * global_hint_network_error, declared later, takes the next value, 2131821497, because network
	 * sorts after global_common.
	 */
	public static final int ai_ling_luka_global_hint_global_common_succeed_copy_to_clipboard = 2131821494;
	public static final int ai_ling_luka_global_hint_global_common_today = 2131821495;
	public static final int ai_ling_luka_global_hint_global_common_yesterday = 2131821496;

	/**
	 * Declared first, yet title holds the highest of the three token_expired values: confirm
	 * 2131821526, hint_content 2131821527, title 2131821528. Code that relies on these numbers
	 * must go by the values, not by where a line sits.
	 */
	public static final int ai_ling_luka_global_text_token_expired_title = 2131821528;


	public static final int ai_ling_luka_global_text_token_expired_hint_content = 2131821527;


	public static final int ai_ling_luka_global_text_token_expired_confirm = 2131821526;

	/**
	 * Home entries start at 2131821529 with the baidu_disk text and end at 2131821573 with the
	 * power-off failure toast. Within them, the home_page strings fill 2131821533 to 2131821554.
	 */
	public static final int ai_ling_luka_home_baidu_disk_text_baidu_account_unbound = 2131821529;
	public static final int ai_ling_luka_home_cloud_disk_text_count = 2131821530;
	public static final int ai_ling_luka_home_device_state_text_offline = 2131821531;
	public static final int ai_ling_luka_home_device_state_text_online = 2131821532;
	/**
	 * Names are compared character by character, so all_class_schedule (2131821533) precedes
	 * app_should_upgrade (2131821535), because l sorts before p.
	 */
	public static final int ai_ling_luka_home_page_text_all_class_schedule_course_kaishu_vip_expired_hint = 2131821533;
	public static final int ai_ling_luka_home_page_text_all_class_schedule_course_off_shelf_hint = 2131821534;
	public static final int ai_ling_luka_home_page_text_app_should_upgrade_for_class_schedule = 2131821535;
	public static final int ai_ling_luka_home_page_text_auto_play_class_schedule = 2131821536;
	public static final int ai_ling_luka_home_page_text_auto_play_class_schedule_status_off = 2131821537;
	public static final int ai_ling_luka_home_page_text_auto_play_class_schedule_status_on = 2131821538;
	public static final int ai_ling_luka_home_page_text_get_luka_coin = 2131821539;
	public static final int ai_ling_luka_home_page_text_learn_about_class_schedule_hint = 2131821540;
	public static final int ai_ling_luka_home_page_text_luka_coin_guide_earn_luka_coin = 2131821541;
	public static final int ai_ling_luka_home_page_text_luka_coin_guide_entrance = 2131821542;
	public static final int ai_ling_luka_home_page_text_no_class_schedule_hint = 2131821543;
	public static final int ai_ling_luka_home_page_text_no_course_class_schedule_hint = 2131821544;
	public static final int ai_ling_luka_home_page_text_no_device_class_schedule_hint = 2131821545;
	public static final int ai_ling_luka_home_page_text_no_family_loop_class_schedule_hint = 2131821546;
	public static final int ai_ling_luka_home_page_text_not_login_class_schedule_hint = 2131821547;
	public static final int ai_ling_luka_home_page_text_today_no_course_class_schedule_hint = 2131821548;
	public static final int ai_ling_luka_home_page_text_unknown_template_hint = 2131821549;
	public static final int ai_ling_luka_home_page_text_unknown_template_title = 2131821550;
	public static final int ai_ling_luka_home_page_text_unknown_template_upgrade_app = 2131821551;
	public static final int ai_ling_luka_home_page_toast_class_schedule_pause_failed = 2131821552;
	public static final int ai_ling_luka_home_page_toast_class_schedule_play_failed = 2131821553;
	public static final int ai_ling_luka_home_page_toast_no_course_to_play = 2131821554;
	/**
	 * The robot_light entries, 2131821555 to 2131821566, sort as close, high, light_level, low,
	 * mid, open, title, then the time names and the toasts. Their numbers therefore do not follow
	 * a low, mid, high order of brightness.
	 */
	public static final int ai_ling_luka_home_robot_light_text_close = 2131821555;
	public static final int ai_ling_luka_home_robot_light_text_high = 2131821556;
	public static final int ai_ling_luka_home_robot_light_text_light_level = 2131821557;
	public static final int ai_ling_luka_home_robot_light_text_low = 2131821558;
	public static final int ai_ling_luka_home_robot_light_text_mid = 2131821559;
	public static final int ai_ling_luka_home_robot_light_text_open = 2131821560;
	public static final int ai_ling_luka_home_robot_light_text_title = 2131821561;
	public static final int ai_ling_luka_home_robot_light_text_turnoff_light_time = 2131821562;
	public static final int ai_ling_luka_home_robot_light_text_turnon_light_time = 2131821563;
	public static final int ai_ling_luka_home_robot_light_text_turnon_time_light = 2131821564;
	public static final int ai_ling_luka_home_robot_light_toast_light_setting_failed = 2131821565;
	public static final int ai_ling_luka_home_robot_light_toast_light_setting_success = 2131821566;
	/**
	 * In the power-off run, cancel and confirm come before dialog_desp and dialog_title, and the
	 * setting-failed toast ends the home block at 2131821573.
	 */
	public static final int ai_ling_luka_home_robot_power_off_button_cancel = 2131821567;
	public static final int ai_ling_luka_home_robot_power_off_button_confirm = 2131821568;
	public static final int ai_ling_luka_home_robot_power_off_dialog_desp = 2131821569;
	public static final int ai_ling_luka_home_robot_power_off_dialog_title = 2131821570;
	public static final int ai_ling_luka_home_robot_power_off_text_tips = 2131821571;
	public static final int ai_ling_luka_home_robot_power_off_text_title = 2131821572;
	public static final int ai_ling_luka_home_robot_power_off_toast_power_off_setting_failed = 2131821573;

	/**
	 * header_send_msg_with_luka holds 2131821626, directly after the last emotion value
	 * (2131821625), because header sorts after emotion.
	 */
	public static final int ai_ling_luka_im_header_send_msg_with_luka = 2131821626;


	/**
	 * The three im_title entries are declared online, offline, busyness but numbered the other way
	 * round, 2131821642, 2131821641, 2131821640, which is their alphabetical order.
	 */
	public static final int ai_ling_luka_im_title_title_luka_online = 2131821642;
	public static final int ai_ling_luka_im_title_title_luka_offline = 2131821641;
	public static final int ai_ling_luka_im_title_title_luka_busyness = 2131821640;
	/**
	 * notice_board is declared among the title and toast entries. At 2131821576 it sits before
	 * every emotion entry, since chat sorts after button and before emotion.
	 */
	public static final int ai_ling_luka_im_chat_text_notice_board = 2131821576;
	/**
	 * The five im_toast entries run 2131821643 to 2131821647: cancel_send, record_too_short,
	 * toast_luka_busyness_later_try, toast_luka_offline, up_slide_to_cancel.
	 */
	public static final int ai_ling_luka_im_toast_toast_luka_offline = 2131821646;

	public static final int ai_ling_luka_im_toast_toast_luka_busyness_later_try = 2131821645;

	public static final int ai_ling_luka_im_toast_cancel_send = 2131821643;
	public static final int ai_ling_luka_im_toast_up_slide_to_cancel = 2131821647;
	public static final int ai_ling_luka_im_toast_record_too_short = 2131821644;

	/**
	 * press_to_talk (2131821574) and unpress_to_stop (2131821575) hold the lowest im values,
	 * because button sorts first among the im name segments.
	 */
	public static final int ai_ling_luka_im_button_press_to_talk = 2131821574;
	public static final int ai_ling_luka_im_button_unpress_to_stop = 2131821575;

	/**
	 * The send_ entries take 2131821627 to 2131821630, and the text_ entries follow from
	 * 2131821631. resend_action and resend_title (2131821632, 2131821633) come before
	 * text_text_copy, because resend sorts before text.
	 */
	public static final int ai_ling_luka_im_send_send_msg_fail = 2131821627;
	public static final int ai_ling_luka_im_send_send_msg_resend_cancel = 2131821628;
	public static final int ai_ling_luka_im_send_send_msg_resend_ok = 2131821629;
	public static final int ai_ling_luka_im_send_send_retry = 2131821630;
	public static final int ai_ling_luka_im_text_input_msg_send_luka = 2131821631;
	public static final int ai_ling_luka_im_text_text_copy = 2131821634;
	public static final int ai_ling_luka_im_text_text_delete = 2131821635;
	public static final int ai_ling_luka_im_text_text_msg_today = 2131821636;
	public static final int ai_ling_luka_im_text_text_msg_yesterday = 2131821637;
	public static final int ai_ling_luka_im_text_text_resend = 2131821638;

	/**
	 * Each emotion name that has a _chat_content partner gets a partner value exactly one higher,
	 * for example sleep_luka 2131821613 and its content 2131821614. The suffix only lengthens the
	 * name, so the content name sorts directly after its base.
	 */
	public static final int ai_ling_luka_im_emotion_emotion_label_send_sleep_luka = 2131821613;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_sleep_luka_chat_content = 2131821614;

	/**
	 * Declaration order here does not follow the numbers. vertigo (2131821620) is declared second
	 * but lies near the end of the label range, which starts at awesome_luka, 2131821577.
	 */
	public static final int ai_ling_luka_im_emotion_emotion_label_send_vertigo_luka = 2131821620;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_vertigo_luka_chat_content = 2131821621;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_interesting_luka = 2131821595;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_interesting_luka_chat_content = 2131821596;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_picbook_luka = 2131821607;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_picbook_luka_chat_content = 2131821608;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_norazo_luka = 2131821601;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_norazo_luka_chat_content = 2131821602;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_sneeze_luka = 2131821616;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_sneeze_luka_chat_content = 2131821617;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_whatgo_luka = 2131821622;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_whatgo_luka_chat_content = 2131821623;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_notangry_luka = 2131821603;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_notangry_luka_chat_content = 2131821604;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_nophone_luka = 2131821599;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_nophone_luka_chat_content = 2131821600;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_like_luka = 2131821597;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_like_luka_chat_content = 2131821598;

	/**
	 * A _baby variant sorts before its _luka counterpart. brushteeth_baby holds 2131821579 and
	 * brushteeth_luka 2131821581, even though the luka pair is declared first.
	 */
	public static final int ai_ling_luka_im_emotion_emotion_label_send_brushteeth_luka = 2131821581;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_brushteeth_luka_chat_content = 2131821582;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_notv_luka = 2131821605;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_notv_luka_chat_content = 2131821606;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_sogood_luka = 2131821618;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_sogood_luka_chat_content = 2131821619;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_getup_luka = 2131821591;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_getup_luka_chat_content = 2131821592;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_eat_luka = 2131821585;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_eat_luka_chat_content = 2131821586;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_awesome_luka = 2131821577;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_awesome_luka_chat_content = 2131821578;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_brushteeth_baby = 2131821579;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_brushteeth_baby_chat_content = 2131821580;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_eat_baby = 2131821583;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_eat_baby_chat_content = 2131821584;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_getup_baby = 2131821589;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_getup_baby_chat_content = 2131821590;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_happy_baby = 2131821593;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_happy_baby_chat_content = 2131821594;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_sad_baby = 2131821609;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_sad_baby_chat_content = 2131821610;

	public static final int ai_ling_luka_im_emotion_emotion_label_send_fart_baby = 2131821587;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_fart_baby_chat_content = 2131821588;

	/**
	 * This pair is named emotion_send_read_baby, without the label segment. Since label sorts
	 * before send, it takes 2131821624 and 2131821625, after whatgo_luka_chat_content, which at
	 * 2131821623 is the highest label value.
	 */
	public static final int ai_ling_luka_im_emotion_emotion_send_read_baby = 2131821624;
	public static final int ai_ling_luka_im_emotion_emotion_send_read_baby_chat_content = 2131821625;

	/**
	 * smile_luka is the only emotion label here without a _chat_content partner. Its 2131821615 is
	 * followed directly by sneeze_luka at 2131821616, since sm sorts before sn.
	 */
	public static final int ai_ling_luka_im_emotion_emotion_label_send_smile_luka = 2131821615;

	/**
	 * siesta_baby (2131821611, 2131821612) falls between sad_baby and sleep_luka by name: sa, si,
	 * sl.
	 */
	public static final int ai_ling_luka_im_emotion_emotion_label_send_siesta_baby = 2131821611;
	public static final int ai_ling_luka_im_emotion_emotion_label_send_siesta_baby_chat_content = 2131821612;

	/**
	 * resend_title is declared before resend_action but holds the larger value, 2131821633 against
	 * 2131821632.
	 */
	public static final int ai_ling_luka_im_text_resend_title = 2131821633;
	public static final int ai_ling_luka_im_text_resend_action = 2131821632;
	public static final int ai_ling_luka_finger_mode_text_change_successed = 2131821490;

	/**
	 * The device_removed entries are numbered cancel 2131821509, content 2131821510, title
	 * 2131821511, the reverse of how they are declared.
	 */
	public static final int ai_ling_luka_global_notification_device_removed_title = 2131821511;
	public static final int ai_ling_luka_global_notification_device_removed_content = 2131821510;
	public static final int ai_ling_luka_global_notification_device_removed_cancel = 2131821509;
	/**
	 * apply_join_family_title holds 2131821507, above the six result_denied and result_passed
	 * entries (2131821501 to 2131821506), because result sorts before title. Its cancel, confirm
	 * and content siblings take 2131821498 to 2131821500.
	 */
	public static final int ai_ling_luka_global_notification_apply_join_family_title = 2131821507;
	public static final int ai_ling_luka_global_notification_apply_join_family_content = 2131821500;
	public static final int ai_ling_luka_global_notification_apply_join_family_cancel = 2131821498;
	public static final int ai_ling_luka_global_notification_apply_join_family_confirm = 2131821499;
	public static final int ai_ling_luka_global_notification_invite_member_title = 2131821517;
	public static final int ai_ling_luka_global_notification_invite_member_content = 2131821516;
	public static final int ai_ling_luka_global_notification_invite_member_cancel = 2131821515;
	public static final int ai_ling_luka_global_notification_apply_join_family_result_passed_title = 2131821506;
	public static final int ai_ling_luka_global_notification_apply_join_family_result_passed_content = 2131821505;
	public static final int ai_ling_luka_global_notification_apply_join_family_result_passed_cancel = 2131821504;
	public static final int ai_ling_luka_global_notification_apply_join_family_result_denied_title = 2131821503;
	public static final int ai_ling_luka_global_notification_apply_join_family_result_denied_content = 2131821502;
	public static final int ai_ling_luka_global_notification_apply_join_family_result_denied_cancel = 2131821501;
	public static final int ai_ling_luka_global_notification_family_dismissed_title = 2131821514;
	public static final int ai_ling_luka_global_notification_family_dismissed_content = 2131821513;
	public static final int ai_ling_luka_global_notification_family_dismissed_cancel = 2131821512;
	public static final int ai_ling_luka_global_notification_member_removed_title = 2131821520;
	public static final int ai_ling_luka_global_notification_member_removed_content = 2131821519;
	public static final int ai_ling_luka_global_notification_member_removed_cancel = 2131821518;
	/**
	 * confirm_and_check (2131821508) sits between the apply_join_family and device_removed runs,
	 * as confirm sorts between apply and device.
	 */
	public static final int ai_ling_luka_global_notification_confirm_and_check = 2131821508;
	public static final int ai_ling_luka_global_hint_network_error = 2131821497;

	/**
	 * im_tips_add_device takes 2131821639, just below the im_title run at 2131821640, because tips
	 * sorts before title.
	 */
	public static final int ai_ling_luka_im_tips_add_device = 2131821639;


	/**
	 * app_name (2131821523) and apply_info_title (2131821524) sit by name between the sheet_option
	 * pair (2131821521, 2131821522) and the token_expired run.
	 */
	public static final int ai_ling_luka_global_text_app_name = 2131821523;
	/**
	 * The realm-failure dialog entry is 2131821493, directly below the global_hint run, since
	 * dialog sorts before hint.
	 */
	public static final int ai_ling_luka_global_dialog_init_realm_failure_and_reinstall_app_content = 2131821493;

	public static final int ai_ling_luka_global_sheet_option_cancel = 2131821521;
	public static final int ai_ling_luka_global_sheet_option_confirm = 2131821522;

	/**
	 * The input_wifi entries span 2131821665 to 2131821692 but are declared in no numeric order.
	 * The turn_on_location_service dialog, for instance, is numbered cancel 2131821681, confirm
	 * 2131821682, content 2131821683, title 2131821684.
	 */
	public static final int ai_ling_luka_input_wifi_info_dialog_turn_on_location_service_cancel = 2131821681;
	public static final int ai_ling_luka_input_wifi_dialog_no_support_title = 2131821675;
	public static final int ai_ling_luka_input_wifi_button_next = 2131821666;
	public static final int ai_ling_luka_input_wifi_text_wifi_password_invalid = 2131821691;
	public static final int ai_ling_luka_input_wifi_info_dialog_turn_on_location_service_content = 2131821683;
	public static final int ai_ling_luka_input_wifi_info_dialog_turn_on_location_service_title = 2131821684;
	public static final int ai_ling_luka_input_wifi_reminder_text = 2131821690;
	public static final int ai_ling_luka_input_wifi_hint_no_available_wifi = 2131821676;
	public static final int ai_ling_luka_input_wifi_place_holder_wifi_pwd = 2131821688;
	/**
	 * Although declared among the wifi entries, country_region carries 2131821660, inside the
	 * input_phone_number run from 2131821656 to 2131821664.
	 */
	public static final int ai_ling_luka_input_phone_number_text_country_region = 2131821660;
	public static final int ai_ling_luka_input_wifi_info_dialog_turn_on_location_service_confirm = 2131821682;
	public static final int ai_ling_luka_input_wifi_dialog_no_support_button = 2131821672;

	/**
	 * button_click_retry opens the input_wifi range at 2131821665, because click sorts before
	 * next, open, remember, switch and the two wifi_ button names.
	 */
	public static final int ai_ling_luka_input_wifi_button_click_retry = 2131821665;
	public static final int ai_ling_luka_input_wifi_button_open_location_permission = 2131821667;
	public static final int ai_ling_luka_input_wifi_button_remember_pwd = 2131821668;
	public static final int ai_ling_luka_input_wifi_button_switch_wifi = 2131821669;
	public static final int ai_ling_luka_input_wifi_button_wifi_list = 2131821670;
	public static final int ai_ling_luka_input_wifi_button_wifi_not_support = 2131821671;
	public static final int ai_ling_luka_input_wifi_dialog_no_support_content = 2131821673;
	public static final int ai_ling_luka_input_wifi_info_dialog_no_bluetooth_permission = 2131821677;
	public static final int ai_ling_luka_input_wifi_info_dialog_no_location_permission = 2131821678;
	public static final int ai_ling_luka_input_wifi_info_dialog_no_nearby_devices_permission = 2131821679;
	public static final int ai_ling_luka_input_wifi_info_dialog_permission_request_tip = 2131821680;
	public static final int ai_ling_luka_input_wifi_info_toast_error_empty_wifi_name = 2131821685;
	public static final int ai_ling_luka_input_wifi_place_holder_wifi_name = 2131821686;
	public static final int ai_ling_luka_input_wifi_reminder_err_msg = 2131821689;
	public static final int ai_ling_luka_input_wifi_title_title = 2131821692;

	/**
	 * A name that is a prefix of another sorts first. So text_country_code (2131821659) precedes
	 * text_country_region (2131821660), and text_default_country (2131821661) precedes
	 * text_default_country_code (2131821662).
	 */
	public static final int ai_ling_luka_input_phone_number_button_next = 2131821656;
	public static final int ai_ling_luka_input_phone_number_hint_input_phone_code = 2131821657;
	public static final int ai_ling_luka_input_phone_number_hint_input_phone_number = 2131821658;
	public static final int ai_ling_luka_input_phone_number_text_country_code = 2131821659;
	public static final int ai_ling_luka_input_phone_number_text_default_country = 2131821661;
	public static final int ai_ling_luka_input_phone_number_text_default_country_code = 2131821662;
	public static final int ai_ling_luka_input_phone_number_text_network_error = 2131821663;
	public static final int ai_ling_luka_input_phone_number_text_title = 2131821664;

	public static final int ai_ling_luka_global_text_apply_info_title = 2131821524;

	/**
	 * The captcha entries run 2131821648 to 2131821655. The four dialog_user_confirm_notice names
	 * come first, because dialog sorts before text. Then come text_captcha_has_been_sent,
	 * text_count_down, text_recapture and title_title.
	 */
	public static final int ai_ling_luka_input_captcha_text_captcha_has_been_sent = 2131821652;

	public static final int ai_ling_luka_input_captcha_dialog_user_confirm_notice_cancel = 2131821648;
	public static final int ai_ling_luka_input_captcha_dialog_user_confirm_notice_confirm = 2131821649;
	public static final int ai_ling_luka_input_captcha_dialog_user_confirm_notice_content = 2131821650;
	public static final int ai_ling_luka_input_captcha_dialog_user_confirm_notice_title = 2131821651;
	public static final int ai_ling_luka_input_captcha_text_count_down = 2131821653;
	public static final int ai_ling_luka_input_captcha_text_recapture = 2131821654;
	public static final int ai_ling_luka_input_captcha_title_title = 2131821655;

	/**
	 * Each _for_5g_supported name extends an earlier base name, so it takes the value right after
	 * its base. dialog_no_support_content is 2131821673 and this entry is 2131821674;
	 * place_holder_wifi_name is 2131821686 and its variant is 2131821687.
	 */
	public static final int ai_ling_luka_input_wifi_dialog_no_support_content_for_5g_supported = 2131821674;

	public static final int ai_ling_luka_input_wifi_place_holder_wifi_name_for_5g_supported = 2131821687;

	/**
	 * Invite-join entries end the file at 2131821693 to 2131821702, one apart in declaration
	 * order, which here matches name order.
	 */
	public static final int ai_ling_luka_invite_join_button_invite = 2131821693;
	public static final int ai_ling_luka_invite_join_dialog_family_member_reach_limit_confirm = 2131821694;
	public static final int ai_ling_luka_invite_join_dialog_family_member_reach_limit_content = 2131821695;
	public static final int ai_ling_luka_invite_join_dialog_family_member_reach_limit_title = 2131821696;
	public static final int ai_ling_luka_invite_join_dialog_title = 2131821697;
	public static final int ai_ling_luka_invite_join_error_invite_failed = 2131821698;
	public static final int ai_ling_luka_invite_join_error_network_error = 2131821699;
	/**
	 * error_reach_limit (2131821700) and error_target_family_number_reach_limit (2131821701) are
	 * separate entries with consecutive values, because target sorts after reach.
	 */
	public static final int ai_ling_luka_invite_join_error_reach_limit = 2131821700;
	public static final int ai_ling_luka_invite_join_error_target_family_number_reach_limit = 2131821701;
	public static final int ai_ling_luka_invite_join_text_input_phone_number = 2131821702;
}
