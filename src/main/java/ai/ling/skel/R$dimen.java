/*
 * Maps names to int identifiers. Every field is a public static final int of the form 0x7f07xxxx,
 * and the class does nothing beyond storing them. Two declaration styles are mixed. The fields
 * from WheelMargins through tooltip_y_offset_touch carry their value in the declaration. The
 * fields from WheelIndicatorSize through title_bar_title_view_margin_right are declared blank and
 * filled in by the static initializer. No field reads another, so no call order is needed; the
 * first read of a blank field starts class initialization, which assigns every blank field at
 * once.
 */
package ai.ling.skel;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated, and its static fields are its whole surface. Every value lies between 0x7f070000
 * (WheelIndicatorSize) and 0x7f0702b1 (tooltip_y_offset_touch), and all share the upper half
 * 0x7f07.
 */
public final class R$dimen {
    /**
     * This field is initialized with a constant expression, so Java copies 0x7f070003 into each
     * class that reads it, and a change here reaches those readers only after they are recompiled.
     * The value comes right after the three Wheel fields that the static block sets to 0x7f070000
     * through 0x7f070002, matching ASCII name order, where uppercase W sorts before every
     * lowercase prefix.
     */
    public static final int WheelMargins            = 0x7f070003;
    /**
     * The abc_ entries take consecutive values from 0x7f070004 to 0x7f070051 with no gaps, one per
     * line in name order: 78 fields for 0x51 - 0x04 + 1 = 78 values.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070004;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070005;
    public static final int abc_action_bar_default_height_material = 0x7f070006;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070007;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070008;
    public static final int abc_action_bar_elevation_material = 0x7f070009;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000c;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070010;
    public static final int abc_action_button_min_height_material = 0x7f070011;
    public static final int abc_action_button_min_width_material = 0x7f070012;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070013;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070014;
    public static final int abc_alert_dialog_button_dimen = 0x7f070015;
    public static final int abc_button_inset_horizontal_material = 0x7f070016;
    public static final int abc_button_inset_vertical_material = 0x7f070017;
    public static final int abc_button_padding_horizontal_material = 0x7f070018;
    public static final int abc_button_padding_vertical_material = 0x7f070019;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f07001a;
    public static final int abc_config_prefDialogWidth = 0x7f07001b;
    public static final int abc_control_corner_material = 0x7f07001c;
    public static final int abc_control_inset_material = 0x7f07001d;
    public static final int abc_control_padding_material = 0x7f07001e;
    public static final int abc_dialog_corner_radius_material = 0x7f07001f;
    public static final int abc_dialog_fixed_height_major = 0x7f070020;
    public static final int abc_dialog_fixed_height_minor = 0x7f070021;
    public static final int abc_dialog_fixed_width_major = 0x7f070022;
    public static final int abc_dialog_fixed_width_minor = 0x7f070023;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070024;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070025;
    public static final int abc_dialog_min_width_major = 0x7f070026;
    public static final int abc_dialog_min_width_minor = 0x7f070027;
    public static final int abc_dialog_padding_material = 0x7f070028;
    public static final int abc_dialog_padding_top_material = 0x7f070029;
    public static final int abc_dialog_title_divider_material = 0x7f07002a;
    public static final int abc_disabled_alpha_material_dark = 0x7f07002b;
    public static final int abc_disabled_alpha_material_light = 0x7f07002c;
    public static final int abc_dropdownitem_icon_width = 0x7f07002d;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002e;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002f;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070030;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070031;
    public static final int abc_edit_text_inset_top_material = 0x7f070032;
    public static final int abc_floating_window_z = 0x7f070033;
    public static final int abc_list_item_height_large_material = 0x7f070034;
    public static final int abc_list_item_height_material = 0x7f070035;
    public static final int abc_list_item_height_small_material = 0x7f070036;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070037;
    public static final int abc_panel_menu_list_width = 0x7f070038;
    public static final int abc_progress_bar_height_material = 0x7f070039;
    public static final int abc_search_view_preferred_height = 0x7f07003a;
    public static final int abc_search_view_preferred_width = 0x7f07003b;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003c;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003d;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003e;
    public static final int abc_switch_padding = 0x7f07003f;
    public static final int abc_text_size_body_1_material = 0x7f070040;
    public static final int abc_text_size_body_2_material = 0x7f070041;
    public static final int abc_text_size_button_material = 0x7f070042;
    public static final int abc_text_size_caption_material = 0x7f070043;
    public static final int abc_text_size_display_1_material = 0x7f070044;
    public static final int abc_text_size_display_2_material = 0x7f070045;
    public static final int abc_text_size_display_3_material = 0x7f070046;
    public static final int abc_text_size_display_4_material = 0x7f070047;
    public static final int abc_text_size_headline_material = 0x7f070048;
    public static final int abc_text_size_large_material = 0x7f070049;
    public static final int abc_text_size_medium_material = 0x7f07004a;
    public static final int abc_text_size_menu_header_material = 0x7f07004b;
    public static final int abc_text_size_menu_material = 0x7f07004c;
    public static final int abc_text_size_small_material = 0x7f07004d;
    public static final int abc_text_size_subhead_material = 0x7f07004e;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004f;
    public static final int abc_text_size_title_material = 0x7f070050;
    public static final int abc_text_size_title_material_toolbar = 0x7f070051;
    /**
     * Unlike its audio_bar_ siblings, which are blank finals set to 0x7f070056 through 0x7f07005d
     * in the static block, this field is a constant variable. A reader of audio_bar_width gets the
     * number built into its own code, while a reader of audio_bar_height loads the field at run
     * time and so forces this class to initialize.
     */
    public static final int audio_bar_width            = 0x7f07005e;

    /**
     * The numbering interleaves the two styles. This constant's 0x7f07005f sits between
     * audio_bar_width (0x7f07005e, declared with a value) and book_item_image_height (0x7f070060,
     * assigned in the static block), so a field's value does not show which style declares it.
     */
    public static final int book_item_cover_magin_title = 0x7f07005f;

    /**
     * These four take 0x7f070063 through 0x7f070066, and book_item_title_text_size follows with
     * 0x7f070067 in the static block, keeping the order title_magin_*, title_series_size,
     * title_text_size.
     */
    public static final int book_item_title_magin_bottom = 0x7f070063;
    public static final int book_item_title_magin_left = 0x7f070064;
    public static final int book_item_title_magin_series = 0x7f070065;
    public static final int book_item_title_series_size = 0x7f070066;

    /**
     * Values are not contiguous across groups: 0x7f070068 belongs to no field in this class, so
     * code must not derive one identifier from another by adding offsets.
     */
    public static final int button_dialog_corner_radius = 0x7f070069;
    public static final int button_dialog_height = 0x7f07006a;
    public static final int button_dialog_text_size = 0x7f07006b;
    public static final int button_dialog_width = 0x7f07006c;
    public static final int button_little_corner_radius = 0x7f07006d;
    public static final int button_normal_corner_radius = 0x7f07006e;
    public static final int button_normal_height = 0x7f07006f;
    public static final int button_normal_text_size = 0x7f070070;
    public static final int button_normal_width = 0x7f070071;
    public static final int caption_content = 0x7f070072;

    public static final int cardview_compat_inset_shadow = 0x7f070074;
    public static final int cardview_default_elevation = 0x7f070075;
    public static final int cardview_default_radius = 0x7f070076;
    public static final int code_dialog_code_view_top_margin = 0x7f070077;
    public static final int code_dialog_error_code_text_size = 0x7f070078;
    public static final int code_dialog_error_code_top_margin = 0x7f070079;
    public static final int code_dialog_resend_code_text_size = 0x7f07007a;
    public static final int code_dialog_resend_code_top_margin = 0x7f07007b;

    public static final int compat_button_inset_horizontal_material = 0x7f070081;
    public static final int compat_button_inset_vertical_material = 0x7f070082;
    public static final int compat_button_padding_horizontal_material = 0x7f070083;
    public static final int compat_button_padding_vertical_material = 0x7f070084;
    public static final int compat_control_corner_material = 0x7f070085;
    public static final int compat_notification_large_icon_max_height = 0x7f070086;
    public static final int compat_notification_large_icon_max_width = 0x7f070087;
    /**
     * The dialog_ run starts at 0x7f0700b8, right after compat_notification_large_icon_max_width
     * at 0x7f070087, a jump of 0x31 in which no field here takes a value.
     */
    public static final int dialog_btn_back_left_margin = 0x7f0700b8;
    public static final int dialog_btn_back_top_margin = 0x7f0700b9;
    public static final int dialog_btn_close_right_margin = 0x7f0700ba;
    public static final int dialog_btn_close_top_margin = 0x7f0700bb;
    public static final int dialog_content_left_margin = 0x7f0700bc;
    public static final int dialog_content_right_margin = 0x7f0700bd;
    public static final int dialog_content_top_margin = 0x7f0700be;
    public static final int dialog_corner_radius = 0x7f0700bf;
    public static final int dialog_footer_bottom_margin = 0x7f0700c0;
    public static final int dialog_footer_top_margin = 0x7f0700c1;
    public static final int dialog_share_desc_side_margin = 0x7f0700c2;
    public static final int dialog_share_desc_top_margin = 0x7f0700c3;
    public static final int dialog_share_icon_padding_text = 0x7f0700c4;
    public static final int dialog_share_icons_bottom_margin = 0x7f0700c5;
    public static final int dialog_share_icons_margin = 0x7f0700c6;
    public static final int dialog_share_icons_top_margin = 0x7f0700c7;
    public static final int dialog_share_separate_line_top_margin = 0x7f0700c8;
    public static final int dialog_title_top_margin = 0x7f0700c9;
    public static final int dialog_width = 0x7f0700ca;
    public static final int disabled_alpha_material_dark = 0x7f0700cb;
    public static final int disabled_alpha_material_light = 0x7f0700cc;

    public static final int edittext_dialog_width = 0x7f0700ce;

    public static final int fastscroll_default_thickness = 0x7f0700fb;
    public static final int fastscroll_margin = 0x7f0700fc;
    public static final int fastscroll_minimum_range = 0x7f0700fd;
    public static final int h1 = 0x7f0700fe;
    public static final int highlight_alpha_material_colored = 0x7f0700ff;
    public static final int highlight_alpha_material_dark = 0x7f070100;
    public static final int highlight_alpha_material_light = 0x7f070101;
    public static final int hint_alpha_material_dark = 0x7f070102;
    public static final int hint_alpha_material_light = 0x7f070103;
    public static final int hint_pressed_alpha_material_dark = 0x7f070104;
    public static final int hint_pressed_alpha_material_light = 0x7f070105;

    public static final int input_dialog_height = 0x7f070108;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07010d;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07010e;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f07010f;
    public static final int m1 = 0x7f0701d7;
    public static final int m2 = 0x7f0701d8;
    public static final int m3 = 0x7f0701d9;
    public static final int message_dialog_margin_left = 0x7f0701e0;
    public static final int message_dialog_margin_right = 0x7f0701e1;
    public static final int message_dialog_margin_top = 0x7f0701e2;
    /**
     * The notification_ entries run consecutively from 0x7f070274 to 0x7f070282. The next value
     * used in this class is 0x7f070286, for search_area_side_margin, so the numbers between them
     * are held by no field here.
     */
    public static final int notification_action_icon_size = 0x7f070274;
    public static final int notification_action_text_size = 0x7f070275;
    public static final int notification_big_circle_margin = 0x7f070276;
    public static final int notification_content_margin_start = 0x7f070277;
    public static final int notification_large_icon_height = 0x7f070278;
    public static final int notification_large_icon_width = 0x7f070279;
    public static final int notification_main_column_padding_top = 0x7f07027a;
    public static final int notification_media_narrow_margin = 0x7f07027b;
    public static final int notification_right_icon_size = 0x7f07027c;
    public static final int notification_right_side_padding_top = 0x7f07027d;
    public static final int notification_small_icon_background_padding = 0x7f07027e;
    public static final int notification_small_icon_size_as_large = 0x7f07027f;
    public static final int notification_subtext_size = 0x7f070280;
    public static final int notification_top_pad = 0x7f070281;
    public static final int notification_top_pad_large_text = 0x7f070282;

    public static final int search_area_side_margin = 0x7f070286;
    public static final int search_btn_bottom_margin = 0x7f070287;
    public static final int search_btn_height = 0x7f070288;
    public static final int search_btn_side_margin = 0x7f070289;
    public static final int search_btn_top_margin = 0x7f07028a;
    public static final int search_text_edit_height = 0x7f07028b;
    public static final int search_text_edit_margin_text = 0x7f07028c;
    public static final int search_title_bar_height = 0x7f07028d;
    /**
     * secondary_content (0x7f07028e) is followed directly by
     * story_card_classify_container_margin_top (0x7f07028f) from the static block, another point
     * where the two declaration styles share one numeric run.
     */
    public static final int secondary_content = 0x7f07028e;

    public static final int subtitle_corner_radius = 0x7f07029d;
    public static final int subtitle_outline_width = 0x7f07029e;
    public static final int subtitle_shadow_offset = 0x7f07029f;
    public static final int subtitle_shadow_radius = 0x7f0702a0;

    /**
     * tooltip_y_offset_touch, at 0x7f0702b1, holds the largest value in the class.
     */
    public static final int tooltip_corner_radius = 0x7f0702aa;
    public static final int tooltip_horizontal_padding = 0x7f0702ab;
    public static final int tooltip_margin = 0x7f0702ac;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f0702ad;
    public static final int tooltip_precise_anchor_threshold = 0x7f0702ae;
    public static final int tooltip_vertical_padding = 0x7f0702af;
    public static final int tooltip_y_offset_non_touch = 0x7f0702b0;
    public static final int tooltip_y_offset_touch = 0x7f0702b1;

    /**
     * These are blank finals with no initializer, so they are not constant expressions. A reader
     * fetches them at run time, and they cannot serve as switch case labels or annotation element
     * values. Java requires the static block to assign each one exactly once. A field declared
     * here without an assignment there, or with two assignments, fails to compile.
     */
    public static final int WheelIndicatorSize;
    public static final int WheelItemSpace;
    public static final int WheelItemTextSize;
    public static final int audio_bar_height;
    public static final int audio_bar_item_min_height;
    public static final int audio_bar_item_offset;
    public static final int audio_bar_item_width;
    public static final int audio_bar_padding_bottom;
    public static final int audio_bar_padding_left;
    public static final int audio_bar_padding_right;
    public static final int audio_bar_padding_top;

    /**
     * book_item_image_height and book_item_image_width get 0x7f070060 and 0x7f070061, filling the
     * slots between book_item_cover_magin_title (0x7f07005f) and book_item_title_magin_bottom
     * (0x7f070063), with book_item_text_padding taking 0x7f070062.
     */
    public static final int book_item_image_height;
    public static final int book_item_image_width;
    public static final int book_item_text_padding;
    public static final int book_item_title_text_size;

    public static final int card_title_text_size;

    /**
     * code_view_rect_* and code_view_text_size take 0x7f07007c through 0x7f070080, right after the
     * code_dialog_ constants end at 0x7f07007b and just before compat_ begins at 0x7f070081.
     */
    public static final int code_view_rect_height;

    public static final int code_view_rect_offset;
    public static final int code_view_rect_stroke_width;
    public static final int code_view_rect_width;
    public static final int code_view_text_size;

    /**
     * The expandable_title_bar_ fields run from 0x7f0700f3 to 0x7f0700f9.
     * fastscroll_default_thickness follows at 0x7f0700fb, and no field here uses 0x7f0700fa.
     */
    public static final int expandable_title_bar_drawable_bottom;

    public static final int expandable_title_bar_drawable_padding;
    public static final int expandable_title_bar_drawable_right;
    public static final int expandable_title_bar_drawable_top;
    public static final int expandable_title_bar_expand_height;
    public static final int expandable_title_bar_height;
    public static final int expandable_title_bar_item_height;

    /**
     * indicator_title_bar_* takes 0x7f070106 and 0x7f070107, between
     * hint_pressed_alpha_material_light (0x7f070105) and input_dialog_height (0x7f070108). In
     * ASCII, "ind" sorts before "inp".
     */
    public static final int indicator_title_bar_indicator_margin;
    public static final int indicator_title_bar_indicator_size;

    public static final int input_view_left_padding;
    public static final int input_view_right_padding;
    /**
     * ip_series_item_image_* takes 0x7f07010b and 0x7f07010c, just before the item_touch_helper_
     * constants at 0x7f07010d. The order holds because 'p' sorts before 't'.
     */
    public static final int ip_series_item_image_height;

    public static final int ip_series_item_image_width;

    public static final int main_content;

    /**
     * The story_card_ fields fill 14 consecutive values, 0x7f07028f through 0x7f07029c: 0x29c -
     * 0x28f + 1 = 14, one per field across both groups of lines.
     */
    public static final int story_card_classify_container_margin_top;
    public static final int story_card_classify_more_text_size;
    public static final int story_card_classify_padding;
    public static final int story_card_classify_tag_height;
    public static final int story_card_classify_tag_margin_right;
    public static final int story_card_classify_tag_width;
    public static final int story_card_classify_title_text_size;
    public static final int story_card_height;

    public static final int story_card_image_height;
    public static final int story_card_image_width;
    public static final int story_card_left_margin;
    public static final int story_card_text_line_spacing;
    public static final int story_card_text_padding;
    public static final int story_card_width;

    /**
     * title takes 0x7f0702a3, and the title_bar_ fields take 0x7f0702a5 through 0x7f0702a9. No
     * field here holds 0x7f0702a4.
     */
    public static final int title;
    public static final int title_bar_left_btn_width;
    public static final int title_bar_padding_left;
    public static final int title_bar_padding_right;
    public static final int title_bar_title_view_margin_left;
    public static final int title_bar_title_view_margin_right;

    static {
        // The static initializer runs once, when the class is first initialized, and the JVM
        // blocks other threads until it finishes, so no reader sees a blank field still at zero.
        // No assignment here reads another field, so the lines may be reordered without changing
        // any result.
        WheelIndicatorSize = 0x7f070000;
        WheelItemSpace = 0x7f070001;
        WheelItemTextSize = 0x7f070002;
        audio_bar_height = 0x7f070056;
        audio_bar_item_min_height = 0x7f070057;
        audio_bar_item_offset = 0x7f070058;
        audio_bar_item_width = 0x7f070059;
        audio_bar_padding_bottom = 0x7f07005a;
        audio_bar_padding_left = 0x7f07005b;
        audio_bar_padding_right = 0x7f07005c;
        audio_bar_padding_top = 0x7f07005d;
        book_item_image_height = 0x7f070060;
        book_item_image_width = 0x7f070061;
        book_item_text_padding = 0x7f070062;
        // This value, 0x7f070067, comes right after book_item_title_series_size (0x7f070066),
        // which is declared with its value above. Related names can end up in different
        // declaration styles.
        book_item_title_text_size = 0x7f070067;
        card_title_text_size = 0x7f070073;
        code_view_rect_height = 0x7f07007c;
        code_view_rect_offset = 0x7f07007d;
        code_view_rect_stroke_width = 0x7f07007e;
        code_view_rect_width = 0x7f07007f;
        code_view_text_size = 0x7f070080;
        expandable_title_bar_drawable_bottom = 0x7f0700f3;
        expandable_title_bar_drawable_padding = 0x7f0700f4;
        expandable_title_bar_drawable_right = 0x7f0700f5;
        expandable_title_bar_drawable_top = 0x7f0700f6;
        expandable_title_bar_expand_height = 0x7f0700f7;
        expandable_title_bar_height = 0x7f0700f8;
        expandable_title_bar_item_height = 0x7f0700f9;
        indicator_title_bar_indicator_margin = 0x7f070106;
        indicator_title_bar_indicator_size = 0x7f070107;
        input_view_left_padding = 0x7f070109;
        input_view_right_padding = 0x7f07010a;
        ip_series_item_image_height = 0x7f07010b;
        ip_series_item_image_width = 0x7f07010c;
        // main_content takes 0x7f0701da, right after the constants m1 through m3 at 0x7f0701d7 to
        // 0x7f0701d9 and before message_dialog_margin_left at 0x7f0701e0.
        main_content = 0x7f0701da;
        story_card_classify_container_margin_top = 0x7f07028f;
        story_card_classify_more_text_size = 0x7f070290;
        story_card_classify_padding = 0x7f070291;
        story_card_classify_tag_height = 0x7f070292;
        story_card_classify_tag_margin_right = 0x7f070293;
        story_card_classify_tag_width = 0x7f070294;
        story_card_classify_title_text_size = 0x7f070295;
        story_card_height = 0x7f070296;
        story_card_image_height = 0x7f070297;
        story_card_image_width = 0x7f070298;
        story_card_left_margin = 0x7f070299;
        story_card_text_line_spacing = 0x7f07029a;
        story_card_text_padding = 0x7f07029b;
        story_card_width = 0x7f07029c;
        // The last assignment, title_bar_title_view_margin_right = 0x7f0702a9, is still below
        // tooltip_corner_radius (0x7f0702aa), so the constant group holds both the smallest-named
        // and the largest values.
        title = 0x7f0702a3;
        title_bar_left_btn_width = 0x7f0702a5;
        title_bar_padding_left = 0x7f0702a6;
        title_bar_padding_right = 0x7f0702a7;
        title_bar_title_view_margin_left = 0x7f0702a8;
        title_bar_title_view_margin_right = 0x7f0702a9;
    }

    /**
     * The private constructor blocks instantiation from outside, and the class keeps no instance
     * state for an object to hold.
     */
    private R$dimen() {}

}
