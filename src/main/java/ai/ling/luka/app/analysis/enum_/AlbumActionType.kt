/*
 * Album actions, each mapped to the snake_case code held in type.
 */
package ai.ling.luka.app.analysis.enum_

enum class AlbumActionType(val type: String) {
    CLICK_INTRODUCE("click_introduce"),
    LUKA_PLAY_SINGLE("luka_play_single"),
    MULTIPLE_SELECT("multiple_select"),
    BIND_ALBUM("bind_album"),
    CANCEL_BIND("cancel_bind")
}
