/*
 * Maps each dimension resource name to the int identifier that Android's Resources methods, such
 * as getDimension or getDimensionPixelSize, take to look up a size. The class stores no sizes
 * itself, only 744 identifiers. Every field is a public static final int with a constant
 * initializer, so each value is a compile-time constant that javac copies into any class that
 * reads it. The fields are in character-code order of their names. Their values rise by one from
 * 0x7f070000 to 0x7f0702e7 with no gaps, so each value is fixed by the name's place in that order.
 */
package ai.ling.luka.app;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated from outside; callers read its fields statically, as in R$dimen.WheelItemSpace.
 * Android resource IDs follow the layout 0xPPTTEEEE. Every value here shares the upper half
 * 0x7f07, which holds the package and type bytes, and the low 16 bits count the entry. Subtracting
 * 0x7f070000 from a value therefore gives its zero-based position in this list.
 */
public final class R$dimen {
  /**
   * The four Wheel entries take offsets 0x0000 to 0x0003 and lead the list because the ordering is
   * by character code, and capital W (0x57) sorts below every lowercase letter. Any name that
   * starts with a capital would fall into this leading stretch. None of the values is 0, which
   * Android reserves as ID_NULL, meaning no resource.
   */
  public static final int WheelIndicatorSize = 0x7f070000;

  /**
   * Reading this field in another class compiles the literal 0x7f070001 into that class rather
   * than a reference to this field. A class compiled against one set of values keeps those numbers
   * until it is compiled again.
   */
  public static final int WheelItemSpace = 0x7f070001;

  /**
   * Because these fields are constant variables, they can serve as case labels in a switch on a
   * resource ID and as annotation arguments. Two labels never collide, since the shown values are
   * all distinct.
   */
  public static final int WheelItemTextSize = 0x7f070002;

  public static final int WheelMargins = 0x7f070003;

  /**
   * The abc_ entries fill 0x7f070004 through 0x7f070051, 78 consecutive values. Within the block
   * the sort compares names character by character. For example,
   * abc_action_bar_content_inset_material comes before abc_action_bar_content_inset_with_nav
   * because m (0x6d) is below w (0x77).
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

  /**
   * The stacked pair orders max_height (0x0d) before tab_max_width (0x0e) because h is below t at
   * the first point where the names differ, not because of any link between the two sizes.
   */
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

  /**
   * The value identifies the resource only. A name such as this one, or the alpha names below,
   * says nothing here about the resource's unit or meaning; those are stored in the resource
   * table, and this field just points to them.
   */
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

  /**
   * These alpha-named fields are typed like every other entry: each is only the ID of a dimension
   * resource. Whatever number the resource holds comes from the resource lookup, not from this
   * constant.
   */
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

  /**
   * The text size names order body_1 before body_2 and display_1 through display_4 by their digit
   * characters. Because each suffix here is a single digit, this character order happens to match
   * numeric order.
   */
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
   * action_bar_size, at 0x7f070052, follows the last abc_ entry
   * (abc_text_size_title_material_toolbar at 0x51) because "act" sorts after "abc". The two
   * activity margin fields that follow put horizontal (0x53) before vertical (0x54).
   */
  public static final int action_bar_size = 0x7f070052;

  public static final int activity_horizontal_margin = 0x7f070053;

  public static final int activity_vertical_margin = 0x7f070054;

  /**
   * appcompat_dialog_background_inset takes 0x55 because its second letter p sorts after the c of
   * action_ and activity_. Position in this list follows spelling alone, so related-looking
   * prefixes need not be adjacent.
   */
  public static final int appcompat_dialog_background_inset = 0x7f070055;

  /**
   * The audio_bar_ group has nine values, 0x56 to 0x5e. The four padding fields run bottom, left,
   * right, top in letter order rather than going around the box, so their IDs cannot be used to
   * step through the sides in geometric order.
   */
  public static final int audio_bar_height = 0x7f070056;

  public static final int audio_bar_item_min_height = 0x7f070057;

  public static final int audio_bar_item_offset = 0x7f070058;

  public static final int audio_bar_item_width = 0x7f070059;

  public static final int audio_bar_padding_bottom = 0x7f07005a;

  public static final int audio_bar_padding_left = 0x7f07005b;

  public static final int audio_bar_padding_right = 0x7f07005c;

  public static final int audio_bar_padding_top = 0x7f07005d;

  public static final int audio_bar_width = 0x7f07005e;

  /**
   * The book_item_ group has nine values, 0x5f to 0x67; the names are kept as they stand.
   * cover_magin_title sorts first because c is below i, and title_magin_series comes before
   * title_series_size because m is below s.
   */
  public static final int book_item_cover_magin_title = 0x7f07005f;

  public static final int book_item_image_height = 0x7f070060;

  public static final int book_item_image_width = 0x7f070061;

  public static final int book_item_text_padding = 0x7f070062;

  public static final int book_item_title_magin_bottom = 0x7f070063;

  public static final int book_item_title_magin_left = 0x7f070064;

  public static final int book_item_title_magin_series = 0x7f070065;

  public static final int book_item_title_series_size = 0x7f070066;

  public static final int book_item_title_text_size = 0x7f070067;

  /**
   * bulge_size, at 0x68, sits between book_ and button_: u follows o at the second character, and
   * "bul" sorts before "but".
   */
  public static final int bulge_size = 0x7f070068;

  /**
   * The button_ group fills 0x69 to 0x71, nine values: four button_dialog_ sizes, then
   * button_little_corner_radius, then four button_normal_ sizes. The d, l, n order of those middle
   * words decides the layout.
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

  /**
   * caption_content (0x72) comes before card_title_text_size (0x73) because p is below r at the
   * third character.
   */
  public static final int caption_content = 0x7f070072;

  public static final int card_title_text_size = 0x7f070073;

  /**
   * The cardview_ group spans 0x74 to 0x76. card_title_text_size sorts before cardview_ because
   * underscore (0x5f) is below v (0x76). Underscore is above every capital letter and below every
   * lowercase letter, and that decides many placements in this list.
   */
  public static final int cardview_compat_inset_shadow = 0x7f070074;

  public static final int cardview_default_elevation = 0x7f070075;

  public static final int cardview_default_radius = 0x7f070076;

  /**
   * The code_dialog_ group has five values, 0x77 to 0x7b, and code_view_ has five more, 0x7c to
   * 0x80. Within code_view_ the four rect_ sizes come before text_size because r is below t.
   */
  public static final int code_dialog_code_view_top_margin = 0x7f070077;

  public static final int code_dialog_error_code_text_size = 0x7f070078;

  public static final int code_dialog_error_code_top_margin = 0x7f070079;

  public static final int code_dialog_resend_code_text_size = 0x7f07007a;

  public static final int code_dialog_resend_code_top_margin = 0x7f07007b;

  public static final int code_view_rect_height = 0x7f07007c;

  public static final int code_view_rect_offset = 0x7f07007d;

  public static final int code_view_rect_stroke_width = 0x7f07007e;

  public static final int code_view_rect_width = 0x7f07007f;

  public static final int code_view_text_size = 0x7f070080;

  /**
   * The compat_ group holds seven values, 0x81 to 0x87: four button insets and paddings, one
   * control corner, then the two notification large icon limits, ordered max_height before
   * max_width.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f070081;

  public static final int compat_button_inset_vertical_material = 0x7f070082;

  public static final int compat_button_padding_horizontal_material = 0x7f070083;

  public static final int compat_button_padding_vertical_material = 0x7f070084;

  public static final int compat_control_corner_material = 0x7f070085;

  public static final int compat_notification_large_icon_max_height = 0x7f070086;

  public static final int compat_notification_large_icon_max_width = 0x7f070087;

  /**
   * crop__bar_height keeps its doubled underscore as written and takes 0x88, after compat_ because
   * r follows o. default_dimension (0x89) precedes the design_ block because "def" sorts below
   * "des".
   */
  public static final int crop__bar_height = 0x7f070088;

  public static final int default_dimension = 0x7f070089;

  /**
   * The design_ group runs from 0x8a to 0xb7, 46 values. It splits into appbar (1),
   * bottom_navigation (11), bottom_sheet (3), fab (7), navigation (8), snackbar (11), tab (4) and
   * textinput (1), and every sub-block is contiguous because its shared prefix keeps it together.
   */
  public static final int design_appbar_elevation = 0x7f07008a;

  /**
   * bottom_navigation_active_item_max_width comes before active_item_min_width, and both come
   * before active_text_size, because the comparison reaches "item" against "text" before the words
   * max and min.
   */
  public static final int design_bottom_navigation_active_item_max_width = 0x7f07008b;

  public static final int design_bottom_navigation_active_item_min_width = 0x7f07008c;

  public static final int design_bottom_navigation_active_text_size = 0x7f07008d;

  public static final int design_bottom_navigation_elevation = 0x7f07008e;

  public static final int design_bottom_navigation_height = 0x7f07008f;

  public static final int design_bottom_navigation_icon_size = 0x7f070090;

  public static final int design_bottom_navigation_item_max_width = 0x7f070091;

  public static final int design_bottom_navigation_item_min_width = 0x7f070092;

  public static final int design_bottom_navigation_margin = 0x7f070093;

  public static final int design_bottom_navigation_shadow_height = 0x7f070094;

  public static final int design_bottom_navigation_text_size = 0x7f070095;

  public static final int design_bottom_sheet_elevation = 0x7f070096;

  public static final int design_bottom_sheet_modal_elevation = 0x7f070097;

  public static final int design_bottom_sheet_peek_height_min = 0x7f070098;

  public static final int design_fab_border_width = 0x7f070099;

  public static final int design_fab_elevation = 0x7f07009a;

  public static final int design_fab_image_size = 0x7f07009b;

  /**
   * design_fab_size_mini (0x9c) precedes design_fab_size_normal (0x9d) because m is below n. Code
   * that picks one of the two by comparing their IDs would only be relying on this spelling order.
   */
  public static final int design_fab_size_mini = 0x7f07009c;

  public static final int design_fab_size_normal = 0x7f07009d;

  public static final int design_fab_translation_z_hovered_focused = 0x7f07009e;

  public static final int design_fab_translation_z_pressed = 0x7f07009f;

  public static final int design_navigation_elevation = 0x7f0700a0;

  public static final int design_navigation_icon_padding = 0x7f0700a1;

  public static final int design_navigation_icon_size = 0x7f0700a2;

  public static final int design_navigation_item_horizontal_padding = 0x7f0700a3;

  public static final int design_navigation_item_icon_padding = 0x7f0700a4;

  public static final int design_navigation_max_width = 0x7f0700a5;

  public static final int design_navigation_padding_bottom = 0x7f0700a6;

  public static final int design_navigation_separator_vertical_padding = 0x7f0700a7;

  public static final int design_snackbar_action_inline_max_width = 0x7f0700a8;

  public static final int design_snackbar_action_text_color_alpha = 0x7f0700a9;

  public static final int design_snackbar_background_corner_radius = 0x7f0700aa;

  public static final int design_snackbar_elevation = 0x7f0700ab;

  public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700ac;

  public static final int design_snackbar_max_width = 0x7f0700ad;

  public static final int design_snackbar_min_width = 0x7f0700ae;

  public static final int design_snackbar_padding_horizontal = 0x7f0700af;

  public static final int design_snackbar_padding_vertical = 0x7f0700b0;

  public static final int design_snackbar_padding_vertical_2lines = 0x7f0700b1;

  public static final int design_snackbar_text_size = 0x7f0700b2;

  public static final int design_tab_max_width = 0x7f0700b3;

  public static final int design_tab_scrollable_min_width = 0x7f0700b4;

  public static final int design_tab_text_size = 0x7f0700b5;

  /**
   * design_tab_text_size_2line comes right after design_tab_text_size because a name that is a
   * prefix of a longer one always sorts first under character comparison.
   */
  public static final int design_tab_text_size_2line = 0x7f0700b6;

  public static final int design_textinput_caption_translate_y = 0x7f0700b7;

  /**
   * The dialog_ group holds 19 values, 0xb8 to 0xca, including a seven-value dialog_share_ run
   * from 0xc2 to 0xc8. dialog_width ends the group because w is the highest first letter after
   * dialog_.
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

  /**
   * This disabled_alpha_material pair (0xcb, 0xcc) and the abc_disabled_alpha_material pair (0x2b,
   * 0x2c) share suffixes but are separate fields with separate values. Passing one where the other
   * is expected looks up a different resource.
   */
  public static final int disabled_alpha_material_dark = 0x7f0700cb;

  public static final int disabled_alpha_material_light = 0x7f0700cc;

  /**
   * drawer_width (0xcd), edittext_dialog_width (0xce) and elevation (0xcf) stand alone in their
   * letter ranges. edittext sorts before elevation because d is below l.
   */
  public static final int drawer_width = 0x7f0700cd;

  public static final int edittext_dialog_width = 0x7f0700ce;

  /**
   * This bare elevation field is distinct from the many prefixed elevation entries, such as
   * design_appbar_elevation or mtrl_card_elevation. Reading it never yields one of their IDs.
   */
  public static final int elevation = 0x7f0700cf;

  /**
   * The exo_ group holds 35 values, 0xd0 to 0xf2. Both exo_setting_width (0xde) and
   * exo_settings_height (0xdf) exist, and the singular form sorts first because underscore is
   * below s.
   */
  public static final int exo_bottom_bar_height = 0x7f0700d0;

  public static final int exo_bottom_bar_padding_bottom = 0x7f0700d1;

  public static final int exo_error_message_height = 0x7f0700d2;

  public static final int exo_error_message_margin_bottom = 0x7f0700d3;

  public static final int exo_error_message_text_padding_horizontal = 0x7f0700d4;

  public static final int exo_error_message_text_padding_vertical = 0x7f0700d5;

  public static final int exo_error_message_text_size = 0x7f0700d6;

  public static final int exo_icon_horizontal_margin = 0x7f0700d7;

  public static final int exo_icon_padding = 0x7f0700d8;

  public static final int exo_icon_padding_bottom = 0x7f0700d9;

  public static final int exo_icon_size = 0x7f0700da;

  public static final int exo_icon_text_size = 0x7f0700db;

  public static final int exo_media_button_height = 0x7f0700dc;

  public static final int exo_media_button_width = 0x7f0700dd;

  public static final int exo_setting_width = 0x7f0700de;

  public static final int exo_settings_height = 0x7f0700df;

  public static final int exo_settings_icon_size = 0x7f0700e0;

  public static final int exo_settings_main_text_size = 0x7f0700e1;

  public static final int exo_settings_offset = 0x7f0700e2;

  public static final int exo_settings_sub_text_size = 0x7f0700e3;

  public static final int exo_settings_text_height = 0x7f0700e4;

  public static final int exo_small_icon_height = 0x7f0700e5;

  public static final int exo_small_icon_horizontal_margin = 0x7f0700e6;

  public static final int exo_small_icon_padding_horizontal = 0x7f0700e7;

  public static final int exo_small_icon_padding_vertical = 0x7f0700e8;

  public static final int exo_small_icon_width = 0x7f0700e9;

  /**
   * The exo_styled_progress_ run puts bar_height, dragged_thumb_size, enabled_thumb_size,
   * layout_height, margin_bottom and touch_target_height in first-letter order b, d, e, l, m, t.
   */
  public static final int exo_styled_progress_bar_height = 0x7f0700ea;

  public static final int exo_styled_progress_dragged_thumb_size = 0x7f0700eb;

  public static final int exo_styled_progress_enabled_thumb_size = 0x7f0700ec;

  public static final int exo_styled_progress_layout_height = 0x7f0700ed;

  public static final int exo_styled_progress_margin_bottom = 0x7f0700ee;

  public static final int exo_styled_progress_touch_target_height = 0x7f0700ef;

  public static final int exo_time_view_height = 0x7f0700f0;

  public static final int exo_time_view_padding = 0x7f0700f1;

  public static final int exo_time_view_width = 0x7f0700f2;

  /**
   * The expandable_title_bar_ group fills 0xf3 to 0xf9. It starts with four drawable_ fields
   * (bottom, padding, right, top), then expand_height, height and item_height. exo_ sorts before
   * expandable_ because o is below p.
   */
  public static final int expandable_title_bar_drawable_bottom = 0x7f0700f3;

  public static final int expandable_title_bar_drawable_padding = 0x7f0700f4;

  public static final int expandable_title_bar_drawable_right = 0x7f0700f5;

  public static final int expandable_title_bar_drawable_top = 0x7f0700f6;

  public static final int expandable_title_bar_expand_height = 0x7f0700f7;

  public static final int expandable_title_bar_height = 0x7f0700f8;

  public static final int expandable_title_bar_item_height = 0x7f0700f9;

  /**
   * fab_margin (0xfa) precedes the three fastscroll_ values (0xfb to 0xfd) because b is below s.
   * Within fastscroll_, default_thickness, margin and minimum_range follow letter order.
   */
  public static final int fab_margin = 0x7f0700fa;

  public static final int fastscroll_default_thickness = 0x7f0700fb;

  public static final int fastscroll_margin = 0x7f0700fc;

  public static final int fastscroll_minimum_range = 0x7f0700fd;

  /**
   * h1 takes 0xfe and comes before highlight_ because the digit 1 (0x31) sorts below every letter.
   * The seven highlight_ and hint_ values that follow run from 0xff to 0x105; the low half crosses
   * from 0x00ff to 0x0100 and the sequence simply continues.
   */
  public static final int h1 = 0x7f0700fe;

  public static final int highlight_alpha_material_colored = 0x7f0700ff;

  public static final int highlight_alpha_material_dark = 0x7f070100;

  public static final int highlight_alpha_material_light = 0x7f070101;

  public static final int hint_alpha_material_dark = 0x7f070102;

  public static final int hint_alpha_material_light = 0x7f070103;

  public static final int hint_pressed_alpha_material_dark = 0x7f070104;

  public static final int hint_pressed_alpha_material_light = 0x7f070105;

  /**
   * indicator_title_bar_ has two values (0x106, 0x107) and input_ has three (0x108 to 0x10a);
   * "ind" sorts before "inp". The input_dialog_height entry comes before the input_view_ pair
   * because d is below v.
   */
  public static final int indicator_title_bar_indicator_margin = 0x7f070106;

  public static final int indicator_title_bar_indicator_size = 0x7f070107;

  public static final int input_dialog_height = 0x7f070108;

  public static final int input_view_left_padding = 0x7f070109;

  public static final int input_view_right_padding = 0x7f07010a;

  /**
   * ip_series_item_ (0x10b, 0x10c) precedes item_touch_helper_ (0x10d to 0x10f) because p is below
   * t. swipe_escape_max_velocity comes before swipe_escape_velocity because m is below v.
   */
  public static final int ip_series_item_image_height = 0x7f07010b;

  public static final int ip_series_item_image_width = 0x7f07010c;

  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07010d;

  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07010e;

  public static final int item_touch_helper_swipe_escape_velocity = 0x7f07010f;

  /**
   * The two jc_start_button_ values order fullscreen (0x110) before normal (0x111) because f is
   * below n.
   */
  public static final int jc_start_button_w_h_fullscreen = 0x7f070110;

  public static final int jc_start_button_w_h_normal = 0x7f070111;

  /**
   * The ksad_ group is the largest here, 189 values from 0x112 to 0x1ce, about a quarter of the
   * list. It breaks into runs for fullscreen_shake, install_tips, interstitial, jinniu, live,
   * play_again, playable, reward, seek_bar, skip_view, splash and title_bar.
   */
  public static final int ksad_action_bar_height = 0x7f070112;

  public static final int ksad_activity_title_bar_height = 0x7f070113;

  public static final int ksad_coupon_dialog_height = 0x7f070114;

  public static final int ksad_coupon_dialog_value_prefix_text_size = 0x7f070115;

  public static final int ksad_coupon_dialog_width = 0x7f070116;

  public static final int ksad_fullscreen_shake_center_hand_size = 0x7f070117;

  public static final int ksad_fullscreen_shake_center_icon_size = 0x7f070118;

  public static final int ksad_fullscreen_shake_center_tips_height = 0x7f070119;

  public static final int ksad_fullscreen_shake_center_tips_start_width = 0x7f07011a;

  public static final int ksad_fullscreen_shake_center_tips_width = 0x7f07011b;

  public static final int ksad_fullscreen_shake_tips_height = 0x7f07011c;

  /**
   * Names with capitals inside them still sort by character code. icon_marginBottom comes before
   * icon_marginLeft (B below L), and both come before icon_padding because m is below p.
   */
  public static final int ksad_fullscreen_shake_tips_icon_marginBottom = 0x7f07011d;

  public static final int ksad_fullscreen_shake_tips_icon_marginLeft = 0x7f07011e;

  public static final int ksad_fullscreen_shake_tips_icon_padding = 0x7f07011f;

  public static final int ksad_fullscreen_shake_tips_icon_size = 0x7f070120;

  public static final int ksad_fullscreen_shake_tips_icon_stroke_size = 0x7f070121;

  public static final int ksad_fullscreen_shake_tips_title_marginBottom = 0x7f070122;

  public static final int ksad_fullscreen_shake_tips_width = 0x7f070123;

  public static final int ksad_install_tips_bottom_height = 0x7f070124;

  public static final int ksad_install_tips_bottom_margin_bottom = 0x7f070125;

  public static final int ksad_install_tips_bottom_margin_left = 0x7f070126;

  public static final int ksad_install_tips_card_elevation = 0x7f070127;

  public static final int ksad_install_tips_card_height = 0x7f070128;

  public static final int ksad_install_tips_card_margin = 0x7f070129;

  public static final int ksad_install_tips_card_padding_left = 0x7f07012a;

  public static final int ksad_install_tips_card_padding_right = 0x7f07012b;

  public static final int ksad_interstitial_card_radius = 0x7f07012c;

  public static final int ksad_interstitial_download_bar_height = 0x7f07012d;

  public static final int ksad_interstitial_icon_radius = 0x7f07012e;

  public static final int ksad_jinniu_light_sweep_margin_left = 0x7f07012f;

  public static final int ksad_jinniu_light_sweep_width = 0x7f070130;

  public static final int ksad_live_base_card_full_height = 0x7f070131;

  public static final int ksad_live_card_tips_animation_y = 0x7f070132;

  public static final int ksad_live_card_tips_height = 0x7f070133;

  public static final int ksad_live_card_tips_margin_bottom = 0x7f070134;

  public static final int ksad_live_card_tips_margin_left = 0x7f070135;

  public static final int ksad_live_origin_dialog_height = 0x7f070136;

  public static final int ksad_live_shop_card_full_height = 0x7f070137;

  public static final int ksad_live_subscribe_card_count_area_margin_top = 0x7f070138;

  public static final int ksad_live_subscribe_card_count_area_trans_y = 0x7f070139;

  public static final int ksad_live_subscribe_card_follower_avatar_size = 0x7f07013a;

  public static final int ksad_live_subscribe_card_full_height = 0x7f07013b;

  public static final int ksad_live_subscribe_card_height = 0x7f07013c;

  public static final int ksad_live_subscribe_card_logo_margin_bottom = 0x7f07013d;

  public static final int ksad_live_subscribe_card_margin = 0x7f07013e;

  public static final int ksad_live_subscribe_card_width_horizontal = 0x7f07013f;

  public static final int ksad_live_subscribe_dialog_height = 0x7f070140;

  public static final int ksad_live_subscribe_dialog_icon_size = 0x7f070141;

  public static final int ksad_live_subscribe_dialog_width = 0x7f070142;

  public static final int ksad_live_subscribe_end_dialog_height = 0x7f070143;

  public static final int ksad_live_subscribe_end_dialog_icon_size = 0x7f070144;

  public static final int ksad_live_subscribe_end_dialog_width = 0x7f070145;

  /**
   * ksad_play_again_ comes before ksad_playable_ because underscore (0x5f) is below a (0x61),
   * which places the eight play_again values ahead of the six playable ones.
   */
  public static final int ksad_play_again_dialog_btn_height = 0x7f070146;

  public static final int ksad_play_again_dialog_card_margin_vertical = 0x7f070147;

  public static final int ksad_play_again_dialog_height = 0x7f070148;

  public static final int ksad_play_again_dialog_img_height = 0x7f070149;

  public static final int ksad_play_again_dialog_width = 0x7f07014a;

  public static final int ksad_play_again_end_animate_margin = 0x7f07014b;

  public static final int ksad_play_again_end_height = 0x7f07014c;

  public static final int ksad_play_again_end_height_with_logo = 0x7f07014d;

  public static final int ksad_play_again_end_icon_size = 0x7f07014e;

  public static final int ksad_play_again_end_icon_size_download = 0x7f07014f;

  public static final int ksad_play_again_end_icon_size_horizontal = 0x7f070150;

  public static final int ksad_playable_action_btn_height = 0x7f070151;

  public static final int ksad_playable_end_btn_margin_top = 0x7f070152;

  public static final int ksad_playable_end_btn_margin_top_small = 0x7f070153;

  public static final int ksad_playable_end_content_width = 0x7f070154;

  public static final int ksad_playable_end_desc_margin_top = 0x7f070155;

  public static final int ksad_playable_end_desc_margin_top_small = 0x7f070156;

  /**
   * The ksad_reward_ run is the largest sub-block: 88 values from 0x157 to 0x1ae, from
   * apk_info_card through task_dialog.
   */
  public static final int ksad_reward_apk_info_card_actionbar_text_size = 0x7f070157;

  public static final int ksad_reward_apk_info_card_height = 0x7f070158;

  public static final int ksad_reward_apk_info_card_icon_size = 0x7f070159;

  public static final int ksad_reward_apk_info_card_margin = 0x7f07015a;

  public static final int ksad_reward_apk_info_card_step_area_height = 0x7f07015b;

  public static final int ksad_reward_apk_info_card_step_divider_height = 0x7f07015c;

  public static final int ksad_reward_apk_info_card_step_icon_radius = 0x7f07015d;

  public static final int ksad_reward_apk_info_card_step_icon_size = 0x7f07015e;

  public static final int ksad_reward_apk_info_card_step_icon_text_size = 0x7f07015f;

  public static final int ksad_reward_apk_info_card_tags_height = 0x7f070160;

  public static final int ksad_reward_apk_info_card_width = 0x7f070161;

  public static final int ksad_reward_author_height = 0x7f070162;

  public static final int ksad_reward_author_icon_anim_start = 0x7f070163;

  public static final int ksad_reward_author_icon_inner_width = 0x7f070164;

  public static final int ksad_reward_author_icon_stroke_width = 0x7f070165;

  public static final int ksad_reward_author_icon_width = 0x7f070166;

  public static final int ksad_reward_author_width = 0x7f070167;

  public static final int ksad_reward_follow_author_icon_margin_bottom = 0x7f070168;

  public static final int ksad_reward_follow_card_height = 0x7f070169;

  public static final int ksad_reward_follow_card_margin = 0x7f07016a;

  public static final int ksad_reward_follow_card_width_horizontal = 0x7f07016b;

  public static final int ksad_reward_follow_dialog_card_height = 0x7f07016c;

  public static final int ksad_reward_follow_dialog_height = 0x7f07016d;

  public static final int ksad_reward_follow_dialog_icon_size = 0x7f07016e;

  public static final int ksad_reward_follow_dialog_width = 0x7f07016f;

  public static final int ksad_reward_follow_end_card_height = 0x7f070170;

  public static final int ksad_reward_follow_end_height = 0x7f070171;

  public static final int ksad_reward_follow_end_width = 0x7f070172;

  public static final int ksad_reward_follow_logo_margin_bottom = 0x7f070173;

  /**
   * ksad_reward_followed_card_height (0x174) comes after ksad_reward_follow_logo_margin_bottom
   * (0x173). The run of follow_ names ends before followed_ because underscore is below e.
   */
  public static final int ksad_reward_followed_card_height = 0x7f070174;

  public static final int ksad_reward_followed_card_width = 0x7f070175;

  public static final int ksad_reward_jinniu_card_btn_height = 0x7f070176;

  public static final int ksad_reward_jinniu_card_height = 0x7f070177;

  public static final int ksad_reward_jinniu_card_height_full = 0x7f070178;

  public static final int ksad_reward_jinniu_card_icon_size = 0x7f070179;

  public static final int ksad_reward_jinniu_card_margin = 0x7f07017a;

  public static final int ksad_reward_jinniu_card_padding = 0x7f07017b;

  public static final int ksad_reward_jinniu_dialog_close_size = 0x7f07017c;

  public static final int ksad_reward_jinniu_dialog_height = 0x7f07017d;

  public static final int ksad_reward_jinniu_dialog_icon_size = 0x7f07017e;

  public static final int ksad_reward_jinniu_dialog_width = 0x7f07017f;

  public static final int ksad_reward_jinniu_end_height = 0x7f070180;

  public static final int ksad_reward_jinniu_end_icon_size = 0x7f070181;

  public static final int ksad_reward_jinniu_end_max_width = 0x7f070182;

  public static final int ksad_reward_jinniu_end_origin_text_size = 0x7f070183;

  public static final int ksad_reward_jinniu_logo_margin_bottom = 0x7f070184;

  public static final int ksad_reward_js_actionbar_height = 0x7f070185;

  public static final int ksad_reward_middle_end_card_logo_view_height = 0x7f070186;

  public static final int ksad_reward_middle_end_card_logo_view_margin_bottom = 0x7f070187;

  public static final int ksad_reward_native_normal_actionbar_height = 0x7f070188;

  public static final int ksad_reward_order_card_coupon_height = 0x7f070189;

  public static final int ksad_reward_order_card_height = 0x7f07018a;

  public static final int ksad_reward_order_card_icon_size = 0x7f07018b;

  public static final int ksad_reward_order_card_margin = 0x7f07018c;

  public static final int ksad_reward_order_card_padding = 0x7f07018d;

  public static final int ksad_reward_order_coupon_divider = 0x7f07018e;

  public static final int ksad_reward_order_dialog_height = 0x7f07018f;

  public static final int ksad_reward_order_dialog_icon_size = 0x7f070190;

  public static final int ksad_reward_order_dialog_width = 0x7f070191;

  public static final int ksad_reward_order_end_dialog_height = 0x7f070192;

  public static final int ksad_reward_order_end_dialog_width = 0x7f070193;

  public static final int ksad_reward_order_logo_margin_bottom = 0x7f070194;

  public static final int ksad_reward_order_original_price_size = 0x7f070195;

  public static final int ksad_reward_order_price_size = 0x7f070196;

  public static final int ksad_reward_playable_pre_tips_default_margin_bottom = 0x7f070197;

  public static final int ksad_reward_playable_pre_tips_height = 0x7f070198;

  public static final int ksad_reward_playable_pre_tips_icon_padding = 0x7f070199;

  public static final int ksad_reward_playable_pre_tips_icon_size = 0x7f07019a;

  public static final int ksad_reward_playable_pre_tips_margin_bottom = 0x7f07019b;

  /**
   * margin_bottom_without_actionbar (0x19c) directly follows margin_bottom (0x19b) because it
   * extends that name, and the shorter prefix sorts first.
   */
  public static final int ksad_reward_playable_pre_tips_margin_bottom_without_actionbar = 0x7f07019c;

  public static final int ksad_reward_playable_pre_tips_margin_right = 0x7f07019d;

  public static final int ksad_reward_playable_pre_tips_transx = 0x7f07019e;

  public static final int ksad_reward_playable_pre_tips_width = 0x7f07019f;

  public static final int ksad_reward_shake_center_hand_size = 0x7f0701a0;

  public static final int ksad_reward_shake_center_icon_size = 0x7f0701a1;

  public static final int ksad_reward_shake_center_tips_height = 0x7f0701a2;

  public static final int ksad_reward_shake_center_tips_start_width = 0x7f0701a3;

  public static final int ksad_reward_shake_center_tips_width = 0x7f0701a4;

  public static final int ksad_reward_shake_tips_height = 0x7f0701a5;

  public static final int ksad_reward_shake_tips_icon_marginBottom = 0x7f0701a6;

  public static final int ksad_reward_shake_tips_icon_marginLeft = 0x7f0701a7;

  public static final int ksad_reward_shake_tips_icon_padding = 0x7f0701a8;

  public static final int ksad_reward_shake_tips_icon_size = 0x7f0701a9;

  public static final int ksad_reward_shake_tips_icon_stroke_size = 0x7f0701aa;

  public static final int ksad_reward_shake_tips_title_marginBottom = 0x7f0701ab;

  public static final int ksad_reward_shake_tips_width = 0x7f0701ac;

  public static final int ksad_reward_task_dialog_height = 0x7f0701ad;

  public static final int ksad_reward_task_dialog_width = 0x7f0701ae;

  public static final int ksad_seek_bar_progress_text_margin = 0x7f0701af;

  /**
   * The ten ksad_skip_view_ values run from 0x1b0 to 0x1b9. The five divider_ fields lead, then
   * height, padding_horizontal, radius, text_size and width in letter order.
   */
  public static final int ksad_skip_view_divider_height = 0x7f0701b0;

  public static final int ksad_skip_view_divider_margin_horizontal = 0x7f0701b1;

  public static final int ksad_skip_view_divider_margin_left = 0x7f0701b2;

  public static final int ksad_skip_view_divider_margin_vertical = 0x7f0701b3;

  public static final int ksad_skip_view_divider_width = 0x7f0701b4;

  public static final int ksad_skip_view_height = 0x7f0701b5;

  public static final int ksad_skip_view_padding_horizontal = 0x7f0701b6;

  public static final int ksad_skip_view_radius = 0x7f0701b7;

  public static final int ksad_skip_view_text_size = 0x7f0701b8;

  public static final int ksad_skip_view_width = 0x7f0701b9;

  /**
   * The ksad_splash_ run holds 20 values, 0x1ba to 0x1cd. The paired icon names end in h and w, so
   * each h entry, such as app_iconh at 0x1bd, sits directly before its w partner at 0x1be.
   */
  public static final int ksad_splash_actionbar_height = 0x7f0701ba;

  public static final int ksad_splash_actionbar_margin_bottom = 0x7f0701bb;

  public static final int ksad_splash_actionbar_width = 0x7f0701bc;

  public static final int ksad_splash_endcard_app_iconh = 0x7f0701bd;

  public static final int ksad_splash_endcard_app_iconw = 0x7f0701be;

  public static final int ksad_splash_endcard_gift_iconh = 0x7f0701bf;

  public static final int ksad_splash_endcard_gift_iconw = 0x7f0701c0;

  public static final int ksad_splash_endcard_title_iconh = 0x7f0701c1;

  public static final int ksad_splash_endcard_title_iconw = 0x7f0701c2;

  public static final int ksad_splash_hand_bgh = 0x7f0701c3;

  public static final int ksad_splash_hand_bgw = 0x7f0701c4;

  public static final int ksad_splash_rotate_view_height = 0x7f0701c5;

  public static final int ksad_splash_rotate_view_margin_bottom = 0x7f0701c6;

  public static final int ksad_splash_rotate_view_margin_top = 0x7f0701c7;

  public static final int ksad_splash_rotate_view_width = 0x7f0701c8;

  public static final int ksad_splash_shake_animator_height = 0x7f0701c9;

  public static final int ksad_splash_shake_view_height = 0x7f0701ca;

  public static final int ksad_splash_shake_view_margin_bottom = 0x7f0701cb;

  public static final int ksad_splash_shake_view_margin_top = 0x7f0701cc;

  public static final int ksad_splash_shake_view_width = 0x7f0701cd;

  /**
   * ksad_title_bar_height, at 0x1ce, is the last ksad_ value because t is the highest letter that
   * follows ksad_ in this list.
   */
  public static final int ksad_title_bar_height = 0x7f0701ce;

  /**
   * The eight ksw_md_thumb_ values span 0x1cf to 0x1d6 and follow ksad_ because w is above a.
   * shadow_inset precedes shadow_inset_bottom and shadow_inset_top, which precede shadow_offset.
   */
  public static final int ksw_md_thumb_ripple_size = 0x7f0701cf;

  public static final int ksw_md_thumb_shadow_inset = 0x7f0701d0;

  public static final int ksw_md_thumb_shadow_inset_bottom = 0x7f0701d1;

  public static final int ksw_md_thumb_shadow_inset_top = 0x7f0701d2;

  public static final int ksw_md_thumb_shadow_offset = 0x7f0701d3;

  public static final int ksw_md_thumb_shadow_size = 0x7f0701d4;

  public static final int ksw_md_thumb_solid_inset = 0x7f0701d5;

  public static final int ksw_md_thumb_solid_size = 0x7f0701d6;

  /**
   * m1, m2 and m3 take 0x1d7 to 0x1d9. Their digits sort below every letter, so they come before
   * main_content at 0x1da.
   */
  public static final int m1 = 0x7f0701d7;

  public static final int m2 = 0x7f0701d8;

  public static final int m3 = 0x7f0701d9;

  public static final int main_content = 0x7f0701da;

  /**
   * material_ (five values, 0x1db to 0x1df) and message_dialog_ (three values, 0x1e0 to 0x1e2)
   * follow main_content in the order "mai", "mat", "mes".
   */
  public static final int material_emphasis_disabled = 0x7f0701db;

  public static final int material_emphasis_high_type = 0x7f0701dc;

  public static final int material_emphasis_medium = 0x7f0701dd;

  public static final int material_text_view_test_line_height = 0x7f0701de;

  public static final int material_text_view_test_line_height_override = 0x7f0701df;

  public static final int message_dialog_margin_left = 0x7f0701e0;

  public static final int message_dialog_margin_right = 0x7f0701e1;

  public static final int message_dialog_margin_top = 0x7f0701e2;

  /**
   * The mtrl_ group holds 145 values, 0x1e3 to 0x273, second only to ksad_. It runs from
   * alert_dialog through toolbar, and each sub-prefix, such as btn_, calendar_ or extended_fab_,
   * forms one contiguous range.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0701e3;

  public static final int mtrl_alert_dialog_background_inset_end = 0x7f0701e4;

  public static final int mtrl_alert_dialog_background_inset_start = 0x7f0701e5;

  public static final int mtrl_alert_dialog_background_inset_top = 0x7f0701e6;

  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0701e7;

  public static final int mtrl_badge_horizontal_edge_offset = 0x7f0701e8;

  public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0701e9;

  public static final int mtrl_badge_radius = 0x7f0701ea;

  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0701eb;

  public static final int mtrl_badge_text_size = 0x7f0701ec;

  public static final int mtrl_badge_with_text_radius = 0x7f0701ed;

  /**
   * mtrl_bottomappbar_fabOffsetEndMode (0x1ee) comes before mtrl_bottomappbar_fab_bottom_margin
   * (0x1ef) because capital O (0x4f) is below underscore (0x5f). The order is capitals, then
   * underscore, then lowercase.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0701ee;

  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0701ef;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0701f0;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0701f1;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0701f2;

  public static final int mtrl_bottomappbar_height = 0x7f0701f3;

  /**
   * The mtrl_btn_ run holds 22 values, 0x1f4 to 0x209, and ends with mtrl_btn_z because z is the
   * highest first letter after the prefix.
   */
  public static final int mtrl_btn_corner_radius = 0x7f0701f4;

  public static final int mtrl_btn_dialog_btn_min_width = 0x7f0701f5;

  public static final int mtrl_btn_disabled_elevation = 0x7f0701f6;

  public static final int mtrl_btn_disabled_z = 0x7f0701f7;

  public static final int mtrl_btn_elevation = 0x7f0701f8;

  public static final int mtrl_btn_focused_z = 0x7f0701f9;

  public static final int mtrl_btn_hovered_z = 0x7f0701fa;

  public static final int mtrl_btn_icon_btn_padding_left = 0x7f0701fb;

  public static final int mtrl_btn_icon_padding = 0x7f0701fc;

  public static final int mtrl_btn_inset = 0x7f0701fd;

  public static final int mtrl_btn_letter_spacing = 0x7f0701fe;

  public static final int mtrl_btn_padding_bottom = 0x7f0701ff;

  public static final int mtrl_btn_padding_left = 0x7f070200;

  public static final int mtrl_btn_padding_right = 0x7f070201;

  public static final int mtrl_btn_padding_top = 0x7f070202;

  public static final int mtrl_btn_pressed_z = 0x7f070203;

  public static final int mtrl_btn_stroke_size = 0x7f070204;

  public static final int mtrl_btn_text_btn_icon_padding = 0x7f070205;

  public static final int mtrl_btn_text_btn_padding_left = 0x7f070206;

  public static final int mtrl_btn_text_btn_padding_right = 0x7f070207;

  public static final int mtrl_btn_text_size = 0x7f070208;

  public static final int mtrl_btn_z = 0x7f070209;

  /**
   * The mtrl_calendar_ run holds 41 values, 0x20a to 0x232. In it, header_content_padding (0x216)
   * sits directly before header_content_padding_fullscreen (0x217) under the prefix-first rule.
   */
  public static final int mtrl_calendar_action_height = 0x7f07020a;

  public static final int mtrl_calendar_action_padding = 0x7f07020b;

  public static final int mtrl_calendar_bottom_padding = 0x7f07020c;

  public static final int mtrl_calendar_content_padding = 0x7f07020d;

  public static final int mtrl_calendar_day_corner = 0x7f07020e;

  public static final int mtrl_calendar_day_height = 0x7f07020f;

  public static final int mtrl_calendar_day_horizontal_padding = 0x7f070210;

  public static final int mtrl_calendar_day_today_stroke = 0x7f070211;

  public static final int mtrl_calendar_day_vertical_padding = 0x7f070212;

  public static final int mtrl_calendar_day_width = 0x7f070213;

  public static final int mtrl_calendar_days_of_week_height = 0x7f070214;

  public static final int mtrl_calendar_dialog_background_inset = 0x7f070215;

  public static final int mtrl_calendar_header_content_padding = 0x7f070216;

  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f070217;

  public static final int mtrl_calendar_header_divider_thickness = 0x7f070218;

  public static final int mtrl_calendar_header_height = 0x7f070219;

  public static final int mtrl_calendar_header_height_fullscreen = 0x7f07021a;

  public static final int mtrl_calendar_header_selection_line_height = 0x7f07021b;

  public static final int mtrl_calendar_header_text_padding = 0x7f07021c;

  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f07021d;

  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f07021e;

  public static final int mtrl_calendar_landscape_header_width = 0x7f07021f;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070220;

  public static final int mtrl_calendar_month_horizontal_padding = 0x7f070221;

  public static final int mtrl_calendar_month_vertical_padding = 0x7f070222;

  public static final int mtrl_calendar_navigation_bottom_padding = 0x7f070223;

  public static final int mtrl_calendar_navigation_height = 0x7f070224;

  public static final int mtrl_calendar_navigation_top_padding = 0x7f070225;

  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f070226;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070227;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070228;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070229;

  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f07022a;

  public static final int mtrl_calendar_text_input_padding_top = 0x7f07022b;

  public static final int mtrl_calendar_title_baseline_to_top = 0x7f07022c;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f07022d;

  public static final int mtrl_calendar_year_corner = 0x7f07022e;

  public static final int mtrl_calendar_year_height = 0x7f07022f;

  public static final int mtrl_calendar_year_horizontal_padding = 0x7f070230;

  public static final int mtrl_calendar_year_vertical_padding = 0x7f070231;

  public static final int mtrl_calendar_year_width = 0x7f070232;

  public static final int mtrl_card_checked_icon_margin = 0x7f070233;

  public static final int mtrl_card_checked_icon_size = 0x7f070234;

  public static final int mtrl_card_corner_radius = 0x7f070235;

  public static final int mtrl_card_dragged_z = 0x7f070236;

  public static final int mtrl_card_elevation = 0x7f070237;

  public static final int mtrl_card_spacing = 0x7f070238;

  public static final int mtrl_chip_pressed_translation_z = 0x7f070239;

  public static final int mtrl_chip_text_size = 0x7f07023a;

  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f07023b;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f07023c;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f07023d;

  /**
   * The mtrl_extended_fab_ run holds 17 values, 0x23e to 0x24e. Each _icon variant of a padding
   * name directly follows its plain form, as with end_padding at 0x243 and end_padding_icon at
   * 0x244.
   */
  public static final int mtrl_extended_fab_bottom_padding = 0x7f07023e;

  public static final int mtrl_extended_fab_corner_radius = 0x7f07023f;

  public static final int mtrl_extended_fab_disabled_elevation = 0x7f070240;

  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070241;

  public static final int mtrl_extended_fab_elevation = 0x7f070242;

  public static final int mtrl_extended_fab_end_padding = 0x7f070243;

  public static final int mtrl_extended_fab_end_padding_icon = 0x7f070244;

  public static final int mtrl_extended_fab_icon_size = 0x7f070245;

  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f070246;

  public static final int mtrl_extended_fab_min_height = 0x7f070247;

  public static final int mtrl_extended_fab_min_width = 0x7f070248;

  public static final int mtrl_extended_fab_start_padding = 0x7f070249;

  public static final int mtrl_extended_fab_start_padding_icon = 0x7f07024a;

  public static final int mtrl_extended_fab_top_padding = 0x7f07024b;

  public static final int mtrl_extended_fab_translation_z_base = 0x7f07024c;

  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f07024d;

  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f07024e;

  public static final int mtrl_fab_elevation = 0x7f07024f;

  public static final int mtrl_fab_min_touch_target = 0x7f070250;

  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070251;

  public static final int mtrl_fab_translation_z_pressed = 0x7f070252;

  /**
   * The ripple alpha entries form two runs of four, high_ripple_ at 0x253 to 0x256 and low_ripple_
   * at 0x258 to 0x25b. mtrl_large_touch_target (0x257) sits between them because "hig" < "lar" <
   * "low".
   */
  public static final int mtrl_high_ripple_default_alpha = 0x7f070253;

  public static final int mtrl_high_ripple_focused_alpha = 0x7f070254;

  public static final int mtrl_high_ripple_hovered_alpha = 0x7f070255;

  public static final int mtrl_high_ripple_pressed_alpha = 0x7f070256;

  public static final int mtrl_large_touch_target = 0x7f070257;

  public static final int mtrl_low_ripple_default_alpha = 0x7f070258;

  public static final int mtrl_low_ripple_focused_alpha = 0x7f070259;

  public static final int mtrl_low_ripple_hovered_alpha = 0x7f07025a;

  public static final int mtrl_low_ripple_pressed_alpha = 0x7f07025b;

  public static final int mtrl_min_touch_target_size = 0x7f07025c;

  public static final int mtrl_navigation_elevation = 0x7f07025d;

  public static final int mtrl_navigation_item_horizontal_padding = 0x7f07025e;

  public static final int mtrl_navigation_item_icon_padding = 0x7f07025f;

  public static final int mtrl_navigation_item_icon_size = 0x7f070260;

  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070261;

  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f070262;

  public static final int mtrl_shape_corner_size_large_component = 0x7f070263;

  public static final int mtrl_shape_corner_size_medium_component = 0x7f070264;

  public static final int mtrl_shape_corner_size_small_component = 0x7f070265;

  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070266;

  public static final int mtrl_snackbar_background_corner_radius = 0x7f070267;

  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070268;

  public static final int mtrl_snackbar_margin = 0x7f070269;

  public static final int mtrl_switch_thumb_elevation = 0x7f07026a;

  /**
   * The eight mtrl_textinput_ values span 0x26b to 0x272. The box_ names come first, and
   * end_icon_margin_start comes before outline_ and start_icon_margin_end in e, o, s order.
   */
  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07026b;

  public static final int mtrl_textinput_box_corner_radius_small = 0x7f07026c;

  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f07026d;

  public static final int mtrl_textinput_box_stroke_width_default = 0x7f07026e;

  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f07026f;

  public static final int mtrl_textinput_end_icon_margin_start = 0x7f070270;

  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070271;

  public static final int mtrl_textinput_start_icon_margin_end = 0x7f070272;

  /**
   * mtrl_toolbar_default_height, at 0x273, is the last mtrl_ value. notification_ follows because
   * n is above m.
   */
  public static final int mtrl_toolbar_default_height = 0x7f070273;

  /**
   * The notification_ group holds 15 values, 0x274 to 0x282. notification_top_pad (0x281) precedes
   * notification_top_pad_large_text (0x282) because the shorter prefix sorts first.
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

  /**
   * pop_radius (0x283) comes before the two camel-case ripple names. rippleRadius (0x284) precedes
   * rippleStrokeWidth (0x285) because R is below S.
   */
  public static final int pop_radius = 0x7f070283;

  public static final int rippleRadius = 0x7f070284;

  public static final int rippleStrokeWidth = 0x7f070285;

  /**
   * The search_ group holds eight values, 0x286 to 0x28d, in the order area, btn, text, title.
   * secondary_content (0x28e) follows because "sea" sorts below "sec".
   */
  public static final int search_area_side_margin = 0x7f070286;

  public static final int search_btn_bottom_margin = 0x7f070287;

  public static final int search_btn_height = 0x7f070288;

  public static final int search_btn_side_margin = 0x7f070289;

  public static final int search_btn_top_margin = 0x7f07028a;

  public static final int search_text_edit_height = 0x7f07028b;

  public static final int search_text_edit_margin_text = 0x7f07028c;

  public static final int search_title_bar_height = 0x7f07028d;

  public static final int secondary_content = 0x7f07028e;

  /**
   * The story_card_ group holds 14 values, 0x28f to 0x29c: seven classify_ fields, then height,
   * image_height, image_width, left_margin, the two text_ fields and width.
   */
  public static final int story_card_classify_container_margin_top = 0x7f07028f;

  public static final int story_card_classify_more_text_size = 0x7f070290;

  public static final int story_card_classify_padding = 0x7f070291;

  public static final int story_card_classify_tag_height = 0x7f070292;

  public static final int story_card_classify_tag_margin_right = 0x7f070293;

  public static final int story_card_classify_tag_width = 0x7f070294;

  public static final int story_card_classify_title_text_size = 0x7f070295;

  public static final int story_card_height = 0x7f070296;

  public static final int story_card_image_height = 0x7f070297;

  public static final int story_card_image_width = 0x7f070298;

  public static final int story_card_left_margin = 0x7f070299;

  public static final int story_card_text_line_spacing = 0x7f07029a;

  public static final int story_card_text_padding = 0x7f07029b;

  public static final int story_card_width = 0x7f07029c;

  /**
   * The four subtitle_ values (0x29d to 0x2a0) follow story_card_ because "sto" sorts below "sub".
   * Inside the group, corner_radius, outline_width, shadow_offset and shadow_radius follow letter
   * order.
   */
  public static final int subtitle_corner_radius = 0x7f07029d;

  public static final int subtitle_outline_width = 0x7f07029e;

  public static final int subtitle_shadow_offset = 0x7f07029f;

  public static final int subtitle_shadow_radius = 0x7f0702a0;

  /**
   * test_mtrl_calendar_day_cornerSize sits under t at 0x2a1, apart from the mtrl_calendar_ run,
   * because the whole name is the sort key and it starts with test_.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 0x7f0702a1;

  /**
   * textandiconmargin (0x2a2) precedes title (0x2a3) because e is below i. title comes before the
   * six title_bar_ values (0x2a4 to 0x2a9) because it is their prefix.
   */
  public static final int textandiconmargin = 0x7f0702a2;

  public static final int title = 0x7f0702a3;

  public static final int title_bar_height = 0x7f0702a4;

  public static final int title_bar_left_btn_width = 0x7f0702a5;

  public static final int title_bar_padding_left = 0x7f0702a6;

  public static final int title_bar_padding_right = 0x7f0702a7;

  public static final int title_bar_title_view_margin_left = 0x7f0702a8;

  public static final int title_bar_title_view_margin_right = 0x7f0702a9;

  /**
   * The tooltip_ group holds eight values, 0x2aa to 0x2b1. y_offset_non_touch precedes
   * y_offset_touch because n is below t.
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
   * The ysf_ group closes the list with 54 values, 0x2b2 to 0x2e7.
   */
  public static final int ysf_action_bar_height = 0x7f0702b2;

  public static final int ysf_album_item_height = 0x7f0702b3;

  public static final int ysf_avatar_size = 0x7f0702b4;

  public static final int ysf_bottom_component_margin_horizontal = 0x7f0702b5;

  public static final int ysf_bottom_component_margin_vertical = 0x7f0702b6;

  public static final int ysf_bubble_content_max_width = 0x7f0702b7;

  public static final int ysf_bubble_content_rich_image_max_width = 0x7f0702b8;

  public static final int ysf_bubble_head_margin_horizontal = 0x7f0702b9;

  public static final int ysf_bubble_layout_margin_side = 0x7f0702ba;

  public static final int ysf_bubble_margin_top = 0x7f0702bb;

  public static final int ysf_bubble_max_width = 0x7f0702bc;

  public static final int ysf_bubble_name_layout_margin_bottom = 0x7f0702bd;

  public static final int ysf_bubble_time_layout_margin_bottom = 0x7f0702be;

  public static final int ysf_bubble_time_layout_margin_top = 0x7f0702bf;

  public static final int ysf_bubble_unread_tip_layout_margin_top = 0x7f0702c0;

  public static final int ysf_button_height = 0x7f0702c1;

  public static final int ysf_button_max_width = 0x7f0702c2;

  public static final int ysf_button_small_height = 0x7f0702c3;

  public static final int ysf_dialog_radius = 0x7f0702c4;

  public static final int ysf_dialog_width = 0x7f0702c5;

  public static final int ysf_divider_height = 0x7f0702c6;

  public static final int ysf_grid_expected_size = 0x7f0702c7;

  public static final int ysf_input_panel_image_margin_bottom = 0x7f0702c8;

  public static final int ysf_input_panel_image_margin_top = 0x7f0702c9;

  public static final int ysf_input_send_button_corner = 0x7f0702ca;

  public static final int ysf_input_send_button_padding_hor = 0x7f0702cb;

  public static final int ysf_input_send_button_padding_ver = 0x7f0702cc;

  public static final int ysf_media_grid_size = 0x7f0702cd;

  public static final int ysf_media_grid_spacing = 0x7f0702ce;

  public static final int ysf_message_action_list_height = 0x7f0702cf;

  public static final int ysf_message_action_list_height_modify = 0x7f0702d0;

  public static final int ysf_message_faq_list_height = 0x7f0702d1;

  public static final int ysf_message_input_height = 0x7f0702d2;

  public static final int ysf_message_thumb_corner = 0x7f0702d3;

  /**
   * The 17 ysf_text_size_ values, 0x2d4 to 0x2e4, follow character order, not numeric order. _10
   * through _16 come first, then _16sp, then _17 through _24. _9 comes last at 0x2e4 because the
   * character 9 is above 2, so a numeric suffix does not predict where the value sits.
   */
  public static final int ysf_text_size_10 = 0x7f0702d4;

  public static final int ysf_text_size_11 = 0x7f0702d5;

  public static final int ysf_text_size_12 = 0x7f0702d6;

  public static final int ysf_text_size_13 = 0x7f0702d7;

  public static final int ysf_text_size_14 = 0x7f0702d8;

  public static final int ysf_text_size_15 = 0x7f0702d9;

  public static final int ysf_text_size_16 = 0x7f0702da;

  public static final int ysf_text_size_16sp = 0x7f0702db;

  public static final int ysf_text_size_17 = 0x7f0702dc;

  public static final int ysf_text_size_18 = 0x7f0702dd;

  public static final int ysf_text_size_19 = 0x7f0702de;

  public static final int ysf_text_size_20 = 0x7f0702df;

  public static final int ysf_text_size_21 = 0x7f0702e0;

  public static final int ysf_text_size_22 = 0x7f0702e1;

  public static final int ysf_text_size_23 = 0x7f0702e2;

  public static final int ysf_text_size_24 = 0x7f0702e3;

  public static final int ysf_text_size_9 = 0x7f0702e4;

  /**
   * The three ysf_title_bar_ values end the list. ysf_title_bar_text_size is 0x7f0702e7, offset
   * 743, which makes it the 744th entry.
   */
  public static final int ysf_title_bar_height = 0x7f0702e5;

  public static final int ysf_title_bar_icon_size = 0x7f0702e6;

  public static final int ysf_title_bar_text_size = 0x7f0702e7;

  /**
   * The empty private constructor is the class's only code. It makes new R$dimen() a compile error
   * everywhere outside this class, so the fields are only ever read statically.
   */
  private R$dimen() {
  }
}
