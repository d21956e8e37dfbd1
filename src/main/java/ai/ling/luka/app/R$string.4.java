/*
 * Holds a flat table of int constants, one per name, of the kind that Android's
 * Context.getString(int) and Resources.getString(int) accept as string resource ids. Nothing here
 * has methods or mutable state, so callers simply read a field and no call order applies. The
 * values rise by exactly one, from 0x7f11073f to 0x7f110827, while the field names run in
 * character-code order, so a name's place in that sorted order fixes its number. Each field is a
 * static final int set to a constant expression, so javac copies the number into every class that
 * reads it.
 */
package ai.ling.luka.app;

/**
 * String resources.
 *
 */
public final class R$string {
    /**
     * Smallest value in the table. Each later field equals 0x7f11073f plus its zero-based
     * position, so the field three below this one, the hint_text_phone entry, is 0x7f11073f + 3 =
     * 0x7f110742.
     */
    public static final int ai_ling_luka_user_generate_picture_book_cover_hint_service_protocol=0x7f11073f;

    /**
     * The step from 0x7f11073f to 0x7f110740 is an ordinary hexadecimal carry, 0x73f + 1 = 0x740,
     * not a gap, so the run of ids stays contiguous.
     */
    public static final int ai_ling_luka_user_generate_picture_book_cover_hint_text_background=0x7f110740;

    public static final int ai_ling_luka_user_generate_picture_book_cover_hint_text_light=0x7f110741;

    public static final int ai_ling_luka_user_generate_picture_book_cover_hint_text_phone=0x7f110742;

    public static final int ai_ling_luka_user_generate_picture_book_cover_hint_text_protocol=0x7f110743;

    /**
     * A name that is a prefix of another sorts first. That is why _ready gets 0x7f110744 and the
     * longer _ready_down_time below it gets 0x7f110745.
     */
    public static final int ai_ling_luka_user_generate_picture_book_cover_hint_text_ready=0x7f110744;

    public static final int ai_ling_luka_user_generate_picture_book_cover_hint_text_ready_down_time=0x7f110745;

    public static final int ai_ling_luka_user_generate_picture_book_cover_hint_text_title=0x7f110746;

    public static final int ai_ling_luka_user_generate_picture_book_cover_hint_text_too_dark=0x7f110747;

    public static final int ai_ling_luka_user_generate_picture_book_cover_hint_text_wrong_phone_orientation=0x7f110748;

    /**
     * Sorts after every cover_hint_ name because 'h' (0x68) comes before 't' (0x74), and it takes
     * the next id, 0x7f110749.
     */
    public static final int ai_ling_luka_user_generate_picture_book_cover_text_san_no_isbn=0x7f110749;

    /**
     * The cover_tip_ names follow cover_text_ because "tex" sorts before "tip" ('e' < 'i'), so
     * this block starts at 0x7f11074a.
     */
    public static final int ai_ling_luka_user_generate_picture_book_cover_tip_capture_cover_tip_content=0x7f11074a;

    public static final int ai_ling_luka_user_generate_picture_book_cover_tip_low_lightness=0x7f11074b;

    public static final int ai_ling_luka_user_generate_picture_book_cover_tip_not_parallel=0x7f11074c;

    /**
     * Start of the image_ block. "cover" sorts before "image" ('c' < 'i'), so these ids continue
     * directly after 0x7f11074c with no break.
     */
    public static final int ai_ling_luka_user_generate_picture_book_image_button_is_picture_modified_deny=0x7f11074d;

    public static final int ai_ling_luka_user_generate_picture_book_image_button_is_picture_modified_record=0x7f11074e;

    public static final int ai_ling_luka_user_generate_picture_book_image_button_save_continue=0x7f11074f;

    public static final int ai_ling_luka_user_generate_picture_book_image_button_save_quit=0x7f110750;

    /**
     * Within image_, the button_ names come before dialog_ because 'b' < 'd', so this first dialog
     * entry is 0x7f110751.
     */
    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_cancel_and_return=0x7f110751;

    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_download_title=0x7f110752;

    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_image_invalid_content=0x7f110753;

    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_image_invalid_pass=0x7f110754;

    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_image_upload_cancel=0x7f110755;

    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_image_upload_fail_content=0x7f110756;

    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_image_upload_fail_retry=0x7f110757;

    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_image_upload_fail_title=0x7f110758;

    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_image_upload_title=0x7f110759;

    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_image_valid_content=0x7f11075a;

    /**
     * The _content_page variant sits one above _content (0x7f11075a to 0x7f11075b) because a
     * shorter prefix name always sorts first.
     */
    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_image_valid_content_page=0x7f11075b;

    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_is_picture_modified=0x7f11075c;

    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_is_picture_modified_message=0x7f11075d;

    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_save_quit_title=0x7f11075e;

    public static final int ai_ling_luka_user_generate_picture_book_image_dialog_title=0x7f11075f;

    public static final int ai_ling_luka_user_generate_picture_book_image_hint_of_other_picture=0x7f110760;

    public static final int ai_ling_luka_user_generate_picture_book_image_hint_save_quit_message=0x7f110761;

    /**
     * The hint_ names end and the text_ names start here; "h" < "t" puts this entry at 0x7f110762.
     */
    public static final int ai_ling_luka_user_generate_picture_book_image_text_cover_tip=0x7f110762;

    public static final int ai_ling_luka_user_generate_picture_book_image_text_drag_here_to_delete=0x7f110763;

    public static final int ai_ling_luka_user_generate_picture_book_image_text_edit=0x7f110764;

    public static final int ai_ling_luka_user_generate_picture_book_image_text_modify_time=0x7f110765;

    public static final int ai_ling_luka_user_generate_picture_book_image_text_release_to_delete=0x7f110766;

    public static final int ai_ling_luka_user_generate_picture_book_image_text_retake=0x7f110767;

    public static final int ai_ling_luka_user_generate_picture_book_image_text_rotate=0x7f110768;

    public static final int ai_ling_luka_user_generate_picture_book_image_text_take_finish=0x7f110769;

    public static final int ai_ling_luka_user_generate_picture_book_image_text_take_picture=0x7f11076a;

    public static final int ai_ling_luka_user_generate_picture_book_image_toast_image_invalid=0x7f11076b;

    public static final int ai_ling_luka_user_generate_picture_book_image_toast_image_limited=0x7f11076c;

    /**
     * Start of the info_ block at 0x7f11076d, following image_ because 'i','m' sorts before
     * 'i','n'.
     */
    public static final int ai_ling_luka_user_generate_picture_book_info_dialog_complete=0x7f11076d;

    public static final int ai_ling_luka_user_generate_picture_book_info_dialog_edit_cancel=0x7f11076e;

    public static final int ai_ling_luka_user_generate_picture_book_info_dialog_edit_confirm=0x7f11076f;

    public static final int ai_ling_luka_user_generate_picture_book_info_dialog_edit_content=0x7f110770;

    public static final int ai_ling_luka_user_generate_picture_book_info_dialog_edit_title=0x7f110771;

    public static final int ai_ling_luka_user_generate_picture_book_info_dialog_input_info_placeholder=0x7f110772;

    public static final int ai_ling_luka_user_generate_picture_book_info_dialog_start_record_cancel=0x7f110773;

    public static final int ai_ling_luka_user_generate_picture_book_info_dialog_start_record_confirm=0x7f110774;

    public static final int ai_ling_luka_user_generate_picture_book_info_dialog_start_record_content=0x7f110775;

    public static final int ai_ling_luka_user_generate_picture_book_info_dialog_start_record_title=0x7f110776;

    /**
     * The hint_book_name entry is one below its _reach_limit companion (0x7f110777 vs 0x7f110778)
     * under the same prefix-first rule.
     */
    public static final int ai_ling_luka_user_generate_picture_book_info_hint_book_name=0x7f110777;

    public static final int ai_ling_luka_user_generate_picture_book_info_hint_book_name_reach_limit=0x7f110778;

    public static final int ai_ling_luka_user_generate_picture_book_info_text_book_isbn=0x7f110779;

    public static final int ai_ling_luka_user_generate_picture_book_info_text_book_name=0x7f11077a;

    public static final int ai_ling_luka_user_generate_picture_book_info_text_book_publish=0x7f11077b;

    public static final int ai_ling_luka_user_generate_picture_book_info_text_title=0x7f11077c;

    /**
     * Start of the list_ block. "info" sorts before "list" ('i' < 'l'), which places this dialog
     * entry at 0x7f11077d.
     */
    public static final int ai_ling_luka_user_generate_picture_book_list_dialog_delete_cancel=0x7f11077d;

    public static final int ai_ling_luka_user_generate_picture_book_list_dialog_delete_confirm=0x7f11077e;

    public static final int ai_ling_luka_user_generate_picture_book_list_dialog_delete_content=0x7f11077f;

    public static final int ai_ling_luka_user_generate_picture_book_list_dialog_delete_fail=0x7f110780;

    public static final int ai_ling_luka_user_generate_picture_book_list_dialog_delete_success=0x7f110781;

    public static final int ai_ling_luka_user_generate_picture_book_list_dialog_delete_title=0x7f110782;

    /**
     * The list_text_ names begin after the list_dialog_ names because 'd' < 't'. Book_name
     * (0x7f110783) precedes book_name_hint (0x7f110784).
     */
    public static final int ai_ling_luka_user_generate_picture_book_list_text_book_name=0x7f110783;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_book_name_hint=0x7f110784;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_continue_record=0x7f110785;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_default_book_name=0x7f110786;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_download_network_error=0x7f110787;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_generate_book_hint=0x7f110788;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_give_up_voice=0x7f110789;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_modify_record=0x7f11078a;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_modify_take_photo=0x7f11078b;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_no_record=0x7f11078c;

    /**
     * Uses the name as it stands. It sorts after text_no_record because 'n' < 'o', and before
     * text_record_voice because 'o' < 'r', which gives 0x7f11078d.
     */
    public static final int ai_ling_luka_user_generate_picture_book_list_text_ontinue_take_photo=0x7f11078d;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_record_voice=0x7f11078e;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_record_voice_uploading=0x7f11078f;

    /**
     * Follows record_voice_uploading because, after the shared "record" prefix, '_' (0x5f) sorts
     * before 'e' (0x65). So "recorded" gets 0x7f110790 and not a lower id.
     */
    public static final int ai_ling_luka_user_generate_picture_book_list_text_recorded=0x7f110790;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_start_new_record=0x7f110791;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_start_new_record_hint=0x7f110792;

    /**
     * Studied, study_time and studying take 0x7f110793, 0x7f110794 and 0x7f110795 in that order:
     * "studi" < "study" since 'i' < 'y', and "study_" < "studyi" since '_' < 'i'.
     */
    public static final int ai_ling_luka_user_generate_picture_book_list_text_studied=0x7f110793;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_study_time=0x7f110794;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_studying=0x7f110795;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_taken=0x7f110796;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_unfinished=0x7f110797;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_upload_again=0x7f110798;

    public static final int ai_ling_luka_user_generate_picture_book_list_text_upload_fail=0x7f110799;

    /**
     * The title_ name sorts after every text_ name ('e' < 'i' at the second letter) and closes the
     * list_ block at 0x7f11079a.
     */
    public static final int ai_ling_luka_user_generate_picture_book_list_title_title=0x7f11079a;

    /**
     * The tip_ block of the user_generate group runs from 0x7f11079b to 0x7f11079e. "list" sorts
     * before "tip", so it comes last under that prefix.
     */
    public static final int ai_ling_luka_user_generate_picture_book_tip_inner_page_tip_content=0x7f11079b;

    public static final int ai_ling_luka_user_generate_picture_book_tip_inner_page_tip_continue_seconds=0x7f11079c;

    public static final int ai_ling_luka_user_generate_picture_book_tip_inner_page_tip_title=0x7f11079d;

    public static final int ai_ling_luka_user_generate_picture_book_tip_inner_page_tip_title_continue=0x7f11079e;

    /**
     * "user" sorts before "vedio" ('u' < 'v'), so this block starts at 0x7f11079f, which is
     * 0x7f11073f + 96, the 97th field counting from zero.
     */
    public static final int ai_ling_luka_vedio_course_interactive_doing_text_exercising=0x7f11079f;

    public static final int ai_ling_luka_vedio_course_interactive_doing_text_finish_exercising_learn_report=0x7f1107a0;

    public static final int ai_ling_luka_vedio_course_interactive_text_start_video_course_interactive=0x7f1107a1;

    public static final int ai_ling_luka_vedio_course_parents_reading_button_class_begins=0x7f1107a2;

    /**
     * The video_ names follow the vedio_ names because their second letters compare 'e' < 'i'. The
     * two spellings form separate blocks, 0x7f11079f–0x7f1107a2 and 0x7f1107a3 onward.
     */
    public static final int ai_ling_luka_video_course_detail_dialog_quit_checkout_cancle=0x7f1107a3;

    public static final int ai_ling_luka_video_course_detail_dialog_quit_checkout_confirm=0x7f1107a4;

    public static final int ai_ling_luka_video_course_detail_dialog_quit_checkout_hint=0x7f1107a5;

    /**
     * Within dialog_, quit_ sorts before start_ ('q' < 's'), so the start_checkout entries begin
     * at 0x7f1107a6.
     */
    public static final int ai_ling_luka_video_course_detail_dialog_start_checkout_cancle=0x7f1107a6;

    public static final int ai_ling_luka_video_course_detail_dialog_start_checkout_confirm=0x7f1107a7;

    public static final int ai_ling_luka_video_course_detail_dialog_start_checkout_continue_content=0x7f1107a8;

    public static final int ai_ling_luka_video_course_detail_dialog_start_checkout_no_continue_content=0x7f1107a9;

    public static final int ai_ling_luka_video_course_detail_dialog_start_checkout_title=0x7f1107aa;

    public static final int ai_ling_luka_video_course_detail_text_already_paid=0x7f1107ab;

    /**
     * The weekday names are in alphabetical order, friday at 0x7f1107ac through wednesday at
     * 0x7f1107b2, not in week order. Adding a day offset to one weekday's id does not yield the id
     * of the following day.
     */
    public static final int ai_ling_luka_video_course_detail_text_calendar_friday=0x7f1107ac;

    public static final int ai_ling_luka_video_course_detail_text_calendar_monday=0x7f1107ad;

    public static final int ai_ling_luka_video_course_detail_text_calendar_saturday=0x7f1107ae;

    public static final int ai_ling_luka_video_course_detail_text_calendar_sunday=0x7f1107af;

    public static final int ai_ling_luka_video_course_detail_text_calendar_thursday=0x7f1107b0;

    public static final int ai_ling_luka_video_course_detail_text_calendar_tuesday=0x7f1107b1;

    public static final int ai_ling_luka_video_course_detail_text_calendar_wednesday=0x7f1107b2;

    /**
     * Checkout notices resume after the calendar entries because "calendar" < "checkout" ('a' <
     * 'h'), so this id is 0x7f1107b3.
     */
    public static final int ai_ling_luka_video_course_detail_text_checkout_failed_notice=0x7f1107b3;

    public static final int ai_ling_luka_video_course_detail_text_checkout_succeed_notice=0x7f1107b4;

    public static final int ai_ling_luka_video_course_detail_text_continue_checkout_notice=0x7f1107b5;

    public static final int ai_ling_luka_video_course_detail_text_finish_lesson_checkout_success_notice=0x7f1107b6;

    public static final int ai_ling_luka_video_course_detail_text_need_finish_last_lesson_hint=0x7f1107b7;

    public static final int ai_ling_luka_video_course_detail_text_no_continue_checkout_notice=0x7f1107b8;

    public static final int ai_ling_luka_video_course_detail_text_please_add_credit=0x7f1107b9;

    public static final int ai_ling_luka_video_course_detail_text_purchase_immediately=0x7f1107ba;

    public static final int ai_ling_luka_video_course_detail_text_study=0x7f1107bb;

    /**
     * The home_ entries come after every detail_ entry since 'd' < 'h', and start at 0x7f1107bc.
     */
    public static final int ai_ling_luka_video_course_home_dialog_device_not_support_course_content=0x7f1107bc;

    public static final int ai_ling_luka_video_course_home_dialog_device_not_support_course_left_btn_title=0x7f1107bd;

    public static final int ai_ling_luka_video_course_home_dialog_device_not_support_course_right_btn_title=0x7f1107be;

    public static final int ai_ling_luka_video_course_home_text_course_bind=0x7f1107bf;

    public static final int ai_ling_luka_video_course_home_text_course_check_out=0x7f1107c0;

    public static final int ai_ling_luka_video_course_home_text_course_study_progress=0x7f1107c1;

    /**
     * The course_tag_ names follow course_study_progress because "study" < "tag" ('s' < 't'), so
     * this first tag entry is 0x7f1107c2.
     */
    public static final int ai_ling_luka_video_course_home_text_course_tag_already_checkout_out=0x7f1107c2;

    public static final int ai_ling_luka_video_course_home_text_course_tag_not_checkout_out=0x7f1107c3;

    public static final int ai_ling_luka_video_course_home_text_course_tag_not_start=0x7f1107c4;

    public static final int ai_ling_luka_video_course_home_text_course_tag_unbind=0x7f1107c5;

    public static final int ai_ling_luka_video_course_home_text_device_not_support=0x7f1107c6;

    public static final int ai_ling_luka_video_course_home_text_empty_course=0x7f1107c7;

    /**
     * "home" < "interactive" < "text" places interactive_ at 0x7f1107c8 and the
     * text_video_course_title entry last at 0x7f1107c9.
     */
    public static final int ai_ling_luka_video_course_interactive_button_checkout_lesson_report=0x7f1107c8;

    public static final int ai_ling_luka_video_course_text_video_course_title=0x7f1107c9;

    /**
     * Start of the vip_ block at 0x7f1107ca. "video" sorts before "vip" because 'd' < 'p' at the
     * third letter.
     */
    public static final int ai_ling_luka_vip_assessment_analysis_text_answer_analysis=0x7f1107ca;

    public static final int ai_ling_luka_vip_assessment_analysis_text_collapse_it=0x7f1107cb;

    public static final int ai_ling_luka_vip_assessment_analysis_text_expand_it=0x7f1107cc;

    public static final int ai_ling_luka_vip_assessment_dialog_assessment_confirm_birthday_dialog_content=0x7f1107cd;

    public static final int ai_ling_luka_vip_assessment_dialog_assessment_dialog_cancel=0x7f1107ce;

    public static final int ai_ling_luka_vip_assessment_dialog_assessment_dialog_correct=0x7f1107cf;

    public static final int ai_ling_luka_vip_assessment_dialog_assessment_dialog_quit=0x7f1107d0;

    public static final int ai_ling_luka_vip_assessment_dialog_assessment_dialog_submit=0x7f1107d1;

    public static final int ai_ling_luka_vip_assessment_dialog_assessment_dialog_title=0x7f1107d2;

    public static final int ai_ling_luka_vip_assessment_dialog_assessment_testing_submit_answers_dialog_content=0x7f1107d3;

    /**
     * Uses the name as it stands. "testing" sorts before "tisting" ('e' < 'i'), so this entry
     * lands after the testing_submit entry at 0x7f1107d4.
     */
    public static final int ai_ling_luka_vip_assessment_dialog_assessment_tisting_quit_dialog_content=0x7f1107d4;

    public static final int ai_ling_luka_vip_assessment_text_answer_click_type_child=0x7f1107d5;

    public static final int ai_ling_luka_vip_assessment_text_answer_click_type_parent=0x7f1107d6;

    public static final int ai_ling_luka_vip_assessment_text_assessment_confirm_birthday_correct=0x7f1107d7;

    public static final int ai_ling_luka_vip_assessment_text_assessment_confirm_birthday_description=0x7f1107d8;

    public static final int ai_ling_luka_vip_assessment_text_assessment_start=0x7f1107d9;

    public static final int ai_ling_luka_vip_assessment_text_assessment_start_description=0x7f1107da;

    public static final int ai_ling_luka_vip_assessment_text_assessment_testing_next_question_guide=0x7f1107db;

    public static final int ai_ling_luka_vip_assessment_text_assessment_testing_pre_question_guide=0x7f1107dc;

    public static final int ai_ling_luka_vip_assessment_text_assessment_testing_slide_screen_quide=0x7f1107dd;

    public static final int ai_ling_luka_vip_assessment_text_assessment_testing_submit_answers=0x7f1107de;

    public static final int ai_ling_luka_vip_assessment_toast_assessment_testing_unanswered_tip_for_next_question=0x7f1107df;

    public static final int ai_ling_luka_vip_assessment_toast_assessment_testing_unanswered_tip_for_submit_answers=0x7f1107e0;

    /**
     * The vip_text_ names follow vip_assessment_ because 'a' < 't', so this entry is 0x7f1107e1.
     */
    public static final int ai_ling_luka_vip_text_luka_deep_read_vip=0x7f1107e1;

    public static final int ai_ling_luka_vip_text_luka_listen_vip=0x7f1107e2;

    public static final int ai_ling_luka_vip_text_luka_read_vip=0x7f1107e3;

    /**
     * Start of the webview_ block. "vip" sorts before "webview" ('v' < 'w'), so this entry is
     * 0x7f1107e4.
     */
    public static final int ai_ling_luka_webview_button_close=0x7f1107e4;

    public static final int ai_ling_luka_webview_toast_save_fail=0x7f1107e5;

    public static final int ai_ling_luka_webview_toast_save_success=0x7f1107e6;

    public static final int ai_ling_luka_webview_toast_save_to_clipboard_success=0x7f1107e7;

    /**
     * The wifi_ block follows webview_ because 'e' < 'i' at the second letter. The info_ pair
     * sorts before qrcode_ ('i' < 'q').
     */
    public static final int ai_ling_luka_wifi_info_text_connection_tip=0x7f1107e8;

    public static final int ai_ling_luka_wifi_info_text_connection_tip_for_5g_supported=0x7f1107e9;

    public static final int ai_ling_luka_wifi_qrcode_dialog_cancel_check_wifi=0x7f1107ea;

    public static final int ai_ling_luka_wifi_qrcode_dialog_confirm_know=0x7f1107eb;

    public static final int ai_ling_luka_wifi_qrcode_dialog_contact_customer_service=0x7f1107ec;

    public static final int ai_ling_luka_wifi_qrcode_dialog_content_check_wifi_info=0x7f1107ed;

    public static final int ai_ling_luka_wifi_qrcode_dialog_content_check_wifi_info_for_5g_supported=0x7f1107ee;

    public static final int ai_ling_luka_wifi_qrcode_dialog_copy=0x7f1107ef;

    /**
     * Uses the name as it stands. It sorts after _copy ('o' < 'u') and before the
     * _customer_service_hint entry ("customer_service_a" < "customer_service_h"), which gives
     * 0x7f1107f0.
     */
    public static final int ai_ling_luka_wifi_qrcode_dialog_customer_service_accout=0x7f1107f0;

    public static final int ai_ling_luka_wifi_qrcode_dialog_customer_service_hint=0x7f1107f1;

    public static final int ai_ling_luka_wifi_qrcode_dialog_customer_service_time=0x7f1107f2;

    public static final int ai_ling_luka_wifi_qrcode_dialog_long_press_to_save=0x7f1107f3;

    public static final int ai_ling_luka_wifi_qrcode_dialog_sub_content_check_light_info=0x7f1107f4;

    public static final int ai_ling_luka_wifi_qrcode_dialog_sub_title_check_light=0x7f1107f5;

    public static final int ai_ling_luka_wifi_qrcode_dialog_title=0x7f1107f6;

    public static final int ai_ling_luka_wifi_qrcode_text_distance_between_luka_and_moblie_phone=0x7f1107f7;

    public static final int ai_ling_luka_wifi_qrcode_text_title=0x7f1107f8;

    /**
     * The first name without the ai_ling_luka_ prefix. "ai" sorts before "allow" because 'i' <
     * 'l'. Its value 0x7f1107f9 equals 0x7f11073f + 186, consistent with 186 fields above it.
     */
    public static final int allow=0x7f1107f9;

    public static final int already_expanded=0x7f1107fa;

    public static final int app_code_name=0x7f1107fb;

    public static final int app_home_bubble_default_content=0x7f1107fc;

    public static final int app_home_bubble_title=0x7f1107fd;

    public static final int app_home_button_bind=0x7f1107fe;

    /**
     * The id 0x7f1107ff is the last before a carry. The next field becomes 0x7f110800, so the
     * sequence stays contiguous even though three hex digits change at once.
     */
    public static final int app_home_button_book_capture=0x7f1107ff;

    public static final int app_home_button_book_shelf=0x7f110800;

    public static final int app_home_button_buy_luka=0x7f110801;

    public static final int app_home_button_fav_story=0x7f110802;

    public static final int app_home_button_im=0x7f110803;

    public static final int app_home_button_login=0x7f110804;

    public static final int app_home_button_register=0x7f110805;

    public static final int app_home_tab_book=0x7f110806;

    public static final int app_home_tab_luka=0x7f110807;

    public static final int app_home_tab_story=0x7f110808;

    /**
     * "app_name" sorts after the app_home_ names ('h' < 'n') but before "appbar", because '_'
     * (0x5f) is lower than 'b' (0x62).
     */
    public static final int app_name=0x7f110809;

    public static final int appbar_scrolling_view_behavior=0x7f11080a;

    /**
     * "appbar" sorts before "appid" because 'b' < 'i', so this entry is 0x7f11080b.
     */
    public static final int appid=0x7f11080b;

    /**
     * Start of the audio_record_ block at 0x7f11080c. "app" sorts before "audio" because 'p' <
     * 'u'.
     */
    public static final int audio_record_abort_record_remind_cancel_text=0x7f11080c;

    public static final int audio_record_abort_record_remind_confirm_text=0x7f11080d;

    public static final int audio_record_abort_record_remind_content=0x7f11080e;

    public static final int audio_record_abort_record_remind_title=0x7f11080f;

    public static final int audio_record_button_complete=0x7f110810;

    public static final int audio_record_button_finish_record=0x7f110811;

    public static final int audio_record_button_next_page=0x7f110812;

    public static final int audio_record_button_playback=0x7f110813;

    public static final int audio_record_button_start_over=0x7f110814;

    public static final int audio_record_button_start_record=0x7f110815;

    public static final int audio_record_button_stop=0x7f110816;

    /**
     * The dialog_button_ entries follow all button_ entries because 'b' < 'd'. Within them, agree,
     * overwrite_confirm, proceed and restart take 0x7f110817 through 0x7f11081a in letter order.
     */
    public static final int audio_record_dialog_button_agree=0x7f110817;

    public static final int audio_record_dialog_button_overwrite_confirm=0x7f110818;

    public static final int audio_record_dialog_button_proceed=0x7f110819;

    public static final int audio_record_dialog_button_restart=0x7f11081a;

    public static final int audio_record_dialog_content_check_protocol=0x7f11081b;

    public static final int audio_record_dialog_content_continue=0x7f11081c;

    public static final int audio_record_dialog_content_overwrite=0x7f11081d;

    public static final int audio_record_dialog_content_record_protocol=0x7f11081e;

    public static final int audio_record_dialog_title_continue=0x7f11081f;

    public static final int audio_record_dialog_title_overwrite=0x7f110820;

    /**
     * The toast_ names come after dialog_ ('d' < 't') and before uploading_ ('t' < 'u'), which
     * fixes their ids at 0x7f110821 through 0x7f110823.
     */
    public static final int audio_record_toast_failed_to_record=0x7f110821;

    public static final int audio_record_toast_failed_to_replace=0x7f110822;

    public static final int audio_record_toast_no_enough_room=0x7f110823;

    public static final int audio_record_uploading_remind=0x7f110824;

    public static final int audio_record_uploading_remind_ok=0x7f110825;

    /**
     * "audio" sorts before "baby" ('a' < 'b'), so the baby_info_ entries close the table at
     * 0x7f110826 and 0x7f110827.
     */
    public static final int baby_info_button_complete=0x7f110826;

    /**
     * Largest value in the table. 0x7f110827 − 0x7f11073f = 0xe8 = 232 steps across 233 fields, so
     * there are no gaps. Because these are compile-time constants, a class built against different
     * values keeps its own inlined copies until it is recompiled.
     */
    public static final int baby_info_button_create_baby_info=0x7f110827;

}
