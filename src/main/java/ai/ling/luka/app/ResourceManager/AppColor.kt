/*
 * Names the color slots that ResourceManager.color looks up by enum name in the loaded plugin and
 * turns into Android color ints.
 */
package ai.ling.luka.app.ResourceManager

enum class AppColor {

    LUKA_MAIN_THEME,
    MAIN_THEME,

    MAIN_BACKGROUND,

    MAIN_CONTENT,
    MAIN_CONTENT_GRAY,
    MAIN_CONTENT_EMPHASIS,

    SEPARATE_LINE,

    MASK,

    SIMILAR_WHITE,

    SIMILAR_BLACK,

    NAVBAR_ICON_FILTER,
    NAVBAR_TEXT,
    NAVBAR_TAB_TEXT_DEFAULT,
    NAVBAR_TAB_TEXT_SELECTED,
    STORY_ALBUM_LABEL_TEXT
}
