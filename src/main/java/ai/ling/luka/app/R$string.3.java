/*
 * Holds 230 int constants with no methods or logic, each set to a literal that rises by exactly
 * one per declaration from 0x7f110659 to 0x7f11073e, so every name maps to a distinct key and two
 * names never share a value.
 */
package ai.ling.luka.app;

// String resource ID constants for the app's UI text, toasts, dialogs and labels.
public final class R$string {
  /**
   * Start of the run, and every later constant is this value plus its position. For example, the
   * fifth field, search_button_more, is 0x7f110659 + 4 = 0x7f11065d. The fields are static final
   * ints set from literals, so Java treats them as compile-time constants and copies the number
   * into each class that reads them. A changed value therefore takes effect only in callers that
   * are recompiled.
   */
  public static final int ai_ling_luka_scan_title_scan_book_not_know = 0x7f110659;

  /**
   * Multiple and single are two unrelated keys, 0x7f11065a and 0x7f11065b. Nothing here picks
   * between them by count, so any code wanting count-dependent text must choose one of the two
   * itself.
   */
  public static final int ai_ling_luka_scan_title_scan_book_not_read_multiple = 0x7f11065a;

  public static final int ai_ling_luka_scan_title_scan_book_not_read_single = 0x7f11065b;

  /**
   * The int holds no text. It is only a key, and the words come from looking it up through Android
   * resources, for example with Context.getString(0x7f11065c) at run time.
   */
  public static final int ai_ling_luka_scan_toast_no_network = 0x7f11065c;

  public static final int ai_ling_luka_search_button_more = 0x7f11065d;

  /**
   * Cancel and confirm sit next to each other as 0x7f11065e and 0x7f11065f. Both are plain ints,
   * so swapping the two literals would swap the dialog's button labels and still compile without
   * error.
   */
  public static final int ai_ling_luka_search_dialog_cancel = 0x7f11065e;

  public static final int ai_ling_luka_search_dialog_confirm = 0x7f11065f;

  public static final int ai_ling_luka_search_dialog_title = 0x7f110660;

  /**
   * Nothing in the declaration ties these ints to the string type. The compiler accepts any of
   * them wherever an int is taken, including calls that expect a different resource kind.
   */
  public static final int ai_ling_luka_search_hint_edit_search_all = 0x7f110661;

  public static final int ai_ling_luka_search_hint_search_album = 0x7f110662;

  public static final int ai_ling_luka_search_hint_search_class_schedule_course = 0x7f110663;

  public static final int ai_ling_luka_search_hint_search_picture_book = 0x7f110664;

  public static final int ai_ling_luka_search_hint_search_story = 0x7f110665;

  public static final int ai_ling_luka_search_text_album = 0x7f110666;

  public static final int ai_ling_luka_search_text_cancel = 0x7f110667;

  public static final int ai_ling_luka_search_text_history = 0x7f110668;

  public static final int ai_ling_luka_search_text_hot = 0x7f110669;

  public static final int ai_ling_luka_search_text_picture_book = 0x7f11066a;

  public static final int ai_ling_luka_search_text_story = 0x7f11066b;

  /**
   * Shown when a search has no result, going by its tips_ group. It is declared next to the toasts
   * but is still just another key, 0x7f11066c.
   */
  public static final int ai_ling_luka_search_tips_search_empty = 0x7f11066c;

  public static final int ai_ling_luka_search_toast_album_can_not_play = 0x7f11066d;

  public static final int ai_ling_luka_search_toast_book_off_shelf = 0x7f11066e;

  public static final int ai_ling_luka_search_toast_input_empty = 0x7f11066f;

  public static final int ai_ling_luka_search_toast_story_can_not_play = 0x7f110670;

  /**
   * Only a key for the message. No word limit or count is defined here, so the threshold that
   * triggers this toast lives wherever the search input is checked.
   */
  public static final int ai_ling_luka_search_toast_too_much_word = 0x7f110671;

  public static final int ai_ling_luka_second_category_text_selected_category = 0x7f110672;

  /**
   * Close comes before open (0x7f110673, then 0x7f110674) because the IDs follow the alphabetical
   * order of the names, not the order of the states.
   */
  public static final int ai_ling_luka_setting_page_text_ble_close = 0x7f110673;

  public static final int ai_ling_luka_setting_page_text_ble_open = 0x7f110674;

  public static final int ai_ling_luka_setting_page_text_bluetooth_listening = 0x7f110675;

  public static final int ai_ling_luka_setting_page_text_child_lock = 0x7f110676;

  public static final int ai_ling_luka_settings_title_title = 0x7f110677;

  /**
   * The four pay-result keys take 0x7f110678 to 0x7f11067b in a row. Failed sorts before succeed,
   * and in each pair confirm sorts before title, so the confirm key for each outcome is one below
   * its title key.
   */
  public static final int ai_ling_luka_settlement_platform_dialog_pay_result_failed_confirm = 0x7f110678;

  public static final int ai_ling_luka_settlement_platform_dialog_pay_result_failed_title = 0x7f110679;

  public static final int ai_ling_luka_settlement_platform_dialog_pay_result_succeed_confirm = 0x7f11067a;

  public static final int ai_ling_luka_settlement_platform_dialog_pay_result_succeed_title = 0x7f11067b;

  public static final int ai_ling_luka_settlement_platform_text_account_balance = 0x7f11067c;

  public static final int ai_ling_luka_settlement_platform_text_balance_is_not_enough = 0x7f11067d;

  public static final int ai_ling_luka_settlement_platform_text_confirm_payment = 0x7f11067e;

  public static final int ai_ling_luka_settlement_platform_text_discount_amount = 0x7f11067f;

  public static final int ai_ling_luka_settlement_platform_text_payment_amount = 0x7f110680;

  public static final int ai_ling_luka_settlement_platform_text_recharge_and_payment = 0x7f110681;

  /**
   * Two different keys cover two different shortfalls: the balance one at 0x7f11067d and the
   * selected-amount one at 0x7f110682. The five-step gap between them holds unrelated settlement
   * labels.
   */
  public static final int ai_ling_luka_settlement_platform_text_selected_amount_is_not_enough = 0x7f110682;

  public static final int ai_ling_luka_settlement_platform_text_single_count = 0x7f110683;

  public static final int ai_ling_luka_settlement_platform_text_title = 0x7f110684;

  public static final int ai_ling_luka_settlement_platform_text_voice_count = 0x7f110685;

  public static final int ai_ling_luka_silence_chat_setting_text_silence_chat = 0x7f110686;

  public static final int ai_ling_luka_silence_chat_setting_text_silence_chat_desc = 0x7f110687;

  /**
   * Off is 0x7f110688 and on is 0x7f110689, one apart. Code that shows a switch state has to map
   * its boolean to one of these two values itself.
   */
  public static final int ai_ling_luka_silence_chat_setting_text_silence_chat_status_off = 0x7f110688;

  public static final int ai_ling_luka_silence_chat_setting_text_silence_chat_status_on = 0x7f110689;

  public static final int ai_ling_luka_silence_chat_setting_title_title = 0x7f11068a;

  public static final int ai_ling_luka_skill_list_title_title = 0x7f11068b;

  public static final int ai_ling_luka_sku_preparation_button_confirm = 0x7f11068c;

  public static final int ai_ling_luka_sku_preparation_button_help = 0x7f11068d;

  public static final int ai_ling_luka_sku_preparation_dialog_button = 0x7f11068e;

  public static final int ai_ling_luka_sku_preparation_dialog_desp = 0x7f11068f;

  public static final int ai_ling_luka_sku_preparation_dialog_title = 0x7f110690;

  /**
   * Four check-box label keys run from 0x7f110691 to 0x7f110694 in name order. Their suffixes
   * match the description keys that follow, so a label and its description share the same suffix
   * text.
   */
  public static final int ai_ling_luka_sku_preparation_text_check_box_baby = 0x7f110691;

  public static final int ai_ling_luka_sku_preparation_text_check_box_hero = 0x7f110692;

  public static final int ai_ling_luka_sku_preparation_text_check_box_luka = 0x7f110693;

  public static final int ai_ling_luka_sku_preparation_text_check_box_mini = 0x7f110694;

  public static final int ai_ling_luka_sku_preparation_text_description_baby = 0x7f110695;

  public static final int ai_ling_luka_sku_preparation_text_description_hero = 0x7f110696;

  public static final int ai_ling_luka_sku_preparation_text_description_luka = 0x7f110697;

  public static final int ai_ling_luka_sku_preparation_text_title = 0x7f110698;

  public static final int ai_ling_luka_sns_share_text_poster = 0x7f110699;

  /**
   * The splash screen's advertisement label and skip button are adjacent keys, 0x7f11069a and
   * 0x7f11069b. Neither carries any timing, which belongs to the code that shows the splash
   * screen.
   */
  public static final int ai_ling_luka_splash_screen_text_advertisement_lab = 0x7f11069a;

  public static final int ai_ling_luka_splash_screen_text_advertisement_skip = 0x7f11069b;

  /**
   * The startup consent keys run from 0x7f11069c to 0x7f1106a7 and cover the agree, check,
   * disagree and finish buttons, two dialog titles and the agreement texts. They sort by the part
   * of the name after startup.
   */
  public static final int ai_ling_luka_startup_button_agree = 0x7f11069c;

  public static final int ai_ling_luka_startup_button_check_agreement = 0x7f11069d;

  public static final int ai_ling_luka_startup_button_disagree = 0x7f11069e;

  public static final int ai_ling_luka_startup_button_finish_app = 0x7f11069f;

  public static final int ai_ling_luka_startup_dialog_title_confirm_hint = 0x7f1106a0;

  public static final int ai_ling_luka_startup_dialog_title_hint = 0x7f1106a1;

  public static final int ai_ling_luka_startup_text_action_description = 0x7f1106a2;

  public static final int ai_ling_luka_startup_text_confirm_content = 0x7f1106a3;

  public static final int ai_ling_luka_startup_text_user_agreement = 0x7f1106a4;

  /**
   * Three separate _link keys, one each for the user agreement, the children's privacy agreement
   * and the privacy agreement. The children's one (0x7f1106a6) sorts before the general privacy
   * one (0x7f1106a7) because "user_children" comes before "user_privacy".
   */
  public static final int ai_ling_luka_startup_text_user_agreement_link = 0x7f1106a5;

  public static final int ai_ling_luka_startup_text_user_children_privacy_agreement_link = 0x7f1106a6;

  public static final int ai_ling_luka_startup_text_user_privacy_agreement_link = 0x7f1106a7;

  public static final int ai_ling_luka_story_album_detail_button_album_bind_device = 0x7f1106a8;

  public static final int ai_ling_luka_story_album_detail_button_album_unbind_device = 0x7f1106a9;

  public static final int ai_ling_luka_story_album_detail_button_bind_parent_name_button = 0x7f1106aa;

  public static final int ai_ling_luka_story_album_detail_button_bind_parent_name_left_button = 0x7f1106ab;

  public static final int ai_ling_luka_story_album_detail_button_bind_parent_name_right_button = 0x7f1106ac;

  public static final int ai_ling_luka_story_album_detail_button_close = 0x7f1106ad;

  public static final int ai_ling_luka_story_album_detail_button_play_all_with_luka = 0x7f1106ae;

  /**
   * The longest names here still resolve to one int each. The remove-from-schedule dialog's cancel
   * and confirm sit at 0x7f1106af and 0x7f1106b0, while its content text is further on at
   * 0x7f1106bc because "text_" sorts after "button_" and "dialog_".
   */
  public static final int ai_ling_luka_story_album_detail_button_remove_from_class_schedule_dialog_cancel = 0x7f1106af;

  public static final int ai_ling_luka_story_album_detail_button_remove_from_class_schedule_dialog_confirm = 0x7f1106b0;

  public static final int ai_ling_luka_story_album_detail_dialog_title_album_bind_result_luka = 0x7f1106b1;

  public static final int ai_ling_luka_story_album_detail_dialog_title_bind_parent_name_title = 0x7f1106b2;

  public static final int ai_ling_luka_story_album_detail_tab_intro = 0x7f1106b3;

  public static final int ai_ling_luka_story_album_detail_tab_single = 0x7f1106b4;

  public static final int ai_ling_luka_story_album_detail_text_add_to_class_schedule = 0x7f1106b5;

  public static final int ai_ling_luka_story_album_detail_text_add_to_fav = 0x7f1106b6;

  public static final int ai_ling_luka_story_album_detail_text_broadcaster_intro = 0x7f1106b7;

  public static final int ai_ling_luka_story_album_detail_text_editor_recommend = 0x7f1106b8;

  public static final int ai_ling_luka_story_album_detail_text_multi_choice = 0x7f1106b9;

  public static final int ai_ling_luka_story_album_detail_text_play_with_luka = 0x7f1106ba;

  public static final int ai_ling_luka_story_album_detail_text_remove_from_class_schedule = 0x7f1106bb;

  public static final int ai_ling_luka_story_album_detail_text_remove_from_class_schedule_dialog_content = 0x7f1106bc;

  public static final int ai_ling_luka_story_album_detail_text_select_all = 0x7f1106bd;

  /**
   * Singular and plural are two distinct string keys, 0x7f1106be and 0x7f1106bf, not one Android
   * plurals resource. The text shown depends only on which constant the caller passes, and the
   * platform's quantity rules never choose between them.
   */
  public static final int ai_ling_luka_story_album_detail_text_selected_count = 0x7f1106be;

  public static final int ai_ling_luka_story_album_detail_text_selected_count_plural = 0x7f1106bf;

  public static final int ai_ling_luka_story_album_detail_text_source_from = 0x7f1106c0;

  public static final int ai_ling_luka_story_album_detail_text_source_from_kaishu = 0x7f1106c1;

  public static final int ai_ling_luka_story_album_detail_text_source_from_ximalaya = 0x7f1106c2;

  public static final int ai_ling_luka_story_album_detail_text_topic_intro = 0x7f1106c3;

  /**
   * Same split as the selected-count pair: the total-story-count keys 0x7f1106c4 and 0x7f1106c5
   * differ by one, and choosing singular or plural is left to the code that formats the count.
   */
  public static final int ai_ling_luka_story_album_detail_text_total_story_count = 0x7f1106c4;

  public static final int ai_ling_luka_story_album_detail_text_total_story_count_plural = 0x7f1106c5;

  public static final int ai_ling_luka_story_album_detail_toast_add_to_fav_failed = 0x7f1106c6;

  public static final int ai_ling_luka_story_album_detail_toast_add_to_fav_succeed = 0x7f1106c7;

  public static final int ai_ling_luka_story_album_detail_toast_no_device = 0x7f1106c8;

  public static final int ai_ling_luka_story_album_detail_toast_play_with_device_failed = 0x7f1106c9;

  public static final int ai_ling_luka_story_album_detail_toast_play_with_device_succeed = 0x7f1106ca;

  public static final int ai_ling_luka_story_album_dialog_device_upgrade_cancel = 0x7f1106cb;

  public static final int ai_ling_luka_story_album_dialog_device_upgrade_confirm = 0x7f1106cc;

  public static final int ai_ling_luka_story_album_dialog_device_upgrade_content = 0x7f1106cd;

  public static final int ai_ling_luka_story_album_list_hint_empty_data = 0x7f1106ce;

  public static final int ai_ling_luka_story_detail_player_control_timer_dialog_button_cancel = 0x7f1106cf;

  public static final int ai_ling_luka_story_detail_player_control_timer_dialog_button_conform = 0x7f1106d0;

  /**
   * The timer options are ordered by name and not by length. Their IDs run disable, value,
   * current_single, custom, five, sixty, ten, thirty, twenty, from 0x7f1106d1 to 0x7f1106d9.
   * Iterating over the ID range would therefore not produce the durations in ascending order.
   */
  public static final int ai_ling_luka_story_detail_player_control_timer_option_item_close_disable = 0x7f1106d1;

  public static final int ai_ling_luka_story_detail_player_control_timer_option_item_close_value = 0x7f1106d2;

  public static final int ai_ling_luka_story_detail_player_control_timer_option_item_close_value_current_single = 0x7f1106d3;

  public static final int ai_ling_luka_story_detail_player_control_timer_option_item_close_value_custom = 0x7f1106d4;

  public static final int ai_ling_luka_story_detail_player_control_timer_option_item_close_value_five = 0x7f1106d5;

  public static final int ai_ling_luka_story_detail_player_control_timer_option_item_close_value_sixty = 0x7f1106d6;

  public static final int ai_ling_luka_story_detail_player_control_timer_option_item_close_value_ten = 0x7f1106d7;

  public static final int ai_ling_luka_story_detail_player_control_timer_option_item_close_value_thirty = 0x7f1106d8;

  public static final int ai_ling_luka_story_detail_player_control_timer_option_item_close_value_twenty = 0x7f1106d9;

  public static final int ai_ling_luka_story_detail_player_control_timer_page_title_title = 0x7f1106da;

  /**
   * A separate key from the option labels. Any finish time shown with it has to be worked out and
   * formatted by the timer code, since this constant holds only 0x7f1106db.
   */
  public static final int ai_ling_luka_story_detail_player_control_timer_text_finished_time = 0x7f1106db;

  public static final int ai_ling_luka_story_detail_player_control_tips_device_compatibility_tips = 0x7f1106dc;

  /**
   * The next and previous limit tips are distinct keys. Next (0x7f1106dd) sorts before previous
   * (0x7f1106de), so their ID order is the reverse of their order in a playlist.
   */
  public static final int ai_ling_luka_story_detail_player_control_tips_next_limit_tips = 0x7f1106dd;

  public static final int ai_ling_luka_story_detail_player_control_tips_previous_limit_tips = 0x7f1106de;

  public static final int ai_ling_luka_story_home_text_source_from = 0x7f1106df;

  public static final int ai_ling_luka_story_list_more_function_button_collection = 0x7f1106e0;

  public static final int ai_ling_luka_story_list_more_function_button_delete_collection = 0x7f1106e1;

  public static final int ai_ling_luka_story_list_more_function_button_luka_play = 0x7f1106e2;

  public static final int ai_ling_luka_story_list_more_function_button_mobile_play = 0x7f1106e3;

  public static final int ai_ling_luka_story_play_detail_button_play_with_luka = 0x7f1106e4;

  public static final int ai_ling_luka_story_play_detail_hint_no_device = 0x7f1106e5;

  public static final int ai_ling_luka_story_play_detail_text_luka_busy = 0x7f1106e6;

  public static final int ai_ling_luka_story_play_detail_text_luka_offline = 0x7f1106e7;

  public static final int ai_ling_luka_story_play_detail_text_luka_online = 0x7f1106e8;

  public static final int ai_ling_luka_story_play_detail_text_source_from = 0x7f1106e9;

  public static final int ai_ling_luka_story_play_detail_toast_delete_fav_failed = 0x7f1106ea;

  public static final int ai_ling_luka_story_play_detail_toast_fav_failed = 0x7f1106eb;

  public static final int ai_ling_luka_story_play_detail_toast_push_succeed = 0x7f1106ec;

  /**
   * The stoty_ group starts at 0x7f1106ed, one above story_play_detail_toast_push_succeed at
   * 0x7f1106ec. It sorts after every story_ name because 't' comes after 'r' in the fourth letter.
   */
  public static final int ai_ling_luka_stoty_album_bound_button_album_delete = 0x7f1106ed;

  public static final int ai_ling_luka_stoty_album_bound_button_cancel = 0x7f1106ee;

  public static final int ai_ling_luka_stoty_album_bound_button_confirm = 0x7f1106ef;

  public static final int ai_ling_luka_stoty_album_bound_button_placeholder_add_album = 0x7f1106f0;

  public static final int ai_ling_luka_stoty_album_bound_text_bottom_bar_delete = 0x7f1106f1;

  public static final int ai_ling_luka_stoty_album_bound_text_home_bound_album_count = 0x7f1106f2;

  public static final int ai_ling_luka_stoty_album_bound_text_placeholder_title = 0x7f1106f3;

  /**
   * Three singular/plural pairs run in a row here: selected count, total count and total songs
   * count. Each plural key is its singular key plus one, for example 0x7f1106f4 and 0x7f1106f5.
   */
  public static final int ai_ling_luka_stoty_album_bound_text_selected_count = 0x7f1106f4;

  public static final int ai_ling_luka_stoty_album_bound_text_selected_count_plural = 0x7f1106f5;

  public static final int ai_ling_luka_stoty_album_bound_text_total_count = 0x7f1106f6;

  public static final int ai_ling_luka_stoty_album_bound_text_total_count_plural = 0x7f1106f7;

  public static final int ai_ling_luka_stoty_album_bound_text_total_songs_count = 0x7f1106f8;

  public static final int ai_ling_luka_stoty_album_bound_text_total_songs_count_plural = 0x7f1106f9;

  public static final int ai_ling_luka_stoty_album_bound_toast_album_off_shelf = 0x7f1106fa;

  /**
   * The recording button keys, from 0x7f1106fb to 0x7f110701, are alphabetical. For example,
   * record_end (0x7f1106ff) comes before record_start (0x7f110700), so their ID order says nothing
   * about the order of the steps.
   */
  public static final int ai_ling_luka_user_generate_book_voice_button_finish_modify_record = 0x7f1106fb;

  public static final int ai_ling_luka_user_generate_book_voice_button_finish_record = 0x7f1106fc;

  public static final int ai_ling_luka_user_generate_book_voice_button_play = 0x7f1106fd;

  public static final int ai_ling_luka_user_generate_book_voice_button_record_again = 0x7f1106fe;

  public static final int ai_ling_luka_user_generate_book_voice_button_record_end = 0x7f1106ff;

  public static final int ai_ling_luka_user_generate_book_voice_button_record_start = 0x7f110700;

  public static final int ai_ling_luka_user_generate_book_voice_button_stop = 0x7f110701;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_agreement_hint = 0x7f110702;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_agreement_user_generate_book_voice = 0x7f110703;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_check_network = 0x7f110704;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_confirm = 0x7f110705;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_copyright_rules = 0x7f110706;

  /**
   * Each dialog set has four keys in the fixed order cancel, confirm, content, title. For the
   * create-voice quit dialog these are 0x7f110707, 0x7f110708, 0x7f110709 and 0x7f11070a.
   */
  public static final int ai_ling_luka_user_generate_book_voice_dialog_create_voice_quit_cancel = 0x7f110707;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_create_voice_quit_confirm = 0x7f110708;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_create_voice_quit_content = 0x7f110709;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_create_voice_quit_title = 0x7f11070a;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_create_voice_upload_cancel = 0x7f11070b;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_create_voice_upload_confirm = 0x7f11070c;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_create_voice_upload_content = 0x7f11070d;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_create_voice_upload_title = 0x7f11070e;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_download_cancel = 0x7f11070f;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_download_image_hint = 0x7f110710;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_download_res_failed = 0x7f110711;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_download_res_failed_cancel = 0x7f110712;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_download_res_failed_confirm = 0x7f110713;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_download_res_failed_hint = 0x7f110714;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_download_voice_hint = 0x7f110715;

  /**
   * The modify-voice dialogs repeat the create-voice suffixes, and each key is 15 above its create
   * counterpart. For example, quit_cancel is 0x7f110716 against 0x7f110707, because the four
   * create-upload keys and seven download keys come in between.
   */
  public static final int ai_ling_luka_user_generate_book_voice_dialog_modify_voice_quit_cancel = 0x7f110716;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_modify_voice_quit_confirm = 0x7f110717;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_modify_voice_quit_content = 0x7f110718;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_modify_voice_quit_title = 0x7f110719;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_modify_voice_upload_cancel = 0x7f11071a;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_modify_voice_upload_confirm = 0x7f11071b;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_modify_voice_upload_content = 0x7f11071c;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_modify_voice_upload_title = 0x7f11071d;

  /**
   * A message key only. Requesting the storage permission and handling its result is done by
   * Android permission calls elsewhere, and this int just names the text shown for it.
   */
  public static final int ai_ling_luka_user_generate_book_voice_dialog_request_storage_permission = 0x7f11071e;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_resource_not_available = 0x7f11071f;

  public static final int ai_ling_luka_user_generate_book_voice_dialog_retry = 0x7f110720;

  public static final int ai_ling_luka_user_generate_book_voice_list_button_download = 0x7f110721;

  public static final int ai_ling_luka_user_generate_book_voice_list_button_record = 0x7f110722;

  public static final int ai_ling_luka_user_generate_book_voice_list_button_upload = 0x7f110723;

  /**
   * The delete-voice dialog keeps the cancel, confirm, content, title order, at 0x7f110724 to
   * 0x7f110727. This matches the other dialog quads, so one set can be checked against another.
   */
  public static final int ai_ling_luka_user_generate_book_voice_list_dialog_delete_voice_cancel = 0x7f110724;

  public static final int ai_ling_luka_user_generate_book_voice_list_dialog_delete_voice_confirm = 0x7f110725;

  public static final int ai_ling_luka_user_generate_book_voice_list_dialog_delete_voice_content = 0x7f110726;

  public static final int ai_ling_luka_user_generate_book_voice_list_dialog_delete_voice_title = 0x7f110727;

  public static final int ai_ling_luka_user_generate_book_voice_list_text_book_name_and_version = 0x7f110728;

  public static final int ai_ling_luka_user_generate_book_voice_list_text_continue_record = 0x7f110729;

  /**
   * The list status texts cover download_error, downloading, empty_hint, upload_error, uploaded,
   * uploading and wait_for_upload. Code that shows one upload or download state has to map that
   * state to one of these keys itself.
   */
  public static final int ai_ling_luka_user_generate_book_voice_list_text_download_error = 0x7f11072a;

  public static final int ai_ling_luka_user_generate_book_voice_list_text_downloading = 0x7f11072b;

  public static final int ai_ling_luka_user_generate_book_voice_list_text_empty_hint = 0x7f11072c;

  public static final int ai_ling_luka_user_generate_book_voice_list_text_upload_error = 0x7f11072d;

  public static final int ai_ling_luka_user_generate_book_voice_list_text_uploaded = 0x7f11072e;

  public static final int ai_ling_luka_user_generate_book_voice_list_text_uploading = 0x7f11072f;

  public static final int ai_ling_luka_user_generate_book_voice_list_text_wait_for_upload = 0x7f110730;

  public static final int ai_ling_luka_user_generate_book_voice_list_title_title = 0x7f110731;

  public static final int ai_ling_luka_user_generate_book_voice_text_cover = 0x7f110732;

  /**
   * The key for the page number label on the recording page. Any page value shown with it is
   * supplied by the caller at lookup time, since the constant holds only 0x7f110733.
   */
  public static final int ai_ling_luka_user_generate_book_voice_text_record_page_num = 0x7f110733;

  public static final int ai_ling_luka_user_generate_picture_book_cover_dialog_choose_picture_book = 0x7f110734;

  public static final int ai_ling_luka_user_generate_picture_book_cover_dialog_judge_fail_content = 0x7f110735;

  public static final int ai_ling_luka_user_generate_picture_book_cover_dialog_judge_fail_title = 0x7f110736;

  /**
   * Multiple and single again come as two keys, 0x7f110737 and 0x7f110738, with multiple first by
   * name. Choosing between them is left to the code showing the cover dialog.
   */
  public static final int ai_ling_luka_user_generate_picture_book_cover_dialog_luka_can_read_multiple = 0x7f110737;

  public static final int ai_ling_luka_user_generate_picture_book_cover_dialog_luka_can_read_single = 0x7f110738;

  public static final int ai_ling_luka_user_generate_picture_book_cover_dialog_scan_bar_code_title = 0x7f110739;

  public static final int ai_ling_luka_user_generate_picture_book_cover_dialog_to_record_page = 0x7f11073a;

  /**
   * The cover hint keys confirm, no_code, recognize_success and retry take 0x7f11073b to
   * 0x7f11073e, which closes the run.
   */
  public static final int ai_ling_luka_user_generate_picture_book_cover_hint_confirm = 0x7f11073b;

  public static final int ai_ling_luka_user_generate_picture_book_cover_hint_no_code = 0x7f11073c;

  public static final int ai_ling_luka_user_generate_picture_book_cover_hint_recognize_success = 0x7f11073d;

  /**
   * The last constant. 0x7f11073e - 0x7f110659 = 229, so the class holds 229 + 1 = 230 consecutive
   * keys.
   */
  public static final int ai_ling_luka_user_generate_picture_book_cover_hint_retry = 0x7f11073e;
}
